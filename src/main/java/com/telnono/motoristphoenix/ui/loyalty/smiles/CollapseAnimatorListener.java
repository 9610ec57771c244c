/*
 * Hides the terms-and-conditions text once a collapse animation ends, so the view becomes GONE
 * only after its height has animated down.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * AnimatorListenerAdapter that hides the terms and conditions content view.
 */
final class CollapseAnimatorListener extends AnimatorListenerAdapter {

    final SmilesGiftDetailActivity activity;

    CollapseAnimatorListener(SmilesGiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SmilesGiftDetailActivity.getTermsContent(this.activity).setVisibility(View.GONE);
    }
}
