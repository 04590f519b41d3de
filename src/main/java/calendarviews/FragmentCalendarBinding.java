/*
 * Holds the calendar screen's views once found; TidesLoadedCallback reads calendarRecyclerView
 * through the fragment's binding field.
 */
package calendarviews;

import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view binding of the calendar screen: the days list and the month picker.
 */
public final class FragmentCalendarBinding {
    public final ConstraintLayout root;
    public final View calendarRecyclerView;
    public final View monthSpinner;

    /**
     * Both views are kept as plain View, so code setting an adapter or a selection casts them
     * back.
     */
    public FragmentCalendarBinding(ConstraintLayout root, RecyclerView calendarRecyclerView, Spinner monthSpinner) {
        this.root = root;
        this.calendarRecyclerView = calendarRecyclerView;
        this.monthSpinner = monthSpinner;
    }
}
