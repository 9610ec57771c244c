/*
 * Decides whether the details screen's product is on the wish list from a returned list of
 * products, with the wish list loading state shown between start and finish.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import callback.BaseCallback;

import java.util.List;

final class ProductDetailsFavoriteCallback extends BaseCallback {
    final SmartOnlineCategoryProductDetailsActivity activity;

    ProductDetailsFavoriteCallback(SmartOnlineCategoryProductDetailsActivity smartOnlineCategoryProductDetailsActivity) {
        this.activity = smartOnlineCategoryProductDetailsActivity;
    }

    @Override
    public final void onData(Object result) {
        SmartOnlineCategoryProductDetailsActivity smartOnlineCategoryProductDetailsActivity = this.activity;
        // Membership uses the list's contains, so it depends on the product's equals; an empty
        // list gives false.
        SmartOnlineCategoryProductDetailsActivity.setWishListState(smartOnlineCategoryProductDetailsActivity, ((List) result).contains(SmartOnlineCategoryProductDetailsActivity.getProduct(smartOnlineCategoryProductDetailsActivity)));
    }

    @Override
    public final void onRefresh(Object result) {
        SmartOnlineCategoryProductDetailsActivity smartOnlineCategoryProductDetailsActivity = this.activity;
        // Refreshed data goes through the same check as onData, so a later result overrides the
        // state set from an earlier one.
        SmartOnlineCategoryProductDetailsActivity.setWishListState(smartOnlineCategoryProductDetailsActivity, ((List) result).contains(SmartOnlineCategoryProductDetailsActivity.getProduct(smartOnlineCategoryProductDetailsActivity)));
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
