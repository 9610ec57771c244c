/*
 * Animation listener for CountryLanguageActivity. When an animation ends, it hides the legal
 * container and legal panel through the activity's static accessors. Start and repeat events do
 * nothing.
 */
package com.cynovia.common.ui.start;

import android.view.View;
import android.view.animation.Animation;

final class CountryLanguageAnimationListener implements Animation.AnimationListener {

    final CountryLanguageActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE removes the container from layout, while the panel becomes INVISIBLE and keeps its
        // space.
        CountryLanguageActivity.getLegalContainer(activity).setVisibility(View.GONE);
        CountryLanguageActivity.getLegalPanel(activity).setVisibility(View.INVISIBLE);
    }

    CountryLanguageAnimationListener(CountryLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
