package app.nordevo.support;

import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.hd;

import recycler.ItemViewHolder;

public final class TideTimesViewHolder extends ItemViewHolder {
    public final hd binding;

    /**
     * The binding's m field must be a LinearLayout; it becomes the item view.
     */
    public TideTimesViewHolder(hd tideTimesBinding) {
        super((LinearLayout) tideTimesBinding.m);
        this.binding = tideTimesBinding;
    }
}
