/*
 * Loading text view that starts disabled and keeps the inherited textViewStateManager's colours in
 * step with the enabled state. Each setEnabled call refreshes those colours once the manager
 * exists.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

public class PhoenixDoubleStateTextViewLoading extends PhoenixTextViewLoading {

    public PhoenixDoubleStateTextViewLoading(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public PhoenixDoubleStateTextViewLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PhoenixDoubleStateTextViewLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyle) {
        super.initView(context, attrs, defStyle);
        // Starts disabled, so the state manager's disabled colours are applied from the start.
        setEnabled(false);
    }


    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);

        // Null check covers calls made before the inherited manager has been assigned.
        if (textViewStateManager!=null) {
            textViewStateManager.refreshColors(enabled);
        }
    }

}
