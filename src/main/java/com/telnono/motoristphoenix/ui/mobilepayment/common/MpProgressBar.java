/*
 * A determinate progress bar for step-by-step flows, with progress on a 0 to 100 scale.
 * setTotalSteps sets the number of steps. setCurrentStep and animateToStep fill the bar to the
 * share of steps reached, animating over 200 ms unless told not to.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.common;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import com.cynovia.sitibv.motorist.R;

public class MpProgressBar extends ProgressBar
{

    /**
     * Must be set before any step call; while it is 0, the check in animateToStep fails for
     * non-negative steps, so nothing happens and the division is never reached.
     */
    private int totalSteps;

    @SuppressWarnings("unused")
    public MpProgressBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    @SuppressWarnings("unused")
    public MpProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initStyle();
    }

    @SuppressWarnings("unused")
    public MpProgressBar(Context context)
    {
        super(context);
        initStyle();
    }

    private void initStyle()
    {
        setIndeterminate(false);
        setMax(100);
        setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.mp_progress_bar));
    }

    public final void setTotalSteps(int totalSteps)
    {
        this.totalSteps = totalSteps;
    }

    public final void setCurrentStep(int stepNumber)
    {
        animateToStep(stepNumber, true);
    }

    public final void animateToStep(int stepNumber, boolean animate)
    {
        // Steps are zero-based; a step equal to or above totalSteps is ignored.
        if (stepNumber < this.totalSteps)
        {
            // For example, with 4 steps, step 1 gives 2*100/4 = 50 and step 3 gives 100; with 3
            // steps, step 0 gives 33 by integer division.
            int value = (stepNumber + 1) * 100 / this.totalSteps;
            if (animate)
            {
                // The animation starts from the current progress, so moving back to an earlier
                // step animates downward too.
                ProgressAnimation anim = new ProgressAnimation(getProgress(), value);
                anim.setDuration(200);
                startAnimation(anim);
            }
            else
            {
                setProgress(value);
            }
        }
    }

    private class ProgressAnimation extends Animation
    {
        private int fromValue;
        private int toValue;

        public ProgressAnimation(int fromValue, int toValue)
        {
            this.fromValue = fromValue;
            this.toValue = toValue;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation)
        {
            super.applyTransformation(interpolatedTime, transformation);
            // Linear blend between the two values; for example, from 25 to 75 at time 0.5 gives
            // 50.
            final float progressValue = fromValue + (toValue - fromValue) * interpolatedTime;
            MpProgressBar.this.setProgress((int) progressValue);
        }
    }
}
