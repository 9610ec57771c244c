/*
 * Runs the second half of fadeOutThenPopulate: once the fade to zero alpha ends, it detaches
 * itself, clears the view's fadeOutAnimator, then rebuilds the grid from the stored badge map.
 */
package com.telnono.motoristphoenix.ui.badges.atomicview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

final class FadeOutListener extends AnimatorListenerAdapter {
    final BadgesContainerView view;
    final Map map;

    public final void onAnimationEnd(Animator animation) {
        view.fadeOutAnimator.setListener(null);
        view.fadeOutAnimator = null;
        view.populate(map);
    }

    FadeOutListener(BadgesContainerView view, LinkedHashMap map) {
        this.view = view;
        this.map = map;
    }
}
