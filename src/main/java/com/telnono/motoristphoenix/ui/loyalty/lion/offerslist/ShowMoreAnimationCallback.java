/*
 * Drives the banner header while the large subtitle collapses. The plain subtitle reappears at the
 * start. At the end the large subtitle container is hidden, the button gets its show-more label
 * and the expanded flag is flipped back.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import android.view.View;

import com.cynovia.common.T;

import listeners.AnimationCallbacks;

final class ShowMoreAnimationCallback implements AnimationCallbacks
{

    final BannerOffersAdapter.BannerHeaderViewHolder holder;

    @Override
    public final void onAnimationCancel()
    {
    }

    @Override
    public final void onAnimationStart()
    {
        holder.subtitle.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd()
    {
        holder.largeSubtitleContainer.setVisibility(View.INVISIBLE);
        holder.showMoreButton.setText(T.loyaltyLionDailyOffers.showMoreButton);
        // Flipping relies on onClick starting the collapse only while expanded was true.
        BannerOffersAdapter.BannerHeaderViewHolder.setExpanded(holder, !BannerOffersAdapter.BannerHeaderViewHolder.isExpanded(holder));
    }

    ShowMoreAnimationCallback(BannerOffersAdapter.BannerHeaderViewHolder bannerheaderviewholder)
    {
        holder = bannerheaderviewholder;
    }
}
