/*
 * Animator listener for showing the view selector: at animation start it makes the selector
 * visible and enables the atomic and list buttons, reversing BadgesHideAnimationListener.
 */
package com.telnono.motoristphoenix.ui.badges;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class BadgesShowAnimationListener extends AnimatorListenerAdapter {

    final BadgesActivity activity;

    @Override
    public final void onAnimationStart(Animator animation) {
        BadgesActivity.getViewSelector(this.activity).setVisibility(View.VISIBLE);
        BadgesActivity.getAtomicButton(this.activity).setEnabled(true);
        BadgesActivity.getListButton(this.activity).setEnabled(true);
    }

    BadgesShowAnimationListener(BadgesActivity activity) {
        super();
        this.activity = activity;
    }
}
