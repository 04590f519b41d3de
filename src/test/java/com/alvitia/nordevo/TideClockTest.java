/*
 * Tests the tide clock screen: the dial, the day's tide list, the loading overlay, day changes,
 * station choice, the menu and nearby-station offers, mostly through a launched activity against
 * the test server. Asynchronous loads are awaited with Fixtures.idleUntil on something visible,
 * such as the dial's data or the date label. Two checks need no screen: the dial's angle and
 * countdown come from TideCallback.tideInfo over a small month built by month(), and row
 * formatting is checked by binding TideTimesAdapter holders directly in shown(). Rows of a live
 * list are read only after laying it out at a fixed size.
 */
package com.alvitia.nordevo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alvitia.nordevo.graphic.NordeVo;
import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.nordevo.support.TideTimesAdapter;
import callbacks.TideCallback;
import formatting.TimesFormatter;
import model.TideInfo;
import support.RefreshTask;
import tidedata.TideTime;

/** The tide clock screen. */
@RunWith(RobolectricTestRunner.class)
public class TideClockTest {
    @Rule
    public final Fixtures.WithServer server = new Fixtures.WithServer();

    private static NordeVoFragment tideClock(MainActivity activity) {
        return (NordeVoFragment) Fixtures.screen(activity);
    }

    /** The texts of the rows of a list, laid out. */
    private static List<String> rows(RecyclerView list) {
        // A RecyclerView makes no rows before layout; each row's name, time and height are joined
        // with single spaces, the shape the patterns below expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tide_name)).getText() + " " + ((TextView) row.findViewById(R.id.time)).getText()
                    + " " + ((TextView) row.findViewById(R.id.height)).getText());
        }
        return rows;
    }

    private static String label(MainActivity activity) {
        // The date label, compared with day() for the expected date.
        return ((TextView) activity.findViewById(R.id.tf_date)).getText().toString();
    }

    private static String day(Calendar calendar) {
        // Formats with the default locale, in the same pattern the label is compared against.
        return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    @Test
    public void withNoSavedStationTheWelcomeScreenShows() {
        MainActivity activity = Fixtures.launch().get();
        // Nothing saved, so the start destination is the welcome screen.
        assertEquals(R.id.welcomeFragment, Fixtures.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void theClockAndTodaysTidesShowForTheSavedStation() throws Exception {
        Fixtures.saveStations("metric", Fixtures.dover());
        MainActivity activity = Fixtures.launch().get();
        NordeVo clock = activity.findViewById(R.id.nordevo);
        RecyclerView list = activity.findViewById(R.id.tideTimesView);
        // The dial's data and the list's adapter both arrive only after the load, so the test
        // waits for both.
        Fixtures.idleUntil(() -> clock.getData() != null && list.getAdapter() != null);
        assertEquals(R.id.nordeVoFragment, Fixtures.nav(activity).getCurrentDestination().getId());
        assertTrue(clock.getData().tideType.equals("High") || clock.getData().tideType.equals("Low"));
        // The countdown reads as whole hours then two-digit minutes, such as 5 h 59 min.
        assertTrue(clock.getData().timeUntil.matches("\\d+ h \\d\\d min"));
        assertEquals(day(Calendar.getInstance()), label(activity));
        List<String> tides = rows(list);
        assertTrue(tides.size() >= 3);
        // In metric units the height shows in metres with two decimals.
        assertTrue(tides.get(0), tides.get(0).matches("(High|Low) \\d\\d:\\d\\d \\d+\\.\\d\\d m"));
        // fabLayout is the loading overlay and is hidden once the load ends.
        assertEquals(View.GONE, activity.findViewById(R.id.fabLayout).getVisibility());
        // The timer's tick reloads the clock.
        clock.setData(null);
        // The data is cleared first, so the wait below can only end on a fresh load made by the
        // task.
        new RefreshTask(tideClock(activity)).run();
        Fixtures.idleUntil(() -> clock.getData() != null);
        assertNotNull(clock.getData());
        // The dial is as large as the smaller of the sizes its parent allows, whatever their modes.
        clock.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        // Width is exactly 300 and height at most 500, so the dial takes 300 for both sides.
        assertEquals(300, clock.getMeasuredWidth());
        assertEquals(300, clock.getMeasuredHeight());
    }

    @Test
    public void aFailedLoadEndsTheLoadingState() throws Exception {
        // The test server has no tides for Atlantis, so every load for it fails.
        Fixtures.saveStations("metric", Fixtures.station("Atlantis", "UTC", 0, 0));
        MainActivity activity = Fixtures.launch().get();
        View overlay = activity.findViewById(R.id.fabLayout);
        // The first wait lets the start-up load fail and hide the overlay; loadTides then shows it
        // at once, before any answer, and the failure hides it again with no data on the dial.
        Fixtures.idleUntil(() -> overlay.getVisibility() == View.GONE);
        tideClock(activity).loadTides(new Date());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        Fixtures.idleUntil(() -> overlay.getVisibility() == View.GONE);
        assertEquals(View.GONE, overlay.getVisibility());
        assertNull(((NordeVo) activity.findViewById(R.id.nordevo)).getData());
    }

    @Test
    public void choosingAnotherStationSavesItAndShowsItsTides() throws Exception {
        Fixtures.saveStations("metric", Fixtures.dover(), Fixtures.station("Boston", "America/New_York", 42.35, -71.05));
        MainActivity activity = Fixtures.launch().get();
        Spinner stations = activity.findViewById(R.id.stationSpinner);
        // Both saved stations are offered, with Dover selected.
        assertEquals(2, stations.getCount());
        assertEquals("Dover", stations.getSelectedItem().toString());
        RecyclerView list = activity.findViewById(R.id.tideTimesView);
        Fixtures.idleUntil(() -> list.getAdapter() != null);
        // Dover's rows are kept so the wait below ends once the list shows Boston's tides.
        List<String> doverTides = rows(list);

        stations.setSelection(1);
        Fixtures.idleUntil(() -> !rows(list).equals(doverTides));
        assertEquals(1, activity.getViewModel().appData.getSelectedStationIndex());
        // The selection is written to the stored JSON at once.
        assertTrue(Fixtures.context().getSharedPreferences("com.alvitia.nordevo", 0).getString("appData", "").contains("\"selectedStationIndex\":1"));
        // Boston's heights come in ft and show in the chosen metric units.
        assertTrue(rows(list).get(0), rows(list).get(0).endsWith(" m"));
    }

    @Test
    public void previousNextAndThePickerChangeTheDayAcrossMonths() throws Exception {
        Fixtures.saveStations("metric", Fixtures.dover());
        MainActivity activity = Fixtures.launch().get();
        NordeVoFragment fragment = tideClock(activity);
        RecyclerView list = activity.findViewById(R.id.tideTimesView);
        Calendar day = Calendar.getInstance();
        // set keeps the current time of day and moves only the date to 1 March 2026, so one step
        // back crosses into February.
        day.set(2026, Calendar.MARCH, 1);
        fragment.calendar = (Calendar) day.clone();
        activity.findViewById(R.id.btn_prev).performClick();
        // The overlay shows while the previous day's tides load.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fabLayout).getVisibility());
        day.add(Calendar.DAY_OF_MONTH, -1);
        Fixtures.idleUntil(() -> label(activity).equals(day(day)));
        // Formatted in Locale.US so day and month names do not depend on the default locale; 1
        // March 2026 less one day is Saturday 28 February.
        assertEquals("Sat, 28 Feb 2026", new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US).format(fragment.calendar.getTime()));
        assertEquals(View.GONE, activity.findViewById(R.id.fabLayout).getVisibility());
        assertTrue(rows(list).size() >= 3);

        activity.findViewById(R.id.btn_next).performClick();
        day.add(Calendar.DAY_OF_MONTH, 1);
        Fixtures.idleUntil(() -> label(activity).equals(day(day)));
        // Next from 28 February goes back into March.
        assertEquals(Calendar.MARCH, fragment.calendar.get(Calendar.MONTH));

        activity.findViewById(R.id.tf_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set and confirmed as a user would; the label then reads 4 July 2026 and
        // that day's tides load.
        picker.updateDate(2026, Calendar.JULY, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        day.set(2026, Calendar.JULY, 4);
        Fixtures.idleUntil(() -> label(activity).equals(day(day)));
        assertTrue(rows(list).size() >= 3);

        // The calendar button opens the calendar screen.
        activity.findViewById(R.id.button_calendar).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.calendarFragment, Fixtures.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void theMenuLeadsToTheMapTheLocationAndTheCalendar() {
        Fixtures.saveStations("metric", Fixtures.dover());
        MainActivity activity = Fixtures.launch().get();
        // Menu items go straight to onOptionsItemSelected as Robolectric menu items; detecting the
        // location first puts up a dialog.
        tideClock(activity).onOptionsItemSelected(new RoboMenuItem(R.id.action_detect_location));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        tideClock(activity).onOptionsItemSelected(new RoboMenuItem(R.id.view_calendar));
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.calendarFragment, Fixtures.nav(activity).getCurrentDestination().getId());
        Fixtures.nav(activity).popBackStack();
        shadowOf(getMainLooper()).idle();
        // Adding a location opens the map.
        tideClock(activity).onOptionsItemSelected(new RoboMenuItem(R.id.action_add_location));
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.mapsFragment, Fixtures.nav(activity).getCurrentDestination().getId());
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void aStationNearTheDeviceCanBeAdded() throws Exception {
        Fixtures.saveStations("metric", Fixtures.dover());
        MainActivity activity = Fixtures.launch().get();
        ((MutableLiveData) activity.getViewModel().locationLazy.getValue()).setValue(at(51.0, 1.2));
        // A fix near Dover makes the screen offer nearby stations in a list dialog, each with its
        // distance.
        Fixtures.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog near = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Folkestone (9 km)", near.getListView().getAdapter().getItem(0).toString());
        // Choosing Folkestone adds and selects it, and the spinner grows to two stations.
        shadowOf(near.getListView()).performItemClick(0);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, activity.getViewModel().appData.getTideStations().size());
        assertEquals("Folkestone", activity.getViewModel().appData.getSelectedTideStation().getName());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.stationSpinner)).getCount());

        // Far from every station: the map is offered instead.
        ShadowAlertDialog.reset();
        ((MutableLiveData) activity.getViewModel().locationLazy.getValue()).setValue(at(0, -30));
        // ShadowAlertDialog was reset above, so this waits for the new dialog, not the earlier
        // list.
        Fixtures.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Accepting the far-away dialog navigates to the map.
        assertEquals(R.id.mapsFragment, Fixtures.nav(activity).getCurrentDestination().getId());
    }

    /**
     * Builds one month of tides from "date type HH:MM" strings, grouped by date in the order
     * given; every height is 1.00 m, since only the times matter here.
     */
    private static Map<String, List<TideTime>> month(String... tides) {
        Map<String, List<TideTime>> days = new LinkedHashMap<>();
        for (String tide : tides) {
            String[] parts = tide.split(" ");
            days.computeIfAbsent(parts[0], key -> new ArrayList<>()).add(new TideTime(parts[1], parts[2], "1.00 m"));
        }
        return days;
    }

    /**
     * Parses in UTC, the same zone passed to tideInfo below, into epoch milliseconds.
     */
    private static long at(String time) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(time).getTime();
    }

    @Test
    public void theHandStandsBetweenTheLastTideAndTheNext() throws Exception {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        Map<String, List<TideTime>> days = month("2026-01-31 High 12:00", "2026-01-31 Low 18:00", "2026-02-01 High 00:00");
        // At 12:01, one minute after the 12:00 high, the next tide is the 18:00 low, 5 h 59 min
        // away, and the hand stands just past the high-water angle of -π/2.
        TideInfo afterHigh = TideCallback.tideInfo(days, at("2026-01-31 12:01"), utc);
        assertEquals("Low", afterHigh.tideType);
        assertEquals(-Math.PI / 2, afterHigh.angle, 0.01);
        assertEquals("5 h 59 min", afterHigh.timeUntil);
        // 15:00 is halfway from high to low, giving angle 0; at the 18:00 low the angle reaches
        // π/2 and the next tide becomes high.
        TideInfo midway = TideCallback.tideInfo(days, at("2026-01-31 15:00"), utc);
        assertEquals(0, midway.angle, 1e-9);
        TideInfo afterLow = TideCallback.tideInfo(days, at("2026-01-31 18:00"), utc);
        assertEquals("High", afterLow.tideType);
        assertEquals(Math.PI / 2, afterLow.angle, 1e-9);
        // Across the month's end, to the first tide of the next month.
        TideInfo lateRising = TideCallback.tideInfo(days, at("2026-01-31 22:30"), utc);
        // 22:30 is 4.5 h into the 6 h from the low to the next day's 00:00 high, so the hand is
        // 0.75 of a half turn past π/2, with 1 h 30 min left.
        assertEquals(Math.PI / 2 + 0.75 * Math.PI, lateRising.angle, 1e-9);
        assertEquals("1 h 30 min", lateRising.timeUntil);
        // At 00:00 on 1 February the map holds no later tide, so tideInfo returns null.
        assertNull(TideCallback.tideInfo(days, at("2026-02-01 00:00"), utc));
        // Before the month's first tide (a high water), the low before it is taken half a tide earlier.
        assertEquals(Math.PI / 2, TideCallback.tideInfo(days, at("2026-01-31 12:00") - TideCallback.HALF_TIDE_MILLIS, utc).angle, 1e-9);
    }

    private static List<String> shown(String units, TideTime... tides) {
        // Builds the adapter with a formatter for the given units and binds one holder per tide
        // into a plain FrameLayout, with no RecyclerView or layout involved.
        TideTimesAdapter adapter = new TideTimesAdapter(new ArrayList<>(List.of(tides)), new TimesFormatter(units));
        FrameLayout parent = new FrameLayout(Fixtures.context());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < tides.length; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.time)).getText() + " " + ((TextView) holder.itemView.findViewById(R.id.height)).getText());
        }
        return rows;
    }

    @Test
    public void imperialShowsTwelveHourTimesAndFeetMetricMetres() {
        // Imperial turns 1.5 m into 4.92 ft (1.5 × 3.28084 ≈ 4.92) and 13:45 into 01:45 pm, shows
        // the midnight hour as 00 am, and keeps heights already in feet as written, like 3 ft.
        assertEquals(List.of("00:30 am 4.92 ft", "12:05 pm 3 ft", "01:45 pm 1.00 ft"),
                shown("imperial", new TideTime("Low", "00:30", "1.5 m"), new TideTime("High", "12:05", "3 ft"), new TideTime("Low", "13:45", "1.00 ft")));
        // Metric turns 3 ft into 0.91 m (3 × 0.3048 ≈ 0.914), keeps the 24-hour time and shows 1.5
        // m unchanged.
        assertEquals(List.of("00:30 0.91 m", "13:45 1.5 m"),
                shown("metric", new TideTime("Low", "00:30", "3 ft"), new TideTime("High", "13:45", "1.5 m")));
    }
}
