package app.nordevo.support;

import bindings.AdapterTideTimesBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TideTimesViewHolder extends RecyclerView.ViewHolder {
    public final AdapterTideTimesBinding binding;

    /**
     * The binding's root, a LinearLayout, becomes the item view.
     */
    public TideTimesViewHolder(AdapterTideTimesBinding tideTimesBinding) {
        super(tideTimesBinding.root);
        this.binding = tideTimesBinding;
    }
}
