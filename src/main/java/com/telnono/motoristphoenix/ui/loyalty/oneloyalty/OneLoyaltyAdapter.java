/*
 * Lists loyalty menu items as fixed-height OneLoyaltyItemView rows in a RecyclerView. The adapter
 * keeps its own copy of the items, which setItems replaces as a whole, and it reports stable ids
 * from each item's hashCode. Each row gets a OneLoyaltyItemClickListener when its holder is
 * created. That listener reads the items and the presenter back through the static getItems and
 * getListener accessors.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class OneLoyaltyAdapter<T extends OneLoyaltyItem> extends RecyclerView.Adapter
{
	private ArrayList items;
	private OneLoyaltyAdapterListener<T> listener;
	private int itemHeight;

	private void refreshItems()
	{
		this.notifyDataSetChanged();
	}

	@NonNull
    @Override
    public OneLoyaltyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final var itemView = new OneLoyaltyItemView(parent.getContext());
        // Every row gets the same fixed height, which is read in the constructor.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        final var viewHolder = new OneLoyaltyViewHolder(itemView);
        // The listener holds the holder rather than a position, so the position is looked up at
        // click time and is still correct after the list changes.
        itemView.setOnClickListener(new OneLoyaltyItemClickListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((OneLoyaltyViewHolder) holder).bind((OneLoyaltyItem) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return ((OneLoyaltyItem) items.get(position)).hashCode();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen. notifyDataSetChanged then rebinds every row, since no finer change events are
     * sent.
     */
    public void setItems(List<T> items)
    {
        this.items.clear();
        this.items.addAll(items);
        refreshItems();
    }

    static ArrayList getItems(final OneLoyaltyAdapter $this)
    {
        return $this.items;
    }

    static OneLoyaltyAdapterListener getListener(final OneLoyaltyAdapter $this)
    {
        return $this.listener;
    }

    public OneLoyaltyAdapter(final FragmentActivity activity, final List<T> items, final OneLoyaltyOverviewPresenter listener)
    {
        super();
        this.items = new ArrayList();
        this.items.addAll(items);
        // This is an unchecked cast: the presenter must implement OneLoyaltyAdapterListener, or a
        // ClassCastException is thrown here.
        this.listener = (OneLoyaltyAdapterListener<T>) listener;
        // Stable ids have to be set before the adapter is attached to a RecyclerView, which is why
        // this is done in the constructor.
        this.setHasStableIds(true);
        this.itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.default_height);
    }

    public interface OneLoyaltyAdapterListener<T extends OneLoyaltyItem> {
        void onGiftCatalogueTap();

        void onGiftCatalogueOpen();
    }
    
	public static final class OneLoyaltyViewHolder extends RecyclerView.ViewHolder
	{
		private OneLoyaltyItemView itemView;

		/**
		 * Fills the row view from the item; onBindViewHolder calls it for each position.
		 */
		public void bind(final OneLoyaltyItem item)
		{
			this.itemView.setTitle(item.getTitle());
			this.itemView.setBadgeCount(item.getIconResId());
		}

		public OneLoyaltyViewHolder(final OneLoyaltyItemView view)
		{
			super(view);
			this.itemView = view;
		}
	}
}
