/*
 * The presenter calls showFrRegistrationButton or showSubmitButton depending on the flow, and
 * showLoyaltyCardAdded only when a card is attached.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration.page;

/**
 * What MpRegistrationReviewActivity shows for its presenter.
 */
public interface RegistrationReviewView {

    void setScreenTitle(String title, String subtitle);

    void showSubmitButton();

    void showFrRegistrationButton();

    void showLoyaltyCardAdded();

    void hideFrOptions();
}
