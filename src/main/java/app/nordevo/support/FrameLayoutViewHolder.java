package app.nordevo.support;

import android.widget.FrameLayout;

import binding.FrameBinding;
import recycler.ItemViewHolder;

public final class FrameLayoutViewHolder extends ItemViewHolder {
    public final FrameBinding binding;

    /**
     * The binding's root must be a FrameLayout; it becomes the item view.
     */
    public FrameLayoutViewHolder(FrameBinding frameLayoutBinding) {
        super((FrameLayout) frameLayoutBinding.root);
        this.binding = frameLayoutBinding;
    }
}
