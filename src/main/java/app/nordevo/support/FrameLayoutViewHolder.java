/*
 * Wraps an item binding for a list row, using its root, cast to FrameLayout, as the item view.
 */
package app.nordevo.support;

import android.widget.FrameLayout;

import bindings.ItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameLayoutViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public FrameLayoutViewHolder(ItemBinding frameLayoutBinding) {
        super((FrameLayout) frameLayoutBinding.root);
        this.binding = frameLayoutBinding;
    }
}
