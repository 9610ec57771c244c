/*
 * Stores a bitmap loaded for MyShopOfferDetailsActivity in its shareBitmap field, which
 * getShareItem passes to the share content builder. Until a load succeeds, shareBitmap keeps its
 * earlier value, which starts as null.
 */
package com.telnono.motoristphoenix.ui.loyalty.offerdetails;

import android.graphics.Bitmap;

import com.cynovia.common.util.BitmapCallback;

import java.util.Objects;

final class ShopImageListener implements BitmapCallback {
    final MyShopOfferDetailsActivity activity;

    ShopImageListener(final MyShopOfferDetailsActivity activity, String imgUrl) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        this.activity.shareBitmap = bitmap;
    }

    @Override
    public void onFailure() {
        Objects.toString(this.activity.offer);
    }
}
