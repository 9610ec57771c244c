/*
 * Renders a compact badge showing how long an offer has left, styled by urgency. Every constructor
 * runs init, which inflates the layout, sets padding and caches the icon and text views.
 * setTimeLeft then picks the largest positive unit from DateUtils.splitDuration and sets the
 * background, icon, text color and text together. Calling it again fully restyles the badge,
 * because every branch sets all four.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cynovia.common.T;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

import app.util.time.DateUtils;

public class OfferBurndownView extends LinearLayout {

    private TextView timeView;
    private ImageView iconView;

    public OfferBurndownView(Context context) {
        super(context);
        init(context);
    }

    public OfferBurndownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OfferBurndownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating comes first because the two findViewById lookups at the end only find their
     * children once view_offer_burndown has been added to this layout.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_offer_burndown, this);
        setGravity(Gravity.CENTER_VERTICAL);

        // Padding of 8dp top and bottom and 5dp left and right is converted to pixels for the
        // current screen density.
        final int paddingVertical = DimensionUtils.dpToPx(context, 8.0F);
        final int paddingHorizontal = DimensionUtils.dpToPx(context, 5.0F);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        iconView = findViewById(R.id.offer_burndown_icon);
        timeView = findViewById(R.id.offer_burndown_time);
    }

    /**
     * Sets the burnDown time of the offer
     *
     * @param expirationTime the time left until the offer expires, in milliseconds
     */
    public final void setTimeLeft(long expirationTime) {

        // Only one unit is shown, the largest with a positive part. A duration whose days part is
        // 2 shows the plural day text formatted with 2, whatever its hours part is.
        DateUtils.DurationParts durationParts = DateUtils.splitDuration(expirationTime);
        String burnDownTimeText;
        if (durationParts.days > 0) {
            burnDownTimeText = durationParts.days == 1 ? T.myOffersList.burnDownTextDay : T.myOffersList.burnDownTextDays;
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.white_round_corners_2dp));
            iconView.setImageResource(R.drawable.time_icon_black);
            TextViewColors.setTextColorRes(timeView, R.color.dark_grey);
            timeView.setText(StringUtils.format(burnDownTimeText, durationParts.days));
        } else if (durationParts.hours > 0) {
            burnDownTimeText = durationParts.hours == 1 ? T.myOffersList.burnDownTextHour : T.myOffersList.burnDownTextHours;
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.yellow_round_corners_2dp));
            iconView.setImageResource(R.drawable.time_icon_black);
            TextViewColors.setTextColorRes(timeView, R.color.dark_grey);
            timeView.setText(StringUtils.format(burnDownTimeText, durationParts.hours));
        } else if (durationParts.minutes > 0) {
            burnDownTimeText = durationParts.minutes == 1 ? T.myOffersList.burnDownTextMinute : T.myOffersList.burnDownTextMinutes;
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.red_round_corners_2dp));
            iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.time_icon_white));
            TextViewColors.setTextColorRes(timeView, R.color.white);
            timeView.setText(StringUtils.format(burnDownTimeText, durationParts.minutes));
        } else {
            burnDownTimeText = T.myOffersList.burnDownTextSeconds;
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.red_round_corners_2dp));
            iconView.setImageResource(R.drawable.time_icon_white);
            TextViewColors.setTextColorRes(timeView, R.color.white);
            timeView.setText(StringUtils.format(burnDownTimeText, durationParts.seconds));
        }
    }
}
