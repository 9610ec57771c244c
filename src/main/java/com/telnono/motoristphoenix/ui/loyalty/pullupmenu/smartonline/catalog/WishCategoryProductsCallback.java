/*
 * Loads wish list products into the category products screen, reusing its adapter and container,
 * since the wish list activity is used as a SmartOnlineCategoryProductsActivity. The container is
 * hidden at start and shown again only if the adapter ends up holding products. On an expired
 * session it records the logout, refreshes the loyalty account and then returns home with a login
 * error.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.view.View;

import app.loyalty4.OfferUtils;
import app.loyalty4.SolLoyaltyService;

import callback.DataCallback;
import callback.SimpleCallback;

import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.telnono.motoristphoenix.ui.home.HomeActivity;

import java.util.List;

import error.ServiceError;

final class WishCategoryProductsCallback extends SimpleCallback {
    final SmartOnlineWishCategoryProductsActivity activity;

    WishCategoryProductsCallback(SmartOnlineWishCategoryProductsActivity smartOnlineWishCategoryProductsActivity) {
        super(0);
        this.activity = smartOnlineWishCategoryProductsActivity;
    }

    @Override
    public final void onResult(Object result) {
        List<SolCategoryProduct> products = (List) result;
        int size = products.size();
        SmartOnlineCategoryProductsActivity categoryProductsActivity = this.activity;
        categoryProductsActivity.adapter.setProducts(products);
        // An empty result leaves the container hidden, as onStart left it.
        categoryProductsActivity.containerLayout.setVisibility(!categoryProductsActivity.adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onFailure(ServiceError error) {
        // The container is hidden for any failure, not only an expired session.
        this.activity.containerLayout.setVisibility(View.GONE);
        if (OfferUtils.isSessionExpired(error)) {
            OfferUtils.trackAutoLogout(error);
            SolLoyaltyService.refreshLoyaltyAccount(new DataCallback() {
                @Override
                public final void onData(Object data) {
                    HomeActivity.startWithLoginError(WishCategoryProductsCallback.this.activity);
                }
            });
        }
    }

    @Override
    public final void onStart() {
        SmartOnlineCategoryProductsActivity categoryProductsActivity = this.activity;
        categoryProductsActivity.setLoading(true);
        // Hiding the container here keeps rows from an earlier load out of sight while this one
        // runs.
        categoryProductsActivity.containerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onFinish() {
        this.activity.setLoading(false);
    }
}
