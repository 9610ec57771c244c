/*
 * Text view that blanks its text while a LoadingAnimationManager animation runs and restores it
 * afterwards. startLoadingAnimation starts the manager before re-setting the current text, so
 * setText stashes it in savedText; stopLoadingAnimation stops the manager before putting savedText
 * back, so setText shows it instead of stashing again. onDraw paints the manager's overlay and the
 * TextViewStateManager.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.cynovia.common.ui.customviews.loadingmanager.LoadingAnimationManager;
import com.cynovia.mgcommon.ui.customview.MGTextView;

public class PhoenixTextViewLoading extends MGTextView {

    private LoadingAnimationManager loadingAnimationManager;
    protected TextViewStateManager textViewStateManager;
    private String savedText;

    private boolean touchEnabled = true;

    public PhoenixTextViewLoading(Context context) {
        super(context);
        initView(context, null, 0);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyle) {
        this.loadingAnimationManager = new LoadingAnimationManager(this);
        this.textViewStateManager = new TextViewStateManager(this, attrs);
        super.initView(context, attrs, defStyle);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifts by the horizontal scroll offset so the overlay and state drawing stay over the
        // visible area when the text is scrolled.
        canvas.translate(getScrollX(), 0);
        loadingAnimationManager.drawLoading(canvas, getWidth(), getHeight(), 10);
        if (touchEnabled) {
            textViewStateManager.onDraw(canvas);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        if (background != null) {
            // The superclass constructor can set a background before initView has created the
            // manager, hence the null check.
            if (loadingAnimationManager != null) {
                stopLoadingAnimation();
            }
        }
    }

    public void setText(String text) {
        if (loadingAnimationManager.isLoading()) {
            // Empty text keeps the stashed value, so setting "" during loading does not lose it;
            // the view itself shows "" while loading.
            if (text.length() > 0) {
                savedText = text;
            }
            super.setText("");
        } else {
            super.setText(text);
        }
    }

    public void startLoadingAnimation() {
        loadingAnimationManager.startLoadingAnimation();
        setText(getText().toString());
        setClickable(false);
    }

    public void stopLoadingAnimation() {
        // Guarded so a call while not loading leaves the current text alone instead of writing
        // savedText over it.
        if (loadingAnimationManager.isLoading()) {
            loadingAnimationManager.stopLoadingAnimation();
            setClickable(true);
            setText(savedText);
            savedText = null;
        }
    }

    public PhoenixTextViewLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PhoenixTextViewLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    public TextViewStateManager getStateManager() {
        return textViewStateManager;
    }

    public boolean isLoading() {
        return loadingAnimationManager.isLoading();
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
