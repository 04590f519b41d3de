package app.nordevo.support;

import android.widget.FrameLayout;

import bindings.ItemBinding;
import recycler.ItemViewHolder;

public final class FrameLayoutViewHolder extends ItemViewHolder {
    public final ItemBinding binding;

    /**
     * The binding's root must be a FrameLayout; it becomes the item view.
     */
    public FrameLayoutViewHolder(ItemBinding frameLayoutBinding) {
        super((FrameLayout) frameLayoutBinding.root);
        this.binding = frameLayoutBinding;
    }
}
