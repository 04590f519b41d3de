/*
 * Handles the tide clock screen's buttons, selected by kind, by moving the fragment's shared
 * Calendar and reloading tides for the new day.
 */
package support;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.alvitia.nordevo.R;
import com.alvitia.nordevo.ui.nordevo.NordeVoFragment;

import java.util.Calendar;

/**
 * The tide clock screen's clicks. Kind 0, the calendar button: opens the calendar. Kind 1, previous: the day before.
 * Kind 2, next: the day after. Kind 3, the date label: a date picker, whose choice is shown.
 */
public final class TideClickListener implements View.OnClickListener {
    public final NordeVoFragment fragment;
    public final int kind;

    public TideClickListener(NordeVoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The fragment's own Calendar object is changed in place, so a day change stays for the
        // next click and for the date picker.
        Calendar calendar = this.fragment.calendar;
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_nordeVoFragment_to_calendarFragment);
                break;
            case 1:
                // Calendar.add carries across month and year ends; for example, 1 March minus one
                // day gives the last day of February.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                this.fragment.loadTides(calendar.getTime());
                break;
            case 2:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                this.fragment.loadTides(calendar.getTime());
                break;
            default:
                // The picker opens on the day currently shown; month is zero-based in both
                // DatePickerDialog and Calendar.set, so it is passed through unchanged.
                new DatePickerDialog(this.fragment.requireContext(), (picker, year, month, day) -> {
                    calendar.set(year, month, day);
                    this.fragment.loadTides(calendar.getTime());
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}
