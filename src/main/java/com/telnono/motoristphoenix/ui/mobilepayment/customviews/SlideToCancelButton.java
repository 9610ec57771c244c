/*
 * Lays a centred label under a knob pinned to the start. Dragging moves the knob by its
 * translation, clamped between 0 and the track end (view width minus knob width). Releasing at 90%
 * of the end or more, or clicking the knob, snaps it to the end and tells the listener; a shorter
 * drag springs back. The knob stays at the end until reset is called.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A slider that cancels the running fuelling: the user drags its knob to the end (or taps the
 * knob); the listener then asks for confirmation and resets the slider.
 */
public class SlideToCancelButton extends FrameLayout {

    /** Told when the slider has been moved to its end. */
    public interface SlideToCancelListener {
        void onCancelRequested();
    }

    private final TextView label;
    private final ImageView knob;
    private SlideToCancelListener listener;
    /**
     * Raw screen x of the finger-down, so the drag offset is measured from where the touch began.
     */
    private float downX;

    public SlideToCancelButton(Context context) {
        this(context, null);
    }

    public SlideToCancelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        knob = new ImageView(context);
        addView(knob, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        knob.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                return onKnobTouch(event);
            }
        });
        knob.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                requestCancel();
            }
        });
    }

    public void setIcon(Drawable icon) {
        knob.setImageDrawable(icon);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }

    public void setSlideToCancelListener(SlideToCancelListener listener) {
        this.listener = listener;
    }

    /** Puts the knob back at the start. */
    public void reset() {
        knob.setTranslationX(0);
    }

    private boolean onKnobTouch(MotionEvent event) {
        // Track end: for example, a 300 px view with a 60 px knob gives 240, and it is 0 when the
        // knob fills the view.
        float end = Math.max(0, getWidth() - knob.getWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                // Not consumed here, so the knob's own click handling still sees the press and a
                // plain tap becomes a click.
                return false;
            case MotionEvent.ACTION_MOVE:
                knob.setTranslationX(Math.max(0, Math.min(end, event.getRawX() - downX)));
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a real lift counts: with an end of 240 the knob must be at 216 or more, and
                // a cancelled gesture never triggers.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && end > 0 && knob.getTranslationX() >= end * 0.9f) {
                    requestCancel();
                    return true;
                }
                if (knob.getTranslationX() > 0) {
                    // A short drag springs back and is consumed, so it is not also taken as a
                    // click.
                    reset();
                    return true;
                }
                // An unmoved knob lets the lift reach the click listener, so a tap also cancels.
                return false;
            default:
                return false;
        }
    }

    private void requestCancel() {
        // Snaps to the end even when the cancel came from a tap; the knob stays there until reset.
        knob.setTranslationX(Math.max(0, getWidth() - knob.getWidth()));
        if (listener != null) {
            listener.onCancelRequested();
        }
    }
}
