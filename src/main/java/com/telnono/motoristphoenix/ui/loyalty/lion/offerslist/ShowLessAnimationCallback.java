/*
 * Drives the banner header while the large subtitle expands. The container is hidden as the
 * animation starts. At the end it is shown, the plain subtitle is hidden, the button gets its
 * show-less label and the expanded flag is flipped.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import android.view.View;

import com.cynovia.common.T;

import listeners.AnimationCallbacks;

final class ShowLessAnimationCallback implements AnimationCallbacks
{

    final BannerOffersAdapter.BannerHeaderViewHolder holder;

    @Override
    public final void onAnimationCancel()
    {
    }

    @Override
    public final void onAnimationStart()
    {
        holder.largeSubtitleContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationEnd()
    {
        holder.subtitle.setVisibility(View.INVISIBLE);
        holder.largeSubtitleContainer.setVisibility(View.VISIBLE);
        holder.showMoreButton.setText(T.loyaltyLionDailyOffers.showLessButton);
        // Flips the flag that onClick left unchanged when it started the expand.
        BannerOffersAdapter.BannerHeaderViewHolder.setExpanded(holder, !BannerOffersAdapter.BannerHeaderViewHolder.isExpanded(holder));
    }

    ShowLessAnimationCallback(BannerOffersAdapter.BannerHeaderViewHolder bannerheaderviewholder)
    {
        holder = bannerheaderviewholder;
    }
}
