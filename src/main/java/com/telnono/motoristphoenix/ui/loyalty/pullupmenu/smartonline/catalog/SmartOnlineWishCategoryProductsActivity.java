/*
 * Reuses the category products screen for the user's wish list: it sets wishlist titles and
 * empty-state texts instead of reading a category, hides the balance area, and on resume and on
 * each connection change loads categories through SolLoyaltyService with a
 * WishCategoryProductsCallback holding this activity.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

import app.loyalty4.SolLoyaltyService;

public class SmartOnlineWishCategoryProductsActivity extends SmartOnlineCategoryProductsActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onDisconnected() {
        SolLoyaltyService.loadCategories(new WishCategoryProductsCallback(this));
    }

    @Override
    public final void onConnected() {
        SolLoyaltyService.loadCategories(new WishCategoryProductsCallback(this));
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        containerLayout.setVisibility(View.GONE);
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        SolLoyaltyService.loadCategories(new WishCategoryProductsCallback(this));
    }

    /**
     * Because this override never sets categoryId, the inherited loadProducts sends no request,
     * including the call made by super.resumeActivity.
     */
    @Override
    protected final void readIntentExtras() {
        setScreenTitles(T.solCatalog.titleWishlist, null);
        emptyTitle.setText(T.solCatalog.textNoFavorite);
        emptyText.setText(T.solCatalog.textAddAsFavorite);
        emptyImage.setImageResource(R.drawable.favorite_default_icon);
    }

    @Override
    public final void onProductClick(SolCategoryProduct product) {
        // The details screen gets the wishlist title as its category name.
        String categoryName = T.solCatalog.titleWishlist;
        Intent intent = new Intent(this, SmartOnlineCategoryProductDetailsActivity.class);
        intent.putExtra("categoryProduct", product);
        intent.putExtra("categoryName", categoryName);
        this.startActivityForResult(intent, 777);
    }
}
