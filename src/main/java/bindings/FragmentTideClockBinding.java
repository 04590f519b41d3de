/*
 * Holds the tide clock screen's views once found; TideCallback casts tideTimesView to RecyclerView
 * and tfDate to TextView before filling them.
 */
package bindings;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view binding of the tide clock screen: its root, the next, previous and calendar buttons, the tide list, the
 * clock, the container, the station spinner, the date label and two frames.
 */
public final class FragmentTideClockBinding {
    public final View root;
    public final View btnNext;
    public final View btnPrev;
    public final View buttonCalendar;
    public final View tideTimesView;
    public final View nordevo;
    public final View container;
    public final View stationSpinner;
    public final View tfDate;
    public final View frame;
    public final View bottomFrame;

    /**
     * Parameters are not in field order: after the three buttons come the container, spinner, date
     * label and frame, then the tide list, the clock and the bottom frame. Most are plain View, so
     * passing them in field order would compile and swap views silently.
     */
    public FragmentTideClockBinding(View root, View next, View previous, View calendarButton, View container, Spinner stationSpinner, TextView dateLabel,
                View frame, RecyclerView tideTimes, View clock, View bottomFrame) {
        this.root = root;
        this.btnNext = next;
        this.btnPrev = previous;
        this.buttonCalendar = calendarButton;
        this.container = container;
        this.stationSpinner = stationSpinner;
        this.tfDate = dateLabel;
        this.frame = frame;
        this.tideTimesView = tideTimes;
        this.nordevo = clock;
        this.bottomFrame = bottomFrame;
    }
}
