package app.nordevo.support;

import android.view.View;
import android.widget.AdapterView;

import com.alvitia.nordevo.ui.nordevo.CalendarFragment;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Loads tides for the month a spinner entry names, parsed with the given date format.
 */
public final class CalendarMonthSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CalendarFragment fragment;
    public final SimpleDateFormat dateFormat;
    public final ArrayList months;

    public CalendarMonthSelectedListener(ArrayList arrayList, SimpleDateFormat simpleDateFormat, CalendarFragment calendarFragment) {
        this.months = arrayList;
        this.dateFormat = simpleDateFormat;
        this.fragment = calendarFragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(adapterView, "adapterView");
        // Negative positions, meaning no selection, are ignored.
        if (i >= 0) {
            Object obj = this.months.get(i);
            Date parse;
            try {
                parse = this.dateFormat.parse((String) obj);
            } catch (ParseException e) {
                // An unparseable entry propagates its ParseException unchecked.
                throw sneakyThrow(e);
            }
            if (parse == null) {
                parse = new Date();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            // Calendar months count from zero, so a March entry passes 3 to loadTides.
            int i2 = calendar.get(2) + 1;
            int i3 = calendar.get(1);
            this.fragment.loadTides(i2, i3);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    // Rethrows the checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
