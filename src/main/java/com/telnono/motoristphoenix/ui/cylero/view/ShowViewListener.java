/*
 * Makes the animated view VISIBLE when its animation reports a start. This pairs with
 * HideViewListener, so a fade-in can reveal a view that an earlier fade-out left GONE.
 */
package com.telnono.motoristphoenix.ui.cylero.view;

import android.view.View;
import android.view.animation.Animation;

final class ShowViewListener implements Animation.AnimationListener
{
    final View view;

    ShowViewListener(View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
