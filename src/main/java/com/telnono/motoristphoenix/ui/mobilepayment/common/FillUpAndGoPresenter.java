package com.telnono.motoristphoenix.ui.mobilepayment.common;

import android.app.Activity;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.cynovia.mgcommon.core.listener.ResultListener;

/**
 * Fuelling value changed from the payments main screen or the confirmation of a fill-up: it
 * becomes the value of the fill-ups and the screen returns it to its caller.
 */
public class FillUpAndGoPresenter extends FuellingValuePresenter {

    public FillUpAndGoPresenter(MpFuellingValueView view, String parentScreen) {
        super(view);
    }

    @Override
    public void onPaymentValueConfirmed(PaymentValue value) {
        if (value == null) {
            return;
        }
        MppBusiness.selectFuellingValue(value, new ResultListener() {
            @Override
            public void onResult(Object result) {
                view.finishWithResult(Activity.RESULT_OK);
            }
        });
    }
}
