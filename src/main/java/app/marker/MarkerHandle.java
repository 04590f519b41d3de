/*
 * Marker-specific handle that hands its delegate to RemoteHandle and adds no behavior of its own.
 */
package app.marker;

import delegate.MarkerDelegate;

public final class MarkerHandle extends RemoteHandle {
    public MarkerHandle(MarkerDelegate delegate) {
        super(delegate);
    }
}
