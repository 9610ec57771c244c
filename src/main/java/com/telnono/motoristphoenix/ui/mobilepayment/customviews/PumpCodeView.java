package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The boxes of a pump number: a BoxLayout whose box count is the market's longest pump number and
 * which can be made read-only (it then takes no taps that would open the keyboard).
 */
public class PumpCodeView extends BoxLayout {

    public PumpCodeView(Context context) {
        super(context);
    }

    public PumpCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLength(int maxLength) {
        setBoxCount(maxLength);
    }

    public void setEditable(boolean editable) {
        setClickable(editable);
        setFocusable(editable);
    }

    public void removeLastKey() {
        deleteLast();
    }

    public String getCode() {
        return getEnteredText();
    }
}
