/*
 * LiveData observer whose kind picks both the owner type and the reaction to each new value. Kind
 * 0 shows or hides the activity's floating-button layout from a Boolean. Kind 1 and the default
 * kind react only to a non-null Location: both first reset the view model's location LiveData to
 * null, then kind 1 stores the location and moves the map camera there, while the default sends a
 * tide-station lookup for that position whose result goes to a TideStationsListener.
 */
package app.nordevo.listeners;

import appbar.AppBarMainBinding;

import callbacks.TideStationsListener;

import android.view.View;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.volley.RequestQueue;
import com.google.android.gms.maps.model.LatLng;
import com.alvitia.nordevo.MainActivity;
import com.alvitia.nordevo.ui.nordevo.MapsFragment;
import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;

import kotlin.jvm.internal.Intrinsics;

import maps.CameraUpdateFactory;
import maps.MapController;

import network.QueueFactory;

import com.android.volley.toolbox.StringRequest;

import tides.TideStationsCallback;
import tides.TideStore;

/**
 * kind 0 expects a MainActivity and a Boolean. kind 1 expects a MapsFragment and a Location. Any
 * other kind expects a NordeVoFragment and a Location.
 */
public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Object owner;

    public ObserverAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {

                MainActivity mainActivity = (MainActivity) owner;
                Boolean isShowFab = (Boolean) o;

                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A null Boolean fails here rather than being treated as false.
                Intrinsics.checkNotNull(isShowFab);
                if (isShowFab) {

                    AppBarMainBinding binding = mainActivity.appBarMainBinding;
                    if (binding == null) {
                        // The binding must be set before this observer receives a value; otherwise
                        // this throws.
                        Intrinsics.throwUninitializedPropertyAccessException("appBarMainBinding");
                        throw null;
                    }
                    // VISIBLE and GONE toggle both drawing and layout space for the button group.
                    binding.fabLayout.setVisibility(View.VISIBLE);
                } else {

                    AppBarMainBinding binding = mainActivity.appBarMainBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appBarMainBinding");
                        throw null;
                    }
                    binding.fabLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                Location location = (Location) o;
                MapsFragment mapsFragment = (MapsFragment) owner;

                Intrinsics.checkNotNullParameter(mapsFragment, "this$0");

                Log.d(MapsFragment.class.getName(), String.valueOf(location));

                // Null values are ignored, so nothing moves when no position is available.
                if (location != null) {
                    // Clear the pending location update, then center the map on the new position.
                    ((MutableLiveData) mapsFragment.getViewModel().locationLazy.getValue()).setValue(null);
                    mapsFragment.lastLocation = location;

                    MapController map = mapsFragment.map;
                    // Before the map is ready, only lastLocation is updated and the camera stays
                    // where it is.
                    if (map != null) {
                        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                }

                break;
            }
            default: {

                Location location = (Location) o;
                NordeVoFragment nordeVoFragment = (NordeVoFragment) owner;

                Intrinsics.checkNotNullParameter(nordeVoFragment, "this$0");

                Log.d(NordeVoFragment.class.getName(), String.valueOf(location));

                if (location != null) {
                    // Clear the pending location update, then look up tide stations near the position.
                    ((MutableLiveData) nordeVoFragment.getViewModel().locationLazy.getValue()).setValue(null);
                    TideStore tideStore = nordeVoFragment.getViewModel().tideStore;
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // The listener is bound to this fragment so the lookup result is delivered
                    // back to it.
                    TideStationsListener onComplete = new TideStationsListener(nordeVoFragment, 5);
                    // getClass here only dereferences tideStore, so a null store throws before any
                    // request is built.
                    tideStore.getClass();
                    // The store's primary field supplies the Context used to build the request
                    // queue.
                    Context context = (Context) tideStore.primary;
                    // Every location update goes through the app's one request queue.
                    RequestQueue volleyQueue = QueueFactory.newRequestQueue(context);

                    // The query uses the raw double values, so latitude 57.1 and longitude -2.1
                    // append lat=57.1&lng=-2.1 to the path.
                    String url = "https://www.app-site.example/api/tidestations?" + "lat=" + latLng.latitude + "&lng=" + latLng.longitude;
                    // The same TideStationsCallback type is passed as both the success and the
                    // error listener, each wrapping the same onComplete.
                    volleyQueue.add(new StringRequest(url, new TideStationsCallback(onComplete), new TideStationsCallback(onComplete)));
                }

                break;
            }
        }
    }
}
