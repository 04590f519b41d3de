// Stand-in for the Maps SDK's Marker: a position with a title and the object it stands for.
package maps;

import com.google.android.gms.maps.model.LatLng;

public final class Marker {
    public final LatLng position;
    public final String title;
    public final Object tag;

    public Marker(LatLng position, String title, Object tag) {
        this.position = position;
        this.title = title;
        this.tag = tag;
    }
}
