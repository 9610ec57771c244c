/*
 * Refreshes the balance on the category products screen whenever user data is refreshed.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import callback.RefreshCallback;

import error.ServiceError;

final class ProductsUserCallback extends RefreshCallback {
    final SmartOnlineCategoryProductsActivity activity;

    ProductsUserCallback(SmartOnlineCategoryProductsActivity smartOnlineCategoryProductsActivity) {
        this.activity = smartOnlineCategoryProductsActivity;
    }

    @Override
    public final void onRefresh(Object result) {
        SmartOnlineCategoryProductsActivity.refreshUserBalance(this.activity);
    }

    /**
     * Failures are ignored, so the balance keeps whatever it showed before.
     */
    @Override
    public final void onFailure(ServiceError error) {
    }
}
