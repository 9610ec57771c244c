/*
 * Animator listener for hiding the view selector: it disables the atomic and list buttons as the
 * animation starts so they cannot be tapped mid-hide, and removes the selector from layout with
 * GONE only after the animation ends.
 */
package com.telnono.motoristphoenix.ui.badges;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class BadgesHideAnimationListener extends AnimatorListenerAdapter {

    final BadgesActivity activity;

    @Override
    public final void onAnimationStart(Animator animation) {
        BadgesActivity.getAtomicButton(this.activity).setEnabled(false);
        BadgesActivity.getListButton(this.activity).setEnabled(false);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BadgesActivity.getViewSelector(this.activity).setVisibility(View.GONE);
    }

    BadgesHideAnimationListener(BadgesActivity activity) {
        super();
        this.activity = activity;
    }
}
