/*
 * Holds the serializable display settings that MpFillUpEmptyActivity and NewFillUpErrorActivity
 * read from an intent extra. The constructor fills in defaults. The screen titles and OK label
 * come from T.paymentsTransactionMessages, and the button colour is yellow, resolved against the
 * given activity. Skip is hidden, and the OK listener opens MpMainActivity. The image, content
 * texts and error code start at null or 0 and are left for the caller to set before starting a
 * screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common;

import android.app.Activity;
import androidx.core.content.ContextCompat;

import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.sitibv.motorist.R;

import java.io.Serializable;

public class MpFillUpEmptyParameter implements Serializable {
    /**
     * A fixed id keeps the serialized form readable across builds when fields stay compatible.
     */
    private static final long serialVersionUID = 3716141995844813967L;

    private String activityTitle;
    private String activitySubtitle;
    /**
     * A drawable resource id; it stays 0 until setImage is called.
     */
    private int imageResource;
    private String contentTitle;
    private String contentSubtitle;
    private String contentSecondSubtitle;
    /**
     * Serialized together with this object, so any replacement set through the setter must also be
     * serializable.
     */
    private MpFillUpEmptyActivity.MpFillUpEmptyOnClickListener buttonOnClickListener;
    /**
     * Holds a resolved colour int rather than a resource id.
     */
    private int buttonColor;
    private String buttonText;
    private boolean visible;
    /**
     * Stays 0 unless set; MpFillUpEmptyActivity passes it to MpFillUpErrorHandler.
     */
    private int errorCode;

    public MpFillUpEmptyParameter(Activity activity) {
        activityTitle = T.paymentsTransactionMessages.topTitle;
        activitySubtitle = T.paymentsTransactionMessages.topSubtitle;
        // The activity is used only to resolve the colour and is not stored in any field.
        buttonColor = ContextCompat.getColor(activity, R.color.yellow);
        buttonText = T.paymentsTransactionMessages.buttonOk;
        // Hides the skip button in MpFillUpEmptyActivity by default.
        visible = false;
        // This anonymous class sits in an instance context, so it refers to its enclosing
        // parameter. That parameter is itself Serializable, so the two serialize together.
        buttonOnClickListener = new MpFillUpEmptyActivity.MpFillUpEmptyOnClickListener() {
            // The listener class gets its own id because it is serialized as a separate class.
            private static final long serialVersionUID = 2586223420185372870L;

            @Override
            public void onClick(BaseActivity activity) {
                // Uses the activity handed in at click time, not the one given to the constructor.
                MpMainActivity.start(activity, null, false, true);
            }
        };
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivitySubtitle() {
        return activitySubtitle;
    }

    public void setActivitySubtitle(String activitySubtitle) {
        this.activitySubtitle = activitySubtitle;
    }

    /**
     * Exposes imageResource under the shorter name image.
     */
    public int getImage() {
        return imageResource;
    }

    public void setImage(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentSubtitle() {
        return contentSubtitle;
    }

    public void setContentSubtitle(String contentSubtitle) {
        this.contentSubtitle = contentSubtitle;
    }

    public String getContentSecondSubtitle() {
        return contentSecondSubtitle;
    }

    public void setContentSecondSubtitle(String contentSecondSubtitle) {
        this.contentSecondSubtitle = contentSecondSubtitle;
    }

    public MpFillUpEmptyActivity.MpFillUpEmptyOnClickListener getButtonOnClickListener() {
        return buttonOnClickListener;
    }

    public void setButtonOnClickListener(MpFillUpEmptyActivity.MpFillUpEmptyOnClickListener listener) {
        this.buttonOnClickListener = listener;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Controls only the skip button's visibility, not the whole screen.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
