/*
 * Slides the home offers badge sideways by its own width, either in from that offset or out to it,
 * as a Runnable that HomeActivity queues after layout.
 */
package com.telnono.motoristphoenix.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.cynovia.common.util.ViewUtils;

final class OffersBadgeAnimator implements Runnable
{
    final HomeActivity activity;
    final boolean show;

    OffersBadgeAnimator(HomeActivity homeActivity, boolean show)
    {
        activity = homeActivity;
        this.show = show;
    }

    @Override
    public void run()
    {
        // Showing animates from the badge width to 0, and hiding animates from 0 to the width.
        // Example with a 120 px badge: show runs 120 to 0, and hide runs 0 to 120.
        float translations[] = new float[2];
        float endTranslation = 0f;
        translations[0] = show ? (float)HomeActivity.getOffersBadge(activity).getWidth() : 0f;
        if (!show)
        {
            endTranslation = (float)HomeActivity.getOffersBadge(activity).getWidth();
        }
        translations[1] = endTranslation;
        ObjectAnimator animator = ObjectAnimator.ofFloat(HomeActivity.getOffersBadge(activity), View.TRANSLATION_X, translations);
        animator.setDuration(300L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                if(show)
                {
                    // The badge becomes visible as the slide-in starts and, on hide, is hidden
                    // only once the slide-out has ended, so it stays on screen during either
                    // motion.
                    HomeActivity.getOffersBadge(activity).setVisibility(ViewUtils.toVisibility(true));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                if(!show)
                {
                    HomeActivity.getOffersBadge(activity).setVisibility(ViewUtils.toVisibility(false));
                }
            }
        });
        animator.start();
    }
}
