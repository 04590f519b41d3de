/*
 * Keeps a reference to a maps fragment and adds no behaviour of its own.
 */
package app.nordevo.support;

import com.alvitia.nordevo.ui.nordevo.MapsFragment;

public final class MapsFragmentHolder {
    public final MapsFragment fragment;

    public MapsFragmentHolder(MapsFragment mapsFragment) {
        this.fragment = mapsFragment;
    }
}
