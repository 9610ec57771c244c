/*
 * Image button that slides up from below its own bottom edge and back down. It starts invisible
 * and disabled, and after the first layout it is pushed down by its height plus its bottom margin
 * so it sits off screen. show and hide use the enabled flag as the shown or hidden state, cancel
 * any slide still running, and animate translationY to 0 or back to that off-screen offset.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

public class BackToTopButton extends AppCompatImageView {

    /**
     * The slide currently running, kept so the next show or hide can cancel it before starting its
     * own.
     */
    private ViewPropertyAnimator animator;

    private void init() {
        setVisibility(View.INVISIBLE);
        setEnabled(false);
        setImageResource(R.drawable.drive_leaderboard_back_to_top_icon);

        // Height and layout params are only known after layout, so the off-screen offset is
        // computed then; cancelling first keeps a slide started before layout from overriding it.
        ViewUtils.runAfterLayout(this, new Runnable() {
            @Override
            public void run() {
                cancelAnimation();

                // Expects margin layout params from the parent. Example: a 48 px tall button with
                // a 16 px bottom margin is moved down 64 px.
                setTranslationY(getHeight() + ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin);
            }
        });
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public BackToTopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BackToTopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BackToTopButton(Context context) {
        super(context);
        init();
    }

    public final void hide() {
        // Enabled doubles as the shown flag, so a second hide in a row does nothing.
        if (isEnabled()) {
            setEnabled(false);

            cancelAnimation();

            animator = animate().translationY(getHeight() + ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin);
            animator.start();
        }
    }

    public final void show() {
        if (!isEnabled()) {
            setEnabled(true);

            cancelAnimation();

            // Only show sets the view visible; hide leaves it visible but translated off screen.
            setVisibility(View.VISIBLE);
            animator = animate().translationY(0.0f);
            animator.start();
        }
    }
}
