/*
 * Once a preceding animation ends, starts a one-second fade of the holder's sync indicator views
 * from fully opaque to transparent, then shows the secondary text view. The new animator is stored
 * on the holder while it runs and is set back to null when it finishes.
 */
package app.soldania.routes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

final class FadeOutAnimatorListener extends AnimatorListenerAdapter {
    final RouteViewHolder holder;

    FadeOutAnimatorListener(RouteViewHolder routeHolder) {
        super();
        this.holder = routeHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        RouteViewHolder route = holder;
        float[] values = new float[2];
        values[0] = 1f;
        values[1] = 0f;
        RouteViewHolder.setSyncAnimator(route, ValueAnimator.ofFloat(values));
        RouteViewHolder.getSyncAnimator(route).setDuration(1000L);
        // An accelerate interpolator with factor 4 keeps the views close to full opacity for most
        // of the second and then drops them quickly near the end.
        RouteViewHolder.getSyncAnimator(route).setInterpolator(new AccelerateInterpolator(4.0f));
        RouteViewHolder.getSyncAnimator(route).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (Float) valueAnimator.getAnimatedValue();
                RouteViewHolder.getSyncIndicatorText(holder).setAlpha(alpha);
                RouteViewHolder.getSyncIndicatorOverlay(holder).setAlpha(alpha);
                RouteViewHolder.getSyncIndicatorIcon(holder).setAlpha(alpha);
            }
        });
        RouteViewHolder.getSyncAnimator(route).addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                RouteViewHolder.getSecondaryTextView(holder).setVisibility(View.VISIBLE);
                // Clearing the stored animator here means the holder only references an animator
                // while a fade is actually running.
                RouteViewHolder.setSyncAnimator(holder, null);
            }
        });
        RouteViewHolder.getSyncAnimator(route).start();
    }
}
