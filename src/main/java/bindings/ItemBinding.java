/*
 * Holds a root and two views whose meaning depends on the screen that built it.
 */
package bindings;

import android.view.View;

/**
 * A view binding of a root and two views: a saved station row (delete button, name), a calendar day (date, tide
 * list) or the map screen (search field, search button).
 */
public final class ItemBinding {
    public final View root;
    public final View first;
    public final View second;
    public final int kind;

    /**
     * MapsFragment passes the search text as first, the search button as second and kind 0.
     */
    public ItemBinding(View root, View first, View second, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
