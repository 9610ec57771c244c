package com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for the card and content on the loyalty card screen
 */
final class CardScrollListener extends RecyclerView.OnScrollListener
{
    /**
     * The layout task to be used in order to retrieve the actual elements.
     */
    final CardLayoutTask layoutTask;
    /**
     * The maximum scroll available.
     */
    final int maxScroll;
    /**
     * The original card width.
     */
    final int cardWidth;
    /**
     * The original card height.
     */
    final int cardHeight;
    /**
     * The original card view width.
     */
    final int cardViewWidth;
    /**
     * The original card view height.
     */
    final int cardViewHeight;
    /**
     * The original card container y position.
     */
    final int cardContainerY;
    /**
     * The original card view content y position.
     */
    final int cardViewContentY;
    /**
     * The original card icon container y position.
     */
    final int cardIconContainerY;
    /**
     * The original barcode container y position.
     */
    final int barcodeContainerY;
    /**
     * The space taken by the barcode image, including its margins.
     */
    final int barcodeImageSpace;
    /**
     * The total height of the barcode container.
     */
    final int barcodeContainerHeight;
    /**
     * The row reward activation y position
     */
    final int rowRewardY;

    /**
     * The total amount of pixels scrolled.
     */
    private int totalScrolled;

    /**
     * Constructor of the listener
     *
     * @param layoutTask The layout task.
     * @param maxScroll The max scroll available
     *
     */
    CardScrollListener(CardLayoutTask layoutTask, int maxScroll, int cardWidth, int cardHeight, int cardViewWidth, int cardViewHeight, int cardContainerY, int cardViewContentY, int cardIconContainerY, int barcodeContainerY, int barcodeImageSpace, int barcodeContainerHeight, int rowRewardY) {
        this.layoutTask = layoutTask;
        this.maxScroll = maxScroll;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.cardViewWidth = cardViewWidth;
        this.cardViewHeight = cardViewHeight;
        this.cardContainerY = cardContainerY;
        this.cardViewContentY = cardViewContentY;
        this.cardIconContainerY = cardIconContainerY;
        this.barcodeContainerY = barcodeContainerY;
        this.barcodeImageSpace = barcodeImageSpace;
        this.barcodeContainerHeight = barcodeContainerHeight;
        this.rowRewardY = rowRewardY;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        // Increase the total scrolled; the value applied to the views is capped at the max scroll
        this.totalScrolled += dy;
        // Only the applied value is capped. totalScrolled keeps the raw sum, so scrolling back
        // only starts to restore the views once the excess has been undone. Example with maxScroll
        // 600 and 900px scrolled: the views stay fully collapsed until 300px has been scrolled
        // back.
        int scrolled = this.totalScrolled > maxScroll ? maxScroll : this.totalScrolled;

        // Get the layout params for the empty card view (which is essentially its width and height) and modify them according to our needs.
        ViewGroup.LayoutParams layoutParams = this.layoutTask.fragment.getEmptyCardView().getLayoutParams();

        // Modify the width and height of the empty card view
        layoutParams.width = this.cardWidth + scrolled;
        // Example with scrolled 300: the empty card grows 300px wider and 200px shorter.
        layoutParams.height = (int) (this.cardHeight - (scrolled/1.5));

        this.layoutTask.fragment.getEmptyCardView().setLayoutParams(layoutParams);
        // Get the layout params for the actual card view (which is essentially its width and height) and modify them according to our needs.
        layoutParams = this.layoutTask.fragment.getCardView().getLayoutParams();

        // Modify the width and height of the actual card view
        layoutParams.width = (int) (this.cardViewWidth +  scrolled/1.5);
        // Example with scrolled 300: the card view grows 200px wider and 120px taller.
        layoutParams.height =  (int) (this.cardViewHeight + scrolled/2.5);

        this.layoutTask.fragment.getCardView().setLayoutParams(layoutParams);

        // Move the container which has the card view and card view content within
        this.layoutTask.fragment.getCardContainer().setY(this.cardContainerY - scrolled/2);
        // Move the content which has the icon and code inside
        this.layoutTask.fragment.getCardViewContent().setY(this.cardViewContentY - scrolled/(float)1.5);
        // Move the container which has the icon
        this.layoutTask.fragment.getCardIconContainer().setY(this.cardIconContainerY + scrolled/2);
        // Move the container which has the barcode
        this.layoutTask.fragment.getBarcodeContainer().setY((float) (this.barcodeContainerY - ((this.maxScroll/2.5 + this.cardViewHeight)/2.0/2.0 - this.barcodeImageSpace/2)*(scrolled/(float)this.maxScroll)));
        // Get the layout params for the barcode container and modify them according to our needs.
        layoutParams = this.layoutTask.fragment.getBarcodeContainer().getLayoutParams();
        // Modify the height of the barcode container
        layoutParams.height = (int) (this.barcodeContainerHeight - (this.barcodeContainerHeight - this.barcodeImageSpace)*(scrolled/(float)this.maxScroll));
        this.layoutTask.fragment.getBarcodeContainer().setLayoutParams(layoutParams);
        // Fade out the card icon and card code
        float alpha = 1f - (scrolled*2f)/(float)this.maxScroll;
        this.layoutTask.fragment.getCardIconContainer().setAlpha(alpha > 0f ? alpha : 0f);
        this.layoutTask.fragment.getCardCodeText().setAlpha(alpha > 0f ? alpha : 0f);

        // Finally also move the row reward activation view so it stays on top of the recycler view
        this.layoutTask.fragment.getRowRewardActivation().setY(this.rowRewardY - scrolled);
    }
}
