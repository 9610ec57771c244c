/*
 * Tab-style text view that, while loading, draws a translucent black bar along its bottom edge
 * whose opacity follows a repeating one-second Animation. startLoadingAnimation records the text,
 * sets the loading flag and replaces any running animation; each animation frame updates alpha1 to
 * alpha3 and invalidates, and onDraw paints the bar from alpha1 before the TextViewStateManager
 * draws. stopLoadingAnimation clears the flag and animation and restores the recorded text.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.cynovia.common.util.AnimationEndListener;
import com.cynovia.mgcommon.ui.customview.MGTextView;

import geometry.GeometryUtils;

public class PhoenixTextViewTab extends MGTextView {

    private Paint paint = new Paint();

    /**
     * Opacity levels between 0.2 and 0.5, updated by the animation in staggered windows of 0.2 of
     * a cycle.
     */
    private float alpha1 = 0.2f;
    private float alpha2 = 0.2f;
    private float alpha3 = 0.2f;
    protected TextViewStateManager textViewStateManager;
    private boolean loading = false;
    private String savedText;

    public PhoenixTextViewTab(Context context) {
        super(context);
        initView(context, null, 0);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyle) {
        super.initView(context, attrs, defStyle);
        this.textViewStateManager = new TextViewStateManager(this, attrs);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            paint.setColor(0xff000000);
            int middleX = getWidth() / 2;
            int middleY = getHeight() / 2;

            // Scales alpha1 to 0..255 and moves it into the top byte with RGB zero, so alpha1 0.2
            // gives 51, black at about 20% opacity.
            int a = (int) (255 * alpha1);
            int color = a << 24;
            paint.setColor(color);
            // Draws the bar along the bottom edge in the view's local coordinates.
            canvas.drawRect(0, getHeight() - 10, getWidth(), getHeight(), paint);
        }
        textViewStateManager.onDraw(canvas);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        if (background != null) {
            stopLoadingAnimation();
        }
    }

    public void startLoadingAnimation() {
        setLoading(true);
        savedText = getText().toString();
        Animation animation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each 0.2 slice of the cycle is rescaled to 0..1 by multiplying by 5, e.g. time
                // 0.3 gives (0.3-0.2)*5 = 0.5; from 0.8 to 1.0 no level changes and the frame only
                // invalidates.
                if (interpolatedTime < 0.2f) {
                    setAlpha1(handle(0.2f, 0.5f, (interpolatedTime - 0f) * 5f));
                } else if (interpolatedTime < 0.4f) {
                    setAlpha1(handle(0.5f, 0.2f, (interpolatedTime - 0.2f) * 5f));
                    setAlpha2(handle(0.2f, 0.5f, (interpolatedTime - 0.2f) * 5f));
                } else if (interpolatedTime < 0.6f) {
                    setAlpha2(handle(0.5f, 0.2f, (interpolatedTime - 0.4f) * 5f));
                    setAlpha3(handle(0.2f, 0.5f, (interpolatedTime - 0.4f) * 5f));
                } else if (interpolatedTime < 0.8f) {
                    setAlpha3(handle(0.5f, 0.2f, (interpolatedTime - 0.6f) * 5f));
                }
                invalidate();
            }

            private float handle(float start, float end, float value) {
                return GeometryUtils.interpolate(end, start, value, start);
            }
        };
        animation.setDuration(1000);
        // The very large repeat count keeps the bar animating until stopLoadingAnimation or a new
        // start clears it.
        animation.setRepeatCount(100000000);
        Animation previous = getAnimation();
        if (previous != null) {
            // Clearing a running animation can fire its end callback, so the old listener is
            // removed first to keep it from ending the loading state just set.
            previous.setAnimationListener(null);
        }
        clearAnimation();
        startAnimation(animation);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                stopLoadingAnimation();
            }
        });
    }

    public void stopLoadingAnimation() {
        // loading is set false before clearAnimation, so if clearing fires the end listener, its
        // nested call here finds loading false and returns.
        if (loading) {
            setLoading(false);
            clearAnimation();
            setText(savedText);
        }
    }

    public PhoenixTextViewTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PhoenixTextViewTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    void setAlpha1(float alpha1) {
        this.alpha1 = alpha1;
    }

    void setAlpha2(float alpha2) {
        this.alpha2 = alpha2;
    }

    void setAlpha3(float alpha3) {
        this.alpha3 = alpha3;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
