/*
 * Resets the calendar when the selected station changes, as a Kotlin one-argument function; invoke
 * forwards to handle and returns Unit.
 */
package handlers;

import android.widget.Spinner;

import com.alvitia.nordevo.ui.nordevo.CalendarFragment;

import app.nordevo.support.TideViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 3: the selected station changed under the calendar; the month picker goes back to the current month (its
 * second entry) and that month loads for the new station.
 */
public final class ChangeHandler extends Lambda implements Function1 {
    public final CalendarFragment fragment;
    public final int kind;
    public final Spinner spinner;

    public ChangeHandler(CalendarFragment fragment, int kind, Spinner spinner) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
        this.spinner = spinner;
    }

    @Override
    public final Object invoke(Object value) {
        handle(value);
        return Unit.INSTANCE;
    }

    public final void handle(Object station) {
        // Resetting to the current month before loading keeps the picker and the loaded month in
        // step.
        this.spinner.setSelection(1);
        TideViewModel model = this.fragment.getViewModel();
        // The station argument is not read; loadTides gets only the view model's current month and
        // year.
        this.fragment.loadTides(model.currentMonth, model.currentYear);
    }
}
