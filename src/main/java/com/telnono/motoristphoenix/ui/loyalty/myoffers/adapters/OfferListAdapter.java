/*
 * Feeds a RecyclerView from its own list of offer view items, loyalty or shop. Each item reports
 * its ListItemType, whose ordinal becomes the view type. onCreateViewHolder maps that ordinal back
 * to the matching holder, and onBindViewHolder lets the item fill the holder itself. setOffers
 * replaces the whole list and redraws it.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.ui.BaseActivity;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The offer list adapter.
 */
public final class OfferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * The current list of items.
     */
    private ArrayList<AbstractOfferViewItem> items = new ArrayList<>();

    /**
     * The layout inflater.
     */
    private LayoutInflater inflater;

    /**
     * Constructor.
     *
     * @param context The context.
     */
    public OfferListAdapter(BaseActivity context)
    {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Both holder types inflate the same row layout; only the binding differs.
        View view = inflater.inflate(R.layout.layout_my_offers_item, parent, false);
        // Relies on getItemViewType returning the enum ordinal; every value other than the loyalty
        // one gets a shop holder.
        if (viewType == AbstractOfferViewItem.ListItemType.LOYALTY_OFFER_LIST_ITEM.ordinal())
        {
            return new LoyaltyOfferViewItem.LoyaltyOfferViewHolder(view);
        } else
        {
            return new ShopOfferViewItem.ShopOfferViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final AbstractOfferViewItem item = items.get(position);
        item.bind(holder);
    }

    @Override
    public int getItemViewType(int position)
    {
        return items.get(position).getListItemType().ordinal();
    }

    @Override
    public long getItemId(int position)
    {
        // The item's hashCode serves as its id, so two items with equal hash codes get the same
        // id.
        return items.get(position).hashCode();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * To set the offers to the list.
     */
    public void setOffers(List<AbstractOfferViewItem> offers)
    {
        // The offers are copied into the adapter's own list, so later changes to the caller's list
        // show only after another setOffers call.
        this.items.clear();
        this.items.addAll(offers);
        notifyDataSetChanged();
    }
}
