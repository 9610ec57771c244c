/*
 * Callbacks AccessCodePresenter drives: setup, folding of the code part, and at most one final
 * onTransactionComplete or onError per presenter.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorParameter;

/**
 * What MpAccessCodeActivity shows for its presenter.
 */
public interface AccessCodeView {

    void collapseLayouts();

    void updateTitles();

    void onError(MpErrorParameter error);

    void onTransactionComplete(String transactionId);

    void setAccessCodeRequired(boolean required);
}
