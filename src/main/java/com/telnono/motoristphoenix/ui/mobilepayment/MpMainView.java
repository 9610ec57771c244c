/*
 * Declares the screen operations a mobile-payment main presenter drives: which layout to show, the
 * payment method row, location and permission prompts, banners, card-status alerts and navigation.
 * Presenters hold an MpMainView and call these. MpMainPresenterV2, for one, calls
 * showPaymentMethodLayout from its showLayout, and on every onResume it picks a banner by
 * FuelPriceBusiness.getRewardValue().
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import com.cynovia.common.ui.common.GenericDialogParam;
import com.telnono.motoristphoenix.model.frnv2.FuelRewardOffer;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;

/**
 * What MpMainActivity shows for its presenter.
 */
public interface MpMainView {

    void initViews();

    void showFillUpGoLayout();

    void showPaymentMethodLayout();


    void showDialog(GenericDialogParam dialogParam);

    void openPaymentMethods(boolean refresh);

    void setReceiptsSubtitle(String subtitle);

    void setFuelingValueSubtitle(String subtitle);

    void showPaymentMethod(PaymentMethod paymentMethod);

    void requestPermission(String permission, int permissionCode);

    void startPaymentFlow();

    void showGpsDialog();

    void showLocationDisabledAlert();

    void showLocationServicesPrompt();

    void showLoyaltyCardView();

    void showLoader(boolean show);

    void showPaymentOptionsLoading();

    void hidePaymentOptionsLoading();

    void handleFuelDeepLink();

    void updatePaymentMethod(PaymentMethod paymentMethod);

    void setPaymentMethodIcon(int resId, String changePayment);

    void hideSelector();

    void openLocationSelection();

    /**
     * This is the alternative to showLoyaltyBanner. MpMainPresenterV2 calls exactly one of the two
     * on each onResume, and picks this one when getRewardValue() returns "0".
     */
    void showRewardBanner();

    void showLoyaltyBanner();

    void showRewardDialog(FuelRewardOffer offer);

    void showOfferBanner(String offerHeader, String offerSubtitle);

    void showChasePayAccountList();

    void showB2bFirstTimeAlert();

    void showRemovedCardAlert();

    void showUnblockedCardAlert();

    void showTemporaryBlockedCardAlert();

    void openSsoChangeOver();

    void openB2bOnlyError();

    void trackLandingPage();
}
