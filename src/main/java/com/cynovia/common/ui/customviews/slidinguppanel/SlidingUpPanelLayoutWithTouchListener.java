package com.cynovia.common.ui.customviews.slidinguppanel;

/**
 * Listener for the drag of the {@link SlidingUpPanelLayout}
 *
 */
public interface SlidingUpPanelLayoutWithTouchListener
{

    /**
     * Called when the panel is being dragged up or down.
     */
    void onPanelDragged();

}
