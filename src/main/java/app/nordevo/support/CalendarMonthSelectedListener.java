/*
 * Turns a spinner month choice into a tide load. The position indexes the month strings, the
 * chosen string is parsed with the supplied date format, and the fragment is asked to load that
 * month and year.
 */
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

public final class CalendarMonthSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CalendarFragment fragment;
    public final SimpleDateFormat dateFormat;
    public final ArrayList months;

    public CalendarMonthSelectedListener(ArrayList months, SimpleDateFormat dateFormat, CalendarFragment fragment) {
        this.months = months;
        this.dateFormat = dateFormat;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(adapterView, "adapterView");
        // Negative positions are skipped, which covers AdapterView's -1 for no selection.
        if (position >= 0) {
            Object entry = this.months.get(position);
            Date date;
            try {
                date = this.dateFormat.parse((String) entry);
            } catch (ParseException e) {
                // An unparsable month string is rethrown unchecked, so the ParseException escapes
                // the listener.
                throw sneakyThrow(e);
            }
            // A null parse result falls back to the current date.
            if (date == null) {
                date = new Date();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH counts from 0, so a March date reads 2 and is passed to loadTides as
            // 3.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            this.fragment.loadTides(month, year);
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
