package com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters;

import android.view.View;

import com.cynovia.common.ui.customviews.PhoenixImageView;

/**
 * Listener for shop offers image loading.
 */
final class ShopOfferImageLoadingListener implements PhoenixImageView.ImageLoaderListener
{

    /**
     * The progress layout.
     */
    final View progressLayout;

    /**
     * Constructor
     *
     * @param progressLayout The progress layout.
     */
    ShopOfferImageLoadingListener(View progressLayout)
    {
        this.progressLayout = progressLayout;
    }

    @Override
    public void imageLoadingChange(boolean loading)
    {
        // True means loading, so the progress layout is hidden until the image finishes.
        progressLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
