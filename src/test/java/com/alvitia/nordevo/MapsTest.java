/*
 * Drives the map screen under Robolectric with the test server running; every test starts with
 * Dover saved in metric units and the map opened from the tide clock. Camera moves go through
 * moveAndSettle, which clears the markers and idles until the expected first marker appears, so no
 * assertion reads markers left from an earlier view. Taps are sent as raw touch events at a
 * marker's screen point, and the confirm dialog that follows decides whether the station is added.
 * Searches, the country list and device locations are driven through the fragment's views and the
 * view model's live data.
 */
package com.alvitia.nordevo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.location.Location;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alvitia.nordevo.ui.nordevo.MapsFragment;
import com.google.android.gms.maps.model.LatLng;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import maps.CameraUpdate;
import maps.MapController;
import maps.Marker;
import stations.StationSearch;

/** The map screen. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    @Rule
    public final Fixtures.WithServer server = new Fixtures.WithServer();
    /**
     * The activity launched in setUp; each test looks up the current map fragment from it again
     * through maps().
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        Fixtures.saveStations("metric", Fixtures.dover());
        activity = Fixtures.launch().get();
        Fixtures.nav(activity).navigate(R.id.action_nordeVoFragment_to_mapsFragment);
        // Idling the main looper lets the navigation to the map finish before any test asks for
        // the fragment.
        shadowOf(getMainLooper()).idle();
    }

    private MapsFragment maps() {
        return (MapsFragment) Fixtures.screen(activity);
    }

    /**
     * Returns the marker titles in the controller's marker order, which the taps below rely on:
     * near the Channel, index 0 is Dover and index 1 is Folkestone.
     */
    private static List<String> markers(MapController map) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.markers) {
            names.add(marker.title);
        }
        return names;
    }

    private void moveAndSettle(LatLng target, float zoom, String expectedFirst) throws InterruptedException {
        MapController map = maps().map;
        // Clearing first means the wait below can only pass on markers placed for the new camera
        // position, never on ones left from before.
        map.clear();
        map.moveCamera(new CameraUpdate(target, zoom));
        // Markers arrive after the camera settles, not during moveCamera, so the wait needs both a
        // marker and the expected title at index 0.
        Fixtures.idleUntil(() -> !map.markers.isEmpty() && map.markers.get(0).title.equals(expectedFirst));
    }

    @Test
    public void theStationsInViewAreMarkedReferenceOnlyWhenFarOut() throws Exception {
        moveAndSettle(new LatLng(51.1, 1.25), 9, "Dover");
        assertEquals(List.of("Dover", "Folkestone"), markers(maps().map));
        // Zoomed out to 4, only reference stations are marked: Dover stays, Folkestone, which the
        // database does not list as a reference station, drops out, and reference ports across the
        // North Sea appear.
        moveAndSettle(new LatLng(52.0, 3.0), 4, "Dover");
        List<String> references = markers(maps().map);
        assertTrue(references.toString(), references.containsAll(List.of("Dover", "Hoek van Holland", "Vlissingen", "Cuxhaven")));
        assertFalse(references.contains("Folkestone"));
    }

    private void tap(Marker marker) {
        MapController map = maps().map;
        // The marker's position is turned into view coordinates so the touch lands on it; a down
        // and an up at the same time and point make a tap, not a drag.
        PointF point = map.toScreen(marker.position);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }

    @Test
    public void tappingAMarkerAddsItsStation() throws Exception {
        moveAndSettle(new LatLng(51.1, 1.25), 9, "Dover");
        // Index 1 is Folkestone; declining with the negative button leaves only Dover saved.
        tap(maps().map.markers.get(1));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, activity.getViewModel().appData.getTideStations().size());

        tap(maps().map.markers.get(1));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting adds and selects Folkestone with its time zone from the database, saves the
        // app data and moves to the saved-locations screen; idling lets that navigation run.
        shadowOf(getMainLooper()).idle();
        assertEquals("Folkestone", activity.getViewModel().appData.getSelectedTideStation().getName());
        assertEquals("Europe/London", activity.getViewModel().appData.getSelectedTideStation().getTz());
        assertEquals(2, activity.getViewModel().appData.getTideStations().size());
        assertEquals(R.id.fragment_manage_locations, Fixtures.nav(activity).getCurrentDestination().getId());
        assertTrue(Fixtures.context().getSharedPreferences("com.alvitia.nordevo", 0).getString("appData", "").contains("Folkestone"));

        // A station already saved is selected, not added again.
        Fixtures.nav(activity).popBackStack();
        shadowOf(getMainLooper()).idle();
        moveAndSettle(new LatLng(51.1, 1.25), 9, "Dover");
        // Dover is marker 0 and already saved, so accepting only changes the selection and the
        // count stays at 2.
        tap(maps().map.markers.get(0));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, activity.getViewModel().appData.getTideStations().size());
        assertEquals("Dover", activity.getViewModel().appData.getSelectedTideStation().getName());
    }

    @Test
    public void aSearchMovesTheMapToThePlaceFound() throws Exception {
        EditText search = activity.findViewById(R.id.search_text);
        search.setText("Cuxhaven");
        activity.findViewById(R.id.search_button).performClick();
        MapController map = maps().map;
        // The target is compared exactly, so the wait ends only once the camera sits on the
        // coordinates the search returned; the result is also kept in StationSearch.cache under
        // the query text.
        Fixtures.idleUntil(() -> map.target.latitude == 53.868);
        assertEquals(8.717, map.target.longitude, 0);
        assertEquals(9, map.zoom, 0);
        assertTrue(StationSearch.cache.containsKey("Cuxhaven"));

        search.setText("Atlantis");
        // The keyboard's search action runs the same search as the button; a query with no match
        // is still cached, and the map stays on Cuxhaven.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Fixtures.idleUntil(() -> StationSearch.cache.containsKey("Atlantis"));
        assertEquals(53.868, map.target.latitude, 0);
    }

    @Test
    public void theCountriesAreListed() {
        activity.findViewById(R.id.countries_button).performClick();
        AlertDialog countries = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Available Countries", shadowOf(countries).getTitle().toString());
        String list = ((TextView) countries.findViewById(R.id.textViewCountries)).getText().toString();
        // The countries come as one newline-separated text, checked only at its two ends.
        assertTrue(list.startsWith("United States\nCanada\n"));
        assertTrue(list.endsWith("\nFiji"));
    }

    @Test
    public void theDeviceLocationMovesTheMap() {
        Location here = new Location("gps");
        here.setLatitude(-36.84);
        here.setLongitude(174.76);
        // The location live data comes back untyped, so a raw MutableLiveData cast lets the test
        // push a fix.
        MutableLiveData locations = (MutableLiveData) activity.getViewModel().locationLazy.getValue();
        locations.setValue(here);
        assertEquals(here, maps().lastLocation);
        assertEquals(-36.84, maps().map.target.latitude, 1e-9);
        // The fragment consumes the value: it stores it as lastLocation, centres the map on it and
        // then sets the live data back to null.
        assertNull(locations.getValue());
    }
}
