/*
 * Holds one saved-station row and keeps its binding, so the adapter can reach the station name
 * text and the delete button.
 */
package app.nordevo.support;

import android.widget.LinearLayout;

import bindings.ItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class StationViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public StationViewHolder(ItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
