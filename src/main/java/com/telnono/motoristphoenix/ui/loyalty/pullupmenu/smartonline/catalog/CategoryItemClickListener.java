/*
 * Opens the product list for a tapped category row by starting SmartOnlineCategoryProductsActivity
 * from the activity held by the adapter's CategoryClickHandler.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;

final class CategoryItemClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final CategoryAdapter.CategoryViewHolder holder;

    CategoryItemClickListener(CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder categoryViewHolder) {
        this.adapter = categoryAdapter;
        this.holder = categoryViewHolder;
    }

    @Override
    public final void onClick(View v) {
        CategoryAdapter.OnCategoryClickListener listener = CategoryAdapter.getClickListener(this.adapter);
        // The position is read when the click happens, so a recycled row yields the category it
        // currently shows.
        SolCategory category = (SolCategory) CategoryAdapter.getItems(this.adapter).get(this.holder.getAdapterPosition());
        // The adapter's listener must be a CategoryClickHandler, since it is cast here to reach
        // the activity.
        SmartOnlineCategoryProductsActivity.start(((CategoryClickHandler) listener).activity, category);
    }
}
