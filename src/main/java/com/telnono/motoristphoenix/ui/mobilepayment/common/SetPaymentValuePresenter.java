package com.telnono.motoristphoenix.ui.mobilepayment.common;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.cynovia.mgcommon.core.listener.ResultListener;

/**
 * Fuelling value set as a step of a flow (the start of a fill-up, or the payment method set-up):
 * it becomes the value of the next fill-ups and the flow goes on to its next screen.
 */
public class SetPaymentValuePresenter extends FuellingValuePresenter {

    public SetPaymentValuePresenter(MpFuellingValueView view) {
        super(view);
    }

    @Override
    public void onPaymentValueConfirmed(PaymentValue value) {
        MppBusiness.selectFuellingValue(value, new ResultListener() {
            @Override
            public void onResult(Object result) {
                view.openNextScreen();
            }
        });
    }
}
