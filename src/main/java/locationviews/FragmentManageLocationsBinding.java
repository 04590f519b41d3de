/*
 * Holds the two views of the saved locations screen: the root ConstraintLayout and the
 * RecyclerView of locations, each set once by the constructor.
 */
package locationviews;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view binding of the saved locations screen.
 */
public final class FragmentManageLocationsBinding {
    public final ConstraintLayout root;
    public final RecyclerView locationsRecyclerView;

    public FragmentManageLocationsBinding(ConstraintLayout root, RecyclerView locationsRecyclerView) {
        this.root = root;
        this.locationsRecyclerView = locationsRecyclerView;
    }
}
