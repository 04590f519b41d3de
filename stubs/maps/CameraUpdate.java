// Stand-in for the Maps SDK's CameraUpdate: where the camera goes, and to which zoom (NaN keeps the current one).
package maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    public CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
