/*
 * Opens the calendar screen against the local tide server, with Dover selected and Boston saved,
 * and reads the days it lists as plain strings. The tests check the month spinner, how a chosen
 * month and units are shown, that changing station returns to the current month and caches
 * Boston's tides, and how TideAdapter turns a month's keys into rows.
 */
package com.alvitia.nordevo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.nordevo.support.TideAdapter;
import app.nordevo.support.TideViewModel;
import formatting.TimesFormatter;
import tidedata.TideTime;
import tidedata.TideTimesHolder;

/** The calendar screen. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Rule
    public final Fixtures.WithServer server = new Fixtures.WithServer();

    private static MainActivity openCalendar(String units) {
        Fixtures.saveStations(units, Fixtures.dover(), Fixtures.station("Boston", "America/New_York", 42.35, -71.05));
        MainActivity activity = Fixtures.launch().get();
        Fixtures.nav(activity).navigate(R.id.action_nordeVoFragment_to_calendarFragment);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The days listed, each with its tides, laid out. */
    private static List<String> days(RecyclerView list) {
        // The exact 100000-pixel height lets the RecyclerView lay out every row of a month at once
        // rather than only the ones on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100_000);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View day = list.getChildAt(i);
            RecyclerView tides = day.findViewById(R.id.tide_times);
            // Each day's inner list needs its own measure and layout, or it has no children to
            // read.
            tides.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            tides.layout(0, 0, 1000, 1000);
            // Builds one string per day, such as "Fri, 27 Feb | 10:00 2.00 m": the date, then the
            // time and height of each tide.
            StringBuilder text = new StringBuilder(((TextView) day.findViewById(R.id.day_tide_date)).getText());
            for (int t = 0; t < tides.getChildCount(); t++) {
                text.append(" | ").append(((TextView) tides.getChildAt(t).findViewById(R.id.time)).getText())
                        .append(" ").append(((TextView) tides.getChildAt(t).findViewById(R.id.height)).getText());
            }
            days.add(text.toString());
        }
        return days;
    }

    @Test
    public void sixMonthsFromThePreviousOneWithTheCurrentSelected() {
        MainActivity activity = openCalendar("metric");
        Spinner months = activity.findViewById(R.id.calendar_month);
        // Six entries run from the previous month to four months ahead.
        assertEquals(6, months.getCount());
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        // This format uses the default locale, so the expected month names follow the machine the
        // test runs on.
        SimpleDateFormat format = new SimpleDateFormat("MMM, yyyy");
        for (int i = 0; i < 6; i++) {
            assertEquals(format.format(month.getTime()), months.getItemAtPosition(i));
            month.add(Calendar.MONTH, 1);
        }
        // Position 1 is the current month, because position 0 is the previous one.
        assertEquals(1, months.getSelectedItemPosition());
    }

    @Test
    public void aChosenMonthShowsItsDaysInTheChosenUnits() throws Exception {
        MainActivity activity = openCalendar("imperial");
        Spinner months = activity.findViewById(R.id.calendar_month);
        RecyclerView list = activity.findViewById(R.id.calendar_list);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 1);
        String firstDay = new SimpleDateFormat("EE, dd MMM", Locale.US).format(next.getTime());
        // Position 2 is next month.
        months.setSelection(2);
        // The rows change only after the answer arrives from the server, so the test waits for
        // next month's first day to appear in the first row.
        Fixtures.idleUntil(() -> !days(list).isEmpty() && days(list).get(0).startsWith(firstDay));
        List<String> shown = days(list);
        // Imperial units show 12-hour times with am or pm and heights in feet with two decimals;
        // the server gives three or four tides a day.
        assertTrue(shown.get(0), shown.get(0).matches(firstDay + "( \\| \\d\\d:\\d\\d [ap]m \\d+\\.\\d\\d ft){3,4}"));
        // Every day of the month; the next month's first day only gives the clock its last tide.
        assertEquals(next.getActualMaximum(Calendar.DAY_OF_MONTH), list.getAdapter().getItemCount());
    }

    @Test
    public void aStationChangeGoesBackToTheCurrentMonth() throws Exception {
        MainActivity activity = openCalendar("metric");
        Spinner months = activity.findViewById(R.id.calendar_month);
        RecyclerView list = activity.findViewById(R.id.calendar_list);
        // Position 3 is two months ahead, so a return to the current month can be seen.
        months.setSelection(3);
        Fixtures.idleUntil(() -> months.getSelectedItemPosition() == 3 && list.getAdapter() != null);
        TideViewModel model = activity.getViewModel();
        // Index 1 is Boston, the second station saved by openCalendar.
        model.appData.setSelectedStationIndex(1);
        model.persistAndRefresh();
        // Waits until metric heights show for the new station and the spinner is back on position
        // 1.
        Fixtures.idleUntil(() -> days(list).get(0).contains(" m") && months.getSelectedItemPosition() == 1);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // "EE, dd MMM" in Locale.US is always 11 characters, for example "Fri, 27 Feb", so the
        // substring is the date alone.
        assertEquals(new SimpleDateFormat("EE, dd MMM", Locale.US).format(first.getTime()), days(list).get(0).substring(0, 11));
        // Boston's current month must now be stored under its cache key in the store's secondary
        // map.
        assertTrue(model.tideStore.secondary.toString(), ((java.util.Map) model.tideStore.secondary).containsKey(
                tides.TideStore.cacheKey(model.currentMonth, model.currentYear, "Boston")));
    }

    @Test
    public void theDaysShownAreTheAnswersKeysLessTheLastInOrder() {
        TideTimesHolder month = new TideTimesHolder();
        // Three keys go in, in order; the last one, 1 March, must be left off the rows.
        for (String day : new String[]{"2026-02-27", "2026-02-28", "2026-03-01"}) {
            ArrayList<TideTime> tides = new ArrayList<>();
            tides.add(new TideTime("High", "10:00", "2.00 m"));
            month.tideTimes.put(day, tides);
        }
        TideAdapter adapter = new TideAdapter(month, new TimesFormatter("metric"));
        // Three keys give two rows: every key but the last.
        assertEquals(2, adapter.getItemCount());
        RecyclerView list = new RecyclerView(Fixtures.context());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(Fixtures.context()));
        list.setAdapter(adapter);
        // Metric times and heights show as the server sent them; 27 February 2026 falls on a
        // Friday.
        assertEquals(List.of("Fri, 27 Feb | 10:00 2.00 m", "Sat, 28 Feb | 10:00 2.00 m"), days(list));
    }
}
