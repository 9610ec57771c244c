package com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters;

import android.view.View;

import com.cynovia.common.ui.customviews.PhoenixImageView;

/**
 * The image loading listener for the pager.
 */
final class PagerImageLoadingListener implements PhoenixImageView.ImageLoaderListener
{

    /**
     * The current view holder.
     */
    final LoyaltyOfferViewItem.PagerViewHolder viewHolder;

    /**
     * Constructor.
     *
     * @param holder The holder.
     */
    PagerImageLoadingListener(LoyaltyOfferViewItem.PagerViewHolder holder)
    {
        this.viewHolder = holder;
    }

    @Override
    public void imageLoadingChange(boolean loading)
    {
        // True means loading is in progress, so the progress layout is hidden until the image
        // finishes.
        viewHolder.progressLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
