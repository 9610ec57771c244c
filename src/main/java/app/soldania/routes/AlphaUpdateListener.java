/*
 * Applies each animated float value as the alpha of the holder's sync indicator text, overlay and
 * icon at once, so the three views fade together.
 */
package app.soldania.routes;

import android.animation.ValueAnimator;

final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RouteViewHolder holder;

    AlphaUpdateListener(RouteViewHolder routeHolder) {
        this.holder = routeHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value is cast to Float, so the animator must be built with float values.
        float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        RouteViewHolder info = this.holder;
        RouteViewHolder.getSyncIndicatorText(info).setAlpha(alpha);
        RouteViewHolder.getSyncIndicatorOverlay(info).setAlpha(alpha);
        RouteViewHolder.getSyncIndicatorIcon(info).setAlpha(alpha);
    }
}
