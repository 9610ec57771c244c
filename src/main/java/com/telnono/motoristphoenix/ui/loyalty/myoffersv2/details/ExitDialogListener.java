/*
 * Dialog button listener for leaving the offer detail screen: the first button runs the back
 * action and then finishes the activity, and the second does nothing.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details;

import com.cynovia.common.util.CustomFragmentClickListener;

class ExitDialogListener implements CustomFragmentClickListener {
    final ShopOfferDetailActivity activity;

    @Override
    public void onFirstButton() {
        activity.onBackPressed();
        activity.finish();
    }

    ExitDialogListener(ShopOfferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSecondButton() {

    }
}
