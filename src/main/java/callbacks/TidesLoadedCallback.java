/*
 * Fills the calendar's day list from a loaded month; the display unit setting is read when the
 * answer arrives, so a change made in the meantime is honoured.
 */
package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.alvitia.nordevo.ui.nordevo.CalendarFragment;

import app.nordevo.support.TideAdapter;
import formatting.TimesFormatter;
import com.android.volley.Response;
import tidedata.TideTimesHolder;

/**
 * Takes the month of tide times the calendar asked for (null when the load failed) and lists its days.
 */
public final class TidesLoadedCallback implements Response.Listener {
    public final CalendarFragment fragment;
    public final int month;

    public TidesLoadedCallback(CalendarFragment fragment, int month) {
        this.fragment = fragment;
        this.month = month;
    }

    @Override
    public final void onResponse(Object result) {
        // A failed load, or a calendar view destroyed before the answer, leaves the list as it
        // was.
        if (result == null || this.fragment.binding == null) {
            return;
        }
        String units = this.fragment.getViewModel().appData.getDisplaySetting();
        ((RecyclerView) this.fragment.binding.calendarRecyclerView).setAdapter(new TideAdapter((TideTimesHolder) result, new TimesFormatter(units)));
    }
}
