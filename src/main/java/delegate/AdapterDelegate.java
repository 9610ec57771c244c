package delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows are grouped under sticky section headers: rows with the same header id
 * share one header.
 */
public interface AdapterDelegate<VH extends RecyclerView.ViewHolder> {

    /** The id of the header the row at this position belongs to. */
    long getHeaderId(int position);

    VH createHeaderViewHolder(ViewGroup parent);

    void bindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
