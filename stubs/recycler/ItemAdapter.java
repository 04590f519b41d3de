// Stand-in name for AndroidX's RecyclerView.Adapter over the app's ItemViewHolder.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
}
