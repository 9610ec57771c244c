package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.cynovia.common.T;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

import app.misc.CountdownScheduler;
import app.util.time.DateUtils;

/**
 * Responsible for showing the countdown remaining for offer redemption
 */
public class OfferCountdownTimerView extends LinearLayout implements CountdownScheduler.TickListener {

    //The timer
    private CountdownScheduler timer = new CountdownScheduler();

    //The views that contains all the necessary elements
    private View daysContainer;
    private View hoursContainer;
    private View minutesContainer;
    private View secondsContainer;

    //The time views
    private MGTextView daysText;
    private MGTextView hoursText;
    private MGTextView minutesText;
    private MGTextView secondsText;
    private CountdownListener listener;

    private View dotView; //The view to handle the dots between elements

    public OfferCountdownTimerView(Context context) {
        super(context);
        initViews(context);
    }

    public OfferCountdownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OfferCountdownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Each unit container reuses one layout, so the same child ids are looked up inside each
     * container rather than from the activity.
     */
    protected final void initViews(Context context) {

        inflate(context, R.layout.view_shop_offers_countdown_timer, this);
        setGravity(Gravity.CENTER);

        //Initialize the types
        daysContainer = findViewById(R.id.countdown_timer_days);
        hoursContainer = findViewById(R.id.countdown_timer_hours);
        minutesContainer = findViewById(R.id.countdown_timer_minutes);
        secondsContainer = findViewById(R.id.countdown_timer_seconds);

        //Set the dots views
        dotView = minutesContainer.findViewById(R.id.countdown_dot);

        //The texts
        MGTextView daysTypeText = daysContainer.findViewById(R.id.countdown_text);
        MGTextView hoursTypeText = hoursContainer.findViewById(R.id.countdown_text);
        MGTextView minutesTypeText = minutesContainer.findViewById(R.id.countdown_text);
        MGTextView secondsTypeText = secondsContainer.findViewById(R.id.countdown_text);

        //Set the text types
        daysTypeText.setText(T.shopOfferDetail.days);
        hoursTypeText.setText(T.shopOfferDetail.hours);
        minutesTypeText.setText(T.shopOfferDetail.minutes);
        secondsTypeText.setText(T.shopOfferDetail.seconds);

        //Hide views for second item
        secondsContainer.findViewById(R.id.countdown_dot).setVisibility(GONE);

        //Initialize the time views
        daysText = daysContainer.findViewById(R.id.countdown_time);
        hoursText = hoursContainer.findViewById(R.id.countdown_time);
        minutesText = minutesContainer.findViewById(R.id.countdown_time);
        secondsText = secondsContainer.findViewById(R.id.countdown_time);
    }

    /**
     * Starts the countdown schedule
     *
     * @param miliseconds       The ammount of miliseconds
     * @param countdownListener The listener that can be done when the coutdown finishes
     */
    public final void start(long miliseconds, CountdownListener countdownListener) {
        // The listener must be set before scheduling, because onFinish calls it without a null
        // check.
        this.listener = countdownListener;

        //Schedule the timer to stop
        timer.schedule(miliseconds, this);
    }

    /**
     * Stops the coutdown
     */
    public final void stop() {
        timer.stopTimer();
    }

    /**
     * Runs the started countdown again after stop
     */
    public final void resume() {
        timer.startTimer();
    }

    @Override
    public final void onFinish() {
        // Throws if the countdown finishes when no listener was given to start.
        listener.onCountdownFinished();
    }

    @Override
    public final void onTick(long milisUntilFinished) {
        // Visibility changes below are never reversed, except that seconds and the dot come back
        // in the hours branch. The view expects time to only decrease within one run.
        final DateUtils.DurationParts durationParts = DateUtils.splitDuration(milisUntilFinished);

        // We just need to hide the view that makes no sense
        if (durationParts.days > 0) {
            //If there is days remaining show only days, hours and minutes
            secondsContainer.setVisibility(GONE);
            dotView.setVisibility(GONE);
            daysText.setText(formatTwoDigits(durationParts.days));
            hoursText.setText(formatTwoDigits(durationParts.hours));
            minutesText.setText(formatTwoDigits(durationParts.minutes));
        } else if (durationParts.hours > 0) {
            //If there is hours remaining, show only hours, minutes and seconds
            secondsContainer.setVisibility(VISIBLE);
            daysContainer.setVisibility(GONE);
            dotView.setVisibility(VISIBLE);
            hoursText.setText(formatTwoDigits(durationParts.hours));
            minutesText.setText(formatTwoDigits(durationParts.minutes));
            secondsText.setText(formatTwoDigits(durationParts.seconds));
        } else if (durationParts.minutes > 0) {
            //If there is minutes remaining, show only minutes and seconds
            hoursContainer.setVisibility(GONE);
            daysContainer.setVisibility(GONE);
            minutesText.setText(formatTwoDigits(durationParts.minutes));
            secondsText.setText(formatTwoDigits(durationParts.seconds));

            // Under 15 minutes the text turns red. It stays red, since nothing sets it back.
            if (durationParts.minutes < 15) {
                TextViewColors.setTextColorRes(minutesText, R.color.countdown_red);
                TextViewColors.setTextColorRes(secondsText, R.color.countdown_red);
            }

        } else if (durationParts.seconds > 0) {
            //If there is seconds remaining, show only seconds
            minutesContainer.setVisibility(GONE);
            hoursContainer.setVisibility(GONE);
            daysContainer.setVisibility(GONE);
            secondsText.setText(formatTwoDigits(durationParts.seconds));
            TextViewColors.setTextColorRes(secondsText, R.color.countdown_red);
            TextViewColors.setTextColorRes(minutesText, R.color.countdown_red);
        }
    }

    /**
     * Formats the value as a two digit string
     *
     * @param value The value to format
     * @return The formatted value
     */
    private static String formatTwoDigits(int value) {
        // Pads to at least two digits: 5 becomes "05", and 120 stays "120".
        return StringUtils.format("%02d", value);
    }

    public interface CountdownListener {
        void onCountdownFinished();
    }
}
