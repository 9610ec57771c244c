package com.telnono.motoristphoenix.ui.mobilepayment.common;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.cynovia.mgcommon.core.listener.ResultListener;

import java.util.List;

/**
 * For MpFuellingValueActivity: shows the fuelling values the market offers, takes the one the
 * user taps and, once it is confirmed, hands it to the subclass (settings or the fill-up flow).
 */
public abstract class FuellingValuePresenter {

    protected final MpFuellingValueView view;

    protected FuellingValuePresenter(MpFuellingValueView view) {
        this.view = view;
    }

    public void start() {
        view.showContinueButton();
        MppBusiness.getFuellingAmounts(new ResultListener() {
            @Override
            public void onResult(Object result) {
                @SuppressWarnings("unchecked")
                List<PaymentValue> values = (List<PaymentValue>) result;
                PaymentValue selected = null;
                for (PaymentValue value : values) {
                    if (Boolean.TRUE.equals(value.getSelected())) {
                        selected = value;
                    }
                }
                view.showPaymentValues(values, selected);
                if (selected != null) {
                    onPaymentValueSelected(selected);
                }
            }
        });
    }

    /** The user tapped a value: it is held and continuing becomes possible. */
    public void onPaymentValueSelected(PaymentValue value) {
        view.setSelectedPaymentValue(value);
        view.enableContinueButton();
    }

    public void onNetworkUnavailable() {
        view.showNoConnection();
    }

    public void onNetworkAvailable() {
        view.hideNoConnection();
    }

    public void onB2bInfoLinkClicked() {
        view.callB2bCustomerCare();
    }

    public abstract void onPaymentValueConfirmed(PaymentValue value);
}
