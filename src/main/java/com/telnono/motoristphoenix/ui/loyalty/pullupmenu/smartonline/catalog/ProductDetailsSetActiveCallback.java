/*
 * Handles adding the product to the wish list on the details screen. Loading is shown from start
 * to finish, a refresh marks the product as on the wish list, and a failure shows the generic
 * unknown error alert without changing that state.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import callback.RefreshCallback;

import com.cynovia.common.util.DialogUtils;

import error.ServiceError;

final class ProductDetailsSetActiveCallback extends RefreshCallback {
    final SmartOnlineCategoryProductDetailsActivity activity;

    ProductDetailsSetActiveCallback(SmartOnlineCategoryProductDetailsActivity categoryProductDetailsActivity) {
        this.activity = categoryProductDetailsActivity;
    }

    @Override
    public final void onRefresh(Object result) {
        SmartOnlineCategoryProductDetailsActivity.setWishListState(this.activity, true);
    }

    @Override
    public final void onFailure(ServiceError error) {
        DialogUtils.showUnknownErrorAlert(this.activity);
    }

    @Override
    public final void onStart() {
        SmartOnlineCategoryProductDetailsActivity.setWishListLoading(this.activity, true);
    }

    @Override
    public final void onFinish() {
        SmartOnlineCategoryProductDetailsActivity.setWishListLoading(this.activity, false);
    }
}
