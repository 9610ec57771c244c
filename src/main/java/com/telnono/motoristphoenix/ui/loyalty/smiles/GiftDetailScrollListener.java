/*
 * Drives the gift detail header as the scroll view moves. It fades the action bar and overlay in
 * and the back button out, and switches the action bar background once the bar is fully opaque. It
 * keeps the no-internet header just below the gift image until that position reaches the action
 * bar's bottom, where the header stays pinned.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.cynovia.sitibv.motorist.R;

/**
 * ViewTreeObserver.OnScrollChangedListener that animates the fade in action bar and moves no internet header.
 */
final class GiftDetailScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    final SmilesGiftDetailActivity activity;
    final ScrollView scrollView;

    GiftDetailScrollListener(SmilesGiftDetailActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = this.scrollView.getScrollY();

        // Alpha is the scroll distance over the gap between the overlay and action bar heights;
        // overlay 600, bar 150 and scrollY 225 give 0.5, and it keeps rising past 1 as scrolling
        // continues.
        float alpha = ((float) scrollY) / (SmilesGiftDetailActivity.getAlphaOverlay(this.activity).getHeight() - SmilesGiftDetailActivity.getActionBar(this.activity).getHeight());
        SmilesGiftDetailActivity.getActionBar(this.activity).setAlpha(alpha);
        SmilesGiftDetailActivity.getAlphaOverlay(this.activity).setAlpha(alpha);
        SmilesGiftDetailActivity.getBackButton(this.activity).setAlpha(1 - alpha);
        // The white bottom-line background appears only once alpha reaches 1; below that the bar
        // has no background.
        SmilesGiftDetailActivity.getActionBar(this.activity).setBackground(alpha < 1 ? null : ContextCompat.getDrawable(this.activity, R.drawable.background_white_bottom_line));

        // Set Y of No internet header
        SmilesGiftDetailActivity.getNoInternetContainer(this.activity).setY(scrollY >= SmilesGiftDetailActivity.getActionBar(this.activity).getBottom() ?
                SmilesGiftDetailActivity.getActionBar(this.activity).getBottom() :
                SmilesGiftDetailActivity.getGiftImage(this.activity).getBottom() - SmilesGiftDetailActivity.getNoInternetHeader(this.activity).getHeight() - scrollY);
    }
}
