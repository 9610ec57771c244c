package com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard;

import android.view.ViewGroup;

/**
 * Runnable executed after the loyalty card layout is done.
 */
final class CardLayoutTask implements Runnable
{
    /**
     * The top bar height.
     */
    final int topBarHeight;
    /**
     * The offset to be applied for the scroll.
     */
    final int offsetPx;
    /**
     * The ref to the owner fragment.
     */
    final LionLoyaltyCardFragment fragment;

    /**
     * Constructor of the task.
     *
     * @param topBarHeight The top bar height retrieved from resources.
     * @param offsetPx The offset applied to the top before scrolling.
     */
    CardLayoutTask(LionLoyaltyCardFragment fragment, int topBarHeight, int offsetPx) {
        this.fragment = fragment;
        this.topBarHeight = topBarHeight;
        this.offsetPx = offsetPx;
    }

    @Override
    public final void run()
    {
        // Calculate pixels to scroll until the recycler finally reaches its position.
        int cardHeight = this.fragment.getEmptyCardView().getHeight();
        int cardWidth = this.fragment.getEmptyCardView().getWidth();
        int cardViewWidth = this.fragment.getCardView().getWidth();
        int cardViewHeight = this.fragment.getCardView().getHeight();
        int cardViewContentY = (int) this.fragment.getCardViewContent().getY();
        int cardContainerY = (int) this.fragment.getCardContainer().getY();
        int cardIconContainerY = (int) this.fragment.getCardIconContainer().getY();
        int barcodeContainerY = (int) this.fragment.getBarcodeContainer().getY();
        int barcodeContainerHeight = this.fragment.getBarcodeContainer().getHeight();
        // The top margin is counted twice, on the assumption that the bottom margin equals the top
        // one.
        int barcodeImageSpace = this.fragment.getBarcodeImage().getHeight() + 2*((ViewGroup.MarginLayoutParams)this.fragment.getBarcodeImage().getLayoutParams()).topMargin;
        int rowRewardY = (int) this.fragment.getRowRewardActivation().getY();
        // The scroll range over which the card collapses. Example: a row at y 900, a top bar of
        // 168 and an offset of 300 give 432px.
        int maxScroll = rowRewardY - this.topBarHeight - this.offsetPx;
        // Calculate the total height of the container which has the card and rows activation below.
        int totalHeight = this.fragment.getCardContainer().getHeight() + this.fragment.getRowRewardActivation().getHeight();
        // This is the point where the fragment's adapter stops being null.
        this.fragment.setRewardsAdapter(new LionCardAdapter(totalHeight, this.fragment.getPresenter()));
        this.fragment.getRewardsList().setAdapter(this.fragment.getRewardsAdapter());
        this.fragment.getRewardsList().addOnScrollListener(new CardScrollListener(this, maxScroll, cardWidth, cardHeight, cardViewWidth, cardViewHeight, cardContainerY, cardViewContentY, cardIconContainerY, barcodeContainerY, barcodeImageSpace, barcodeContainerHeight, rowRewardY));
    }
}
