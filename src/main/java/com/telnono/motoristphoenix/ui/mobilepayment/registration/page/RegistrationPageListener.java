package com.telnono.motoristphoenix.ui.mobilepayment.registration.page;

import android.view.View;

import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;

/**
 * The screen that hosts registration pages: told when a page is ready, when its input turns valid
 * or invalid, and when a security question is picked.
 */
public interface RegistrationPageListener {

    void onPageAttached(RegistrationPage page);

    void updateSubmitState(RegistrationPage page, boolean isValid);

    void onSecurityQuestionClicked(MppQuestionAnswer question, View questionView);
}
