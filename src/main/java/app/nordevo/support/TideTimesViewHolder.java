package app.nordevo.support;

import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.hd;

import androidx.recyclerview.widget.RecyclerView;

public final class TideTimesViewHolder extends RecyclerView.ViewHolder {
    public final hd binding;

    /**
     * The binding's m field must be a LinearLayout; it becomes the item view.
     */
    public TideTimesViewHolder(hd tideTimesBinding) {
        super((LinearLayout) tideTimesBinding.m);
        this.binding = tideTimesBinding;
    }
}
