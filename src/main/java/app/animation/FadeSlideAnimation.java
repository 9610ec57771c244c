package app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * This is used to animate the location filter
 */
public final class FadeSlideAnimation extends Animation {

    private View mBlackOut;

    private LinearLayout mLocationContainer;

    private Boolean mFadeIn;

    /**
     * Filters animation
     *
     * @param blackOut          Black out view to animate
     * @param locationContainer Container layout that holds the filters
     * @param duration          duration in millis of the animation
     * @param fadeIn            whether to fade in or fade out
     */
    public FadeSlideAnimation(View blackOut, LinearLayout locationContainer, Long duration, Boolean fadeIn, Animation.AnimationListener animationListener) {
        mBlackOut = blackOut;
        mLocationContainer = locationContainer;
        mFadeIn = fadeIn;
        setAnimationListener(animationListener);
        setDuration(duration);
    }

    /**
     * Slides the container and fades the black out view
     *
     * @param interpolatedTime current interpolation time
     * @param transformation   current transformation used
     */
    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        if (mFadeIn) {
            // Fade in moves the container from just below the black-out view's bottom edge up by
            // its own height. With heights 1000 and 200 at t=0.5, y is 900. The black-out alpha
            // rises to a maximum of 0.5.
            mLocationContainer.setY(mBlackOut.getHeight() - (mLocationContainer.getHeight() * interpolatedTime));
            mBlackOut.setAlpha((float) (0.5 * interpolatedTime));
        } else {
            // Fade out runs the same path in reverse, from y = 800 down to 1000 with those
            // heights, while the alpha falls from 0.5 to 0.
            mLocationContainer.setY(mBlackOut.getHeight() - mLocationContainer.getHeight() + (mLocationContainer.getHeight() * interpolatedTime));
            mBlackOut.setAlpha((float) (0.5 - (0.5 * interpolatedTime)));
        }
    }
}
