package com.telnono.motoristphoenix.ui.mobilepayment;

import com.telnono.motoristphoenix.business.fuelprice.FuelPriceBusiness;

/**
 * For MpMainActivity on the payments V2 platform: the payment method row takes the place of the
 * fuelling value row (the value is asked for in the flow itself), and the fuel reward of the
 * loyalty card is shown in the reward banner.
 */
public class MpMainPresenterV2 extends MpMainPresenter {

    public MpMainPresenterV2(MpMainView view) {
        super(view);
    }

    @Override
    protected void showLayout() {
        view.showPaymentMethodLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("0".equals(FuelPriceBusiness.getRewardValue())) {
            view.showRewardBanner();
        } else {
            view.showLoyaltyBanner();
        }
    }
}
