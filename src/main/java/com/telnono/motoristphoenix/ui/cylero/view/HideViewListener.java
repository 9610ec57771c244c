/*
 * Hides a view by setting it to GONE once its animation ends, so a fade-out removes the view from
 * layout instead of leaving it transparent.
 */
package com.telnono.motoristphoenix.ui.cylero.view;

import android.view.View;
import android.view.animation.Animation;

final class HideViewListener implements Animation.AnimationListener
{
    final View view;

    HideViewListener(View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
