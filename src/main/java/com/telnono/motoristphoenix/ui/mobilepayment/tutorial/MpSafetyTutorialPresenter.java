package com.telnono.motoristphoenix.ui.mobilepayment.tutorial;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpSafetyVideoActivity;
import com.cynovia.common.business.OneTimeMessageBusiness;

/**
 * For MpSafetyTutorialActivity: OK on the last page marks the safety walkthrough as seen and goes on
 * with the fill up; "full instructions" opens the safety video.
 */
public class MpSafetyTutorialPresenter {

    private final MpSafetyTutorialActivity view;

    public MpSafetyTutorialPresenter(MpSafetyTutorialActivity view) {
        this.view = view;
    }

    public void onClose() {
        OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.SafetyVideoWatched, null);
        view.continueToFillUp();
    }

    public void onSkip() {
        view.startActivity(new Intent(view, MpFillUpSafetyVideoActivity.class));
    }
}
