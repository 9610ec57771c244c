package com.telnono.motoristphoenix.ui.mobilepayment.helpcenter;

import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

/**
 * For MpHelpCenterActivity: a signed-in payments user gets the payments help centre and its FAQ,
 * anyone else the general one and the support FAQ.
 */
public class HelpCenterPresenter {

    private final HelpCenterView view;

    public HelpCenterPresenter(HelpCenterView view) {
        this.view = view;
    }

    public void loadHelpCenter() {
        if (MobilePaymentSession.getInstance().isLoggedIn()) {
            view.showPaymentsLayout();
        } else {
            view.showDefaultLayout();
        }
    }

    public void openFaq() {
        if (MobilePaymentSession.getInstance().isLoggedIn()) {
            view.openPaymentsFaq();
        } else {
            view.openSupportFaq();
        }
    }
}
