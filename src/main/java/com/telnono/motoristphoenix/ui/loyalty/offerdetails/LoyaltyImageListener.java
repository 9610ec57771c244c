/*
 * Receives the result of a bitmap load for BaseLoyaltyOfferDetailsActivity. A successful load is
 * stored in the activity's shareImage field and replaces any earlier bitmap, and the activity
 * reads it from there.
 */
package com.telnono.motoristphoenix.ui.loyalty.offerdetails;

import android.graphics.Bitmap;

import com.cynovia.common.util.BitmapCallback;

import java.util.Objects;

final class LoyaltyImageListener implements BitmapCallback {
    final BaseLoyaltyOfferDetailsActivity activity;

    LoyaltyImageListener(BaseLoyaltyOfferDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        this.activity.shareImage = bitmap;
    }

    @Override
    public void onFailure() {
        this.activity.offer.getSmartOnlinePromotion().getMainImageUrl();
        Objects.toString(this.activity.offer);
    }
}
