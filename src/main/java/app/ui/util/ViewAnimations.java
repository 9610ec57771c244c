/*
 * Runs one-shot view animations of two kinds. Slide, rotate and fade use the view's View.animate()
 * animator. Expand and collapse instead run a ValueAnimator that rewrites the layout height on
 * every frame. Where callbacks are taken, the listener comes from listener(), which forwards
 * start, end and cancel, and can run an end action just before the end callback. The class keeps
 * no state, and rotate and fadeIn report nothing.
 */
package app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import listeners.AnimationCallbacks;

/**
 * Small view animations: slide sideways, expand and collapse a panel, rotate an arrow, fade in and
 * out; the callbacks (may be null) hear when each starts and ends.
 */
public final class ViewAnimations {

    /**
     * In milliseconds; shared by rotate, fadeIn and fadeOut.
     */
    private static final long FADE_DURATION = 300;

    private ViewAnimations() {
    }

    /** Slides the view to the given horizontal translation. */
    public static void slideX(View view, float toX, long duration, AnimationCallbacks callbacks) {
        view.animate().translationX(toX).setDuration(duration).setListener(listener(callbacks, null)).start();
    }

    /** Shows a gone view and grows it from 0 to its full height (alpha from fromAlpha to 1). */
    public static void expand(final View view, long duration, Interpolator interpolator, float fromAlpha, AnimationCallbacks callbacks) {
        // Measures at the parent's exact width with unbounded height, giving the full wrap height.
        // The parent must already be laid out, since an unlaid parent reports width 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        // Height drops to 0 before the view turns visible, so it never flashes at full size.
        view.getLayoutParams().height = 0;
        view.setAlpha(fromAlpha);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        final float startAlpha = fromAlpha;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                // On the last frame the height becomes WRAP_CONTENT, so later content changes
                // still resize the view. Before that, a target of 200 px at fraction 0.25 gives 50
                // px.
                view.getLayoutParams().height = fraction >= 1f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * fraction);
                // Alpha rises linearly to 1; fromAlpha 0.5 at fraction 0.5 gives 0.75.
                view.setAlpha(startAlpha + (1f - startAlpha) * fraction);
                view.requestLayout();
            }
        });
        animator.addListener(listener(callbacks, null));
        animator.start();
    }

    /** Shrinks the view to 0 height, then hides it (gone). */
    public static void collapse(final View view, long duration, AnimationCallbacks callbacks) {
        // Starts from the last measured height, so the view needs to have been laid out already.
        final int initial = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) (initial * (Float) animation.getAnimatedValue());
                view.requestLayout();
            }
        });
        animator.addListener(listener(callbacks, new Runnable() {
            @Override
            public void run() {
                // Once shrunk, the view is gone and its height returns to WRAP_CONTENT, so a later
                // expand measures it afresh. A cancelled animator also reaches this point, because
                // onAnimationEnd follows onAnimationCancel.
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }));
        animator.start();
    }

    /** Turns the view to the given angle in degrees. */
    public static void rotate(View view, float degrees) {
        view.animate().rotation(degrees).setDuration(FADE_DURATION).start();
    }

    public static void fadeIn(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // View.animate() reuses one animator per view, so clearing the listener stops callbacks
        // left there by an earlier slideX or fadeOut from firing again.
        view.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start();
    }

    /** Fades the view out, then tells the callbacks (which usually refill and fade it in again). */
    public static void fadeOut(View view, AnimationCallbacks callbacks) {
        view.animate().alpha(0f).setDuration(FADE_DURATION).setListener(listener(callbacks, null)).start();
    }

    private static Animator.AnimatorListener listener(final AnimationCallbacks callbacks, final Runnable atEnd) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callbacks != null) {
                    callbacks.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end action runs first, so the callbacks see the final view state.
                if (atEnd != null) {
                    atEnd.run();
                }
                if (callbacks != null) {
                    callbacks.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (callbacks != null) {
                    callbacks.onAnimationCancel();
                }
            }
        };
    }
}
