package com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;

import java.util.Date;

/**
 * Base item for the my offers list.
 */
public abstract class AbstractOfferViewItem
{

    /**
     * Each of the view types that is supported.
     */
    public enum ListItemType
    {
        /**
         * OfferListAdapter uses the ordinal of these constants as the RecyclerView view type, so
         * reordering them changes which holder class is built for each type.
         */
        LOYALTY_OFFER_LIST_ITEM, SHOP_OFFER_LIST_ITEM
    }

    /**
     * The type of views available to show the offers.
     */
    public enum ViewType
    {
        /**
         * Decides which analytics event openDetails sends, card clicks on the dashboard or item
         * opens in the offer list.
         */
        DashboardCard, OfferList
    }

    /**
     * The view type.
     */
    protected ViewType viewType;

    /**
     * Constructor.
     *
     * @param viewType The view type.
     */
    public AbstractOfferViewItem(ViewType viewType)
    {
        // Kept for the subclasses; it is not used when building or binding views.
        this.viewType = viewType;
    }

    /**
     * To get the list item type.
     *
     * @return the {@link ListItemType}.
     */
    public abstract ListItemType getListItemType();

    /**
     * to create the view for this class.
     *
     * @param layoutInflater the {@link LayoutInflater}.
     * @param container      the {@link ViewGroup}.
     * @return the {@link View}.
     */
    public abstract View createView(LayoutInflater layoutInflater, ViewGroup container);

    /**
     * Open the item clicked.
     *
     * @param context The context.
     */
    public abstract void openDetails(Context context);

    /**
     * Open the item from a deep link.
     *
     * @param context The context.
     */
    public abstract void openFromDeepLink(MyOffersActivity context);

    /**
     * Get the end date for the offer.
     *
     * @return the {@link Date}.
     */
    public abstract Date getEndDate();

    /**
     * Get the start date of the offer.
     *
     * @return the {@link Date}.
     */
    public abstract Date getStartDate();

    /**
     * Get the current offer.
     *
     * @return the offer.
     */
    public abstract Object getOffer();

    /**
     * To bind a recycler view holder.
     *
     * @param viewHolder the {@link RecyclerView.ViewHolder}.
     */
    public abstract void bind(final RecyclerView.ViewHolder viewHolder);
}
