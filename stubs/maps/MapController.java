// Stand-in for Google Maps (a renderer, not rebuilt here): a plain view with a camera (target and zoom, Web Mercator,
// 256 dp tiles), the visible bounds worked out from the camera and the view's size, markers drawn as dots, a
// marker-click listener (a tap on a dot) and a camera-idle listener (called once the view has a size and after
// every camera move).
package maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class MapController extends View {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public LatLng target = new LatLng(0, 0);
    public float zoom = 2;
    public final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapController(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(170, 211, 223));
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        invalidate();
        // Calls the idle listener synchronously inside moveCamera; Google Maps calls onCameraIdle
        // later, once the movement has ended.
        settle();
    }

    private void settle() {
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public Marker addMarker(LatLng position, String title, Object tag) {
        Marker marker = new Marker(position, title, tag);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        invalidate();
    }

    // World size in pixels at the current zoom.
    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    // Web Mercator, 0..1 across the world.
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    public PointF toScreen(LatLng position) {
        double world = worldSize();
        double x = (position.longitude - target.longitude) / 360 * world + getWidth() / 2.0;
        double y = (mercatorY(position.latitude) - mercatorY(target.latitude)) * world + getHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    public LatLngBounds getVisibleBounds() {
        double world = worldSize();
        double halfLng = getWidth() / 2.0 / world * 360;
        double halfY = getHeight() / 2.0 / world;
        double centerY = mercatorY(target.latitude);
        // Longitudes are clamped to ±180, so these bounds never cross the antimeridian, as Google
        // Maps' visible region can.
        LatLng southWest = new LatLng(latitude(Math.min(1, centerY + halfY)), Math.max(-180, target.longitude - halfLng));
        LatLng northEast = new LatLng(latitude(Math.max(0, centerY - halfY)), Math.min(180, target.longitude + halfLng));
        return new LatLngBounds(southWest, northEast);
    }

    // The map settles once it has a size, as a real map does when it has loaded.
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        settle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 6 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(198, 40, 40));
        for (Marker marker : markers) {
            PointF point = toScreen(marker.position);
            canvas.drawCircle(point.x, point.y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed and only a tap on a dot acts, and the listener's return value is
        // ignored; Google Maps pans and zooms on gestures and, on false, centres the marker and
        // opens its info window.
        if (event.getAction() == MotionEvent.ACTION_UP && markerClickListener != null) {
            float reach = 16 * getResources().getDisplayMetrics().density;
            for (Marker marker : markers) {
                PointF point = toScreen(marker.position);
                if (Math.hypot(point.x - event.getX(), point.y - event.getY()) <= reach) {
                    markerClickListener.onMarkerClick(marker);
                    return true;
                }
            }
        }
        return true;
    }
}
