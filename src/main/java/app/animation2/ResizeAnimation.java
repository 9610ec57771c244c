/*
 * Animates a view's height and its left, top and right padding over 500 ms, growing them to double
 * or shrinking them to half of the values captured by saveInitialSizes. That method must run
 * before the animation starts, since every frame scales from those saved values; bottom padding
 * stays at its saved value.
 */
package app.animation2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ResizeAnimation extends Animation {

    private View view;

    private int height;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private double growFactor;

    public ResizeAnimation(final View view) {
        this.view = view;
        setDuration(500);
    }

    public final void saveInitialSizes(final boolean isMenuOpen) {
        this.height = this.view.getHeight();
        this.paddingLeft = this.view.getPaddingLeft();
        this.paddingTop = this.view.getPaddingTop();
        this.paddingRight = this.view.getPaddingRight();
        this.paddingBottom = this.view.getPaddingBottom();
        // Example: height 100 with isMenuOpen true reaches 100 + 100·1·1 = 200 at the end; with
        // false it reaches 100 + (int)(100·1·−0.5) = 50.
        this.growFactor = (isMenuOpen ? 1 : -0.5);
    }
    @Override
    protected final void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = height + (int) (this.height * interpolatedTime * growFactor);
        view.setLayoutParams(layoutParams);
        view.setPadding(paddingLeft + (int) (paddingLeft * interpolatedTime * growFactor), paddingTop + (int) (paddingTop * interpolatedTime * growFactor), paddingRight + (int) (paddingRight * interpolatedTime * growFactor), paddingBottom);
    }

}
