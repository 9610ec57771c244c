/*
 * Shows a horizontal row of dots that fills in as PIN digits arrive from a keypad, and keeps the
 * typed digits in a string. The pin's length decides which dot changes: addDigit fills the dot at
 * the new last index, deleteDigit empties it, and clearPin empties all of them. A dot is enabled
 * when empty and disabled when filled, and it may also show text. When dotsAlwaysVisible is false,
 * only the first dot and the filled dots are shown. The listener fires when the pin length reaches
 * dotCount.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import styleable.BurgerViewStyleables;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.cynovia.common.util.DensityUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Dot layout for mp pin.
 */
public class PinDotsLayout extends FrameLayout {

    private LinearLayout dotsContainer;
    private int dotCount = 4;
    /**
     * The default of 20 is in pixels, not dp, matching the attribute default read with
     * getDimensionPixelSize.
     */
    private int dotWidth = 20;
    private int dotHeight = 20;
    private int dotBackground = R.drawable.dot_pin_selector;
    /**
     * When false, empty dots after the first are hidden.
     */
    private boolean dotsAlwaysVisible = true;
    private OnPinFilledListener pinListener;

    public final void setPinListener(final OnPinFilledListener listener) {
        this.pinListener = listener;
    }

    public interface OnPinFilledListener {
        void onPinFilled();
    }

    private String pin = "";

    public PinDotsLayout(final Context context) {
        super(context);
        initDots(context, null);
    }

    public PinDotsLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initDots(context, attrs);
    }

    public PinDotsLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initDots(context, attrs);
    }

    private void initDots(final Context context, final AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, BurgerViewStyleables.PinDotsLayout);

            if (arr != null) {
                // The defaults match the field initialisers.
                dotCount = arr.getInteger(R.styleable.PinDotsLayout_dotCount, 4);
                dotWidth = arr.getDimensionPixelSize(R.styleable.PinDotsLayout_dotWidth, 20);
                dotHeight = arr.getDimensionPixelSize(R.styleable.PinDotsLayout_dotHeight, 20);
                dotBackground = arr.getResourceId(R.styleable.PinDotsLayout_dotBackground, R.drawable.dot_pin_selector);
                dotsAlwaysVisible = arr.getBoolean(R.styleable.PinDotsLayout_dotsAlwaysVisible, true);
                arr.recycle();
            }
        }

        // The container spans the full width, centers its dots in a row and takes no focus.
        dotsContainer = new LinearLayout(getContext());
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dotsContainer.setLayoutParams(linearParams);
        dotsContainer.setGravity(Gravity.CENTER);
        dotsContainer.setOrientation(LinearLayout.HORIZONTAL);
        dotsContainer.setFocusable(false);
        dotsContainer.setFocusableInTouchMode(false);
        buildDots();
        addView(dotsContainer);
    }

    private void buildDots() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int index = 0; index < dotCount; index++) {
            // Inflated with no parent, so layout params are set here: each dot is dotWidth by
            // dotHeight pixels with 8dp on the left and right.
            View dot = inflater.inflate(R.layout.layout_mp_pin_dot_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            params.setMargins(DensityUtils.dpToPx(getContext(), 8.0f), 0, DensityUtils.dpToPx(getContext(), 8.0f), 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(dotBackground);

            // With hidden dots, index 0 starts visible and the rest start gone.
            if (!dotsAlwaysVisible) {
                if (index == 0) {
                    dot.setVisibility(View.VISIBLE);
                } else {
                    dot.setVisibility(View.GONE);
                }
            }
            dotsContainer.addView(dot);
        }

    }

    /**
     * @param boxes sets the quantity of pin dots.
     */
    public final void setDotCount(final int boxes) {
        this.dotCount = boxes;
        // The dots are rebuilt empty. The stored pin is not changed here.
        dotsContainer.removeAllViews();
        buildDots();
    }

    /**
     * Clear the stored pin.
     */
    public final void clearPin() {
        for (int index = 0; index < dotsContainer.getChildCount(); index++) {
            // Resets every dot to empty and, when dots are hidden, hides all but the first.
            setDotState(dotsContainer.getChildAt(index), true, "");
            if (!dotsAlwaysVisible && index > 0) {
                dotsContainer.getChildAt(index).setVisibility(View.GONE);
            }
        }
        pin = "";
    }

    /**
     * @param key sets a digit.
     */
    public final void addDigit(final KeyboardEnum key) {
        // Input beyond dotCount is ignored, so onPinFilled fires once per fill. With 4 dots the
        // fourth digit triggers it and a fifth digit does nothing.
        if (!isPinFull()) {
            pin += key.getKeyNumber();
            // The dot index is the new pin length minus one, so the first digit fills dot 0.
            View currentDot = dotsContainer.getChildAt(pin.length() - 1);

            if (!dotsAlwaysVisible) {
                currentDot.setVisibility(View.VISIBLE);
            }

            setDotState(currentDot, false, key.getKeyNumber());

            if (isPinFull() && this.pinListener != null) {
                this.pinListener.onPinFilled();
            }
        }
    }

    /**
     * Deletes digit from pin.
     */
    public final void deleteDigit() {
        if (!(pin.length() == 0)) {
            // Example: with pin "12", dot 1 is emptied, the pin becomes "1", and with hidden dots
            // dot 1 is hidden.
            View currentDot = dotsContainer.getChildAt(pin.length() - 1);
            setDotState(currentDot, true, "");
            pin = pin.substring(0, pin.length() - 1);
            if (!dotsAlwaysVisible) {
                // The first dot stays visible, as it does after building the dots
                if (pin.length() >= 1) {
                    currentDot.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The callers pass true with empty text to mark a dot empty and false with the key number to
     * mark it filled. The text is written only if the dot's layout has the text item.
     */
    private static void setDotState(final View dot, final boolean state, final String text) {
        View boxTextItem = dot.findViewById(R.id.mp_box_text_item);
        if (boxTextItem != null) {
            ((MGTextView) boxTextItem).setText(text);
        }
        dot.setEnabled(state);
    }

    public final String getPin() {
        return pin;
    }

    private boolean isPinFull() {
        // Compares the pin length with dotCount rather than with the number of child dots.
        return pin.length() == dotCount;
    }
}
