package app.nordevo.support;

import android.widget.LinearLayout;

import bindings.ItemBinding;
import recycler.ItemViewHolder;

/**
 * Row holder for a saved station; the binding root must be a LinearLayout.
 */
public final class StationViewHolder extends ItemViewHolder {
    public final ItemBinding binding;

    public StationViewHolder(ItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
