// Stand-in for the Maps SDK's CameraUpdateFactory (the real one needs Play services): the map stand-in's CameraUpdate.
package maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, Float.NaN);
    }
}
