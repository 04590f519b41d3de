/*
 * Runs the station-picking map: onCreateView builds the binding and a MapController, and
 * onViewCreated wires the search, the countries button, and the camera and marker events. Each
 * time the camera settles, loadStations queries the visible bounds off the main thread. The result
 * comes back through loadStationMarkers, which redraws every marker on the UI thread. A marker tap
 * copies its Station into a TideStation and asks before adding it.
 */
package com.alvitia.nordevo.ui.nordevo;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.alvitia.nordevo.R;
import com.alvitia.nordevo.model.TideStation;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.nordevo.listeners.ObserverAdapter;
import app.nordevo.support.MapsClickListener;
import app.nordevo.support.MapsViewModelSupplier;
import app.nordevo.support.NoOpDialogClickListener;
import app.nordevo.support.SearchEditorActionListener;
import app.nordevo.support.StationConfirmListener;
import app.nordevo.support.StationQueryCoroutineKt;
import app.nordevo.support.TideViewModel;
import app.station.Station;
import bindings.ItemBinding;
import callbacks.TideStationsListener;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import maps.MapController;
import kotlin.jvm.internal.Reflection;
import stations.StationSearch;
import androidx.lifecycle.ViewModelLazy;

/**
 * Picks a tide station on a map: a place search, the list of countries with stations, the stations in view as
 * markers (reference stations only when zoomed far out), and a marker tap to add its station.
 */
public final class MapsFragment extends Fragment {
    public ItemBinding binding;
    public MapController map;
    public Location lastLocation;
    // One query at a time, in the order the camera settled, so the last view's markers are the ones that stay.
    private final CoroutineDispatcher queries = Dispatchers.getIO().limitedParallelism(1);
    /**
     * Resolved on the first getViewModel call; MapsViewModelSupplier kinds 0, 2 and 1 fill the
     * store, factory and extras slots in that order.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TideViewModel.class),
            new MapsViewModelSupplier(this, 0), new MapsViewModelSupplier(this, 2), new MapsViewModelSupplier(this, 1));

    public final TideViewModel getViewModel() {
        return (TideViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to container.
        View rootView = inflater.inflate(R.layout.fragment_maps, container, false);
        this.binding = new ItemBinding(rootView, rootView.findViewById(R.id.search_text), rootView.findViewById(R.id.search_button), 0);
        // A new controller for each view, added into the map frame, so it lives and dies with the
        // view.
        this.map = new MapController(requireContext());
        ((FrameLayout) rootView.findViewById(R.id.map)).addView(this.map);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so late query results and callbacks find null and skip, instead of touching a
        // view that is gone.
        this.binding = null;
        this.map = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.binding.second.setOnClickListener(new MapsClickListener(this, 0));
        ((MaterialButton) view.findViewById(R.id.countries_button)).setOnClickListener(new MapsClickListener(this, 1));
        ((EditText) this.binding.first).setOnEditorActionListener(new SearchEditorActionListener(this));
        // The lambdas capture this local, so a settle event always queries the controller it came
        // from.
        MapController mapController = this.map;
        mapController.setOnCameraIdleListener(() -> loadStations(mapController));
        mapController.setOnMarkerClickListener(marker -> {
            // The tag is the Station given to addMarker in loadStationMarkers.
            confirmStation((Station) marker.tag);
            // Returning true consumes the tap, so the map's default marker behaviour does not run.
            return true;
        });
        ((MutableLiveData) getViewModel().locationLazy.getValue()).observe(getViewLifecycleOwner(), new ObserverAdapter(this, 1));
    }

    public final void searchLocation(String query) {
        new StationSearch(requireContext()).search(query, new TideStationsListener(this, 6));
    }

    // Off the main thread, as Room asks; the markers come back through loadStationMarkers.
    private void loadStations(MapController mapController) {
        // Bounds and zoom are read now on the main thread; the query receives these values, not
        // the controller.
        LatLngBounds bounds = mapController.getVisibleBounds();
        float zoom = mapController.zoom;
        TideViewModel model = getViewModel();
        // The view model's scope outlives this view, so results can arrive after onDestroyView;
        // loadStationMarkers guards for that.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), this.queries, CoroutineStart.DEFAULT,
                (scope, continuation) -> StationQueryCoroutineKt.stationQueryCoroutine(scope, zoom, model,
                        bounds.southwest.latitude, bounds.northeast.latitude, bounds.southwest.longitude, bounds.northeast.longitude,
                        this, continuation));
    }

    public final void loadStationMarkers(List<Station> stations) {
        // A fragment no longer attached has no activity to post to, so the markers are dropped.
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            MapController mapController = this.map;
            if (mapController == null) {
                return;
            }
            // All markers are cleared first, so a station that has left the view disappears.
            mapController.clear();
            for (Station station : stations) {
                // lat and lng may be null; a station missing either gets no marker.
                if (station.lat != null && station.lng != null) {
                    mapController.addMarker(new LatLng(station.lat, station.lng), station.name, station);
                }
            }
        });
    }

    private void confirmStation(Station station) {
        // Only the fields the map holds are copied; the optional ones are set only when present,
        // so TideStation keeps its own defaults otherwise.
        TideStation tideStation = new TideStation();
        tideStation.setId(station.id);
        tideStation.setName(station.name);
        tideStation.setLat(station.lat);
        tideStation.setLng(station.lng);
        if (station.type != null) {
            tideStation.setType(station.type);
        }
        if (station.tz != null) {
            tideStation.setTz(station.tz);
        }
        if (station.country != null) {
            tideStation.setCountry(station.country);
        }
        if (station.countryCode != null) {
            tideStation.setCountry_code(station.countryCode);
        }
        // Nothing is saved until Add is pressed; StationConfirmListener kind 0 handles that
        // choice.
        new AlertDialog.Builder(requireContext())
                .setTitle(station.name)
                .setMessage("Add this tide station?")
                .setPositiveButton("Add", new StationConfirmListener(this, tideStation, 0))
                .setNegativeButton("Cancel", new NoOpDialogClickListener())
                .show();
    }
}
