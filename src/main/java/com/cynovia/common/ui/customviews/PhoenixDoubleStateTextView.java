/*
 * Text view that starts disabled and hands extra drawing and enabled/disabled colouring to a
 * TextViewStateManager. The manager is built from the layout attributes in initView. setEnabled
 * and onDraw pass through to it.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.cynovia.mgcommon.ui.customview.MGTextView;

public class PhoenixDoubleStateTextView extends MGTextView {

    private TextViewStateManager textViewStateManager;

    public PhoenixDoubleStateTextView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public PhoenixDoubleStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PhoenixDoubleStateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyle) {
        super.initView(context, attrs, defStyle);
        // Built from the same layout attributes, so state settings can come from XML.
        textViewStateManager = new TextViewStateManager(this, attrs);
        // Starts disabled, which also applies the manager's disabled colours.
        setEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Called after the text is drawn, so the manager draws on top of it.
        textViewStateManager.onDraw(canvas);
    }

    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);

        // Skips the refresh when setEnabled runs before initView has created the manager.
        if (textViewStateManager!=null) {
            textViewStateManager.refreshColors(enabled);
        }
    }

    public TextViewStateManager getStateManager() {
        return textViewStateManager;
    }

}
