package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.alvitia.nordevo.ui.nordevo.CalendarFragment;

import app.nordevo.support.TideAdapter;
import formatting.TimesFormatter;
import g1.h_2;
import tidedata.TideTimesHolder;

/**
 * Takes the month of tide times the calendar asked for (null when the load failed) and lists its days.
 */
public final class TidesLoadedCallback implements h_2 {
    public final CalendarFragment fragment;
    public final int month;

    public TidesLoadedCallback(CalendarFragment fragment, int month) {
        this.fragment = fragment;
        this.month = month;
    }

    @Override
    public final void b(Object result) {
        if (result == null || this.fragment.binding == null) {
            return;
        }
        String units = this.fragment.getViewModel().appData.getDisplaySetting();
        ((RecyclerView) this.fragment.binding.calendarRecyclerView).setAdapter(new TideAdapter((TideTimesHolder) result, new TimesFormatter(units)));
    }
}
