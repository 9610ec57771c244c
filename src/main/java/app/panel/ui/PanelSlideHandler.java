/*
 * Relays sliding-panel events to the fragment's PanelListener and ties view transparency and
 * scrolling to the panel's position. As the panel opens, the read-more button fades in while both
 * text parts and the video container fade out. Collapsing the panel turns off scrolling, and
 * expanding it turns scrolling back on.
 */
package app.panel.ui;

import android.view.View;

import com.cynovia.common.ui.customviews.slidinguppanel.SlidingUpPanelLayout;

import app.whatsnew.ui.WhatsNewContentFragment;

/**
 * Handles panel slide movement
 */
public final class PanelSlideHandler implements SlidingUpPanelLayout.PanelSlideListener {

    private WhatsNewContentFragment.PanelListener mPanelController;

    private WhatsNewContentFragment.WhatsNewViews mViews;

    /**
     * Allows to handle panel slide on the layout
     *
     * @param views           The views used
     * @param panelController The controller to handle panel events
     */
    public PanelSlideHandler(WhatsNewContentFragment.WhatsNewViews views, WhatsNewContentFragment.PanelListener panelController) {
        mViews = views;
        mPanelController = panelController;
    }


    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        mPanelController.onPanelSlide(slideOffset);
        // The faded views use the complement of the offset. For example, at offset 0.25 the button
        // alpha is 0.25 and the other three are 0.75; at 1 the button is opaque and the others are
        // invisible.
        float panelAlpha = (1 - slideOffset);
        mViews.readMoreButton.setAlpha(slideOffset);
        mViews.readMorePartOne.setAlpha(panelAlpha);
        mViews.readMorePartTwo.setAlpha(panelAlpha);
        mViews.videoContainer.setAlpha(panelAlpha);
    }

    @Override
    public final void onPanelCollapsed(View panel) {
        // Scrolling is switched off before the listener hears about the collapse.
        mViews.scrollView.setScrollEnabled(false);
        mPanelController.onPanelCollapsed();
    }

    @Override
    public final void onPanelExpanded(View panel) {
        mViews.scrollView.setScrollEnabled(true);
        mPanelController.onPanelExpanded();
    }

    /**
     * Reaching the anchored state changes neither the views nor the listener.
     */
    @Override
    public final void onPanelAnchored(View panel) {

    }
}
