/*
 * Holds one tide row's views once they are found, so a row can be filled without looking them up
 * again.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view binding of a tide time row: the row and its height, tide name and time texts.
 */
public final class AdapterTideTimesBinding {
    public final View root;
    public final View height;
    public final View tideName;
    public final View time;

    /**
     * The texts are kept as plain View, so setting one needs a cast back to TextView.
     */
    public AdapterTideTimesBinding(LinearLayout root, TextView height, TextView tideName, TextView time) {
        this.root = root;
        this.height = height;
        this.tideName = tideName;
        this.time = time;
    }
}
