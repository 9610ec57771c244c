/*
 * Dialog button listener for offer activation: the second button asks the detail activity's
 * presenter to activate the offer, and the first button does nothing.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details;

import com.cynovia.common.util.CustomFragmentClickListener;

class ActivationDialogListener implements CustomFragmentClickListener {
    final ShopOfferDetailActivity activity;

    ActivationDialogListener(ShopOfferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstButton() {

    }

    @Override
    public void onSecondButton() {
        ShopOfferDetailActivity.getPresenter(activity).activateShopOffer();
    }
}
