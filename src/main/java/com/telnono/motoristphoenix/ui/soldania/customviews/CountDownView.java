/*
 * Shows the time left until an absolute wall-clock moment as two-digit days, hours, minutes and
 * seconds. startCountdown replaces any running timer with a CountDownTimer over the remaining
 * span; each tick redraws the digits, and the finish shows zeros and notifies the FinishListener.
 * Detaching from the window stops a running timer and sets resumeOnAttach, so reattaching restarts
 * toward the same endTimeMs. cancelCountdown clears both the timer and that flag.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

/**
 * A view to render a countdown to a certain point in the future
 */
public class CountDownView extends LinearLayout {

    private TextView daysView;
    private TextView hoursView;
    private TextView minutesView;
    private TextView secondsView;

    private FinishListener listener;
    private CountDownTimer timer;
    /**
     * An epoch time in milliseconds. It is kept so a restart after reattach aims at the same
     * deadline rather than at a fresh duration.
     */
    private long endTimeMs;
    /**
     * Set only when a detach stops a running timer. cancelCountdown clears it, and startCountdown
     * calls cancelCountdown, so every explicit start clears it too.
     */
    private boolean resumeOnAttach;

    private Context context;

    public CountDownView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.layout_soldania_countdown, this);
        setOrientation(LinearLayout.HORIZONTAL);

        daysView = findViewById(R.id.days);
        hoursView = findViewById(R.id.hours);
        minutesView = findViewById(R.id.minutes);
        secondsView = findViewById(R.id.seconds);

        // Shows "00" in all four fields until a countdown starts.
        updateDisplay(0);
    }

    public final void setFinishListener(FinishListener listener) {
        this.listener = listener;
    }

    /**
     * timeMs is an absolute System.currentTimeMillis value, not a duration. The span is measured
     * from the clock at the moment of the call, so a restart on reattach covers only the time that
     * still remains.
     */
    public final void startCountdown(final long timeMs) {
        cancelCountdown();
        endTimeMs = timeMs;
        // Ticks every 500 ms, so each displayed second is refreshed at least once.
        timer = new CountDownTimer(timeMs - System.currentTimeMillis(), 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateDisplay(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Clearing the timer first means a later detach finds no timer and does not set
                // resumeOnAttach, so a finished countdown is not restarted.
                timer = null;
                updateDisplay(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };

        timer.start();
    }

    public final void cancelCountdown() {
        resumeOnAttach = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            startCountdown(endTimeMs);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a timer that is still running is flagged for resume. A countdown that was cancelled
        // or has finished stays stopped after reattach.
        if (timer != null) {
            timer.cancel();
            timer = null;
            resumeOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Integer division splits the milliseconds into fields. For example, 90061000 ms gives 1 day,
     * 1 h, 1 min and 1 s, shown as "01" in each field. Days have no upper bound, so 100 or more
     * days print as three digits.
     */
    private void updateDisplay(long timeMs) {
        secondsView.setText(StringUtils.format("%02d", (timeMs / 1000) % 60));
        minutesView.setText(StringUtils.format("%02d", (timeMs / (1000 * 60)) % 60));
        hoursView.setText(StringUtils.format("%02d", (timeMs / (1000 * 60 * 60)) % 24));
        daysView.setText(StringUtils.format("%02d", (timeMs / (1000 * 60 * 60 * 24))));
    }

    public interface FinishListener {
        void onFinish();
    }
}
