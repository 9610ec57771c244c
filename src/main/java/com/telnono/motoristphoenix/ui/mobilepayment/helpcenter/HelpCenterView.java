package com.telnono.motoristphoenix.ui.mobilepayment.helpcenter;

/**
 * What MpHelpCenterActivity shows for its presenter.
 */
public interface HelpCenterView {

    void showDefaultLayout();

    void showPaymentsLayout();

    void openPaymentsFaq();

    void openSupportFaq();
}
