package com.telnono.motoristphoenix.ui.mobilepayment.registration.page;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;

/**
 * For MpRegistrationReviewActivity: the review shows the details typed in the steps; in the
 * market with the loyalty programme sign-up (the extended flow) the programme's registration is
 * offered, elsewhere the account is submitted directly. A loyalty card given in the steps is
 * shown as added.
 */
public class RegistrationReviewPresenter {

    private final RegistrationReviewView view;

    public RegistrationReviewPresenter(RegistrationReviewView view) {
        this.view = view;
    }

    public void init(boolean extendedFlow) {
        if (T.paymentsRegisterReview != null) {
            view.setScreenTitle(T.paymentsRegisterReview.topTitle, T.paymentsRegisterReview.topSubtitle);
        }
        if (extendedFlow) {
            view.showFrRegistrationButton();
        } else {
            // the FR options exist only on the extended flow's screen
            view.showSubmitButton();
        }
        if (MpUserModel.getInstance().attachLoyaltyCard()) {
            view.showLoyaltyCardAdded();
        }
    }
}
