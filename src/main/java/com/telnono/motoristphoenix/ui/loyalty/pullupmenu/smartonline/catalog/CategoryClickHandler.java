/*
 * Keeps the categories activity so CategoryItemClickListener can start the product list from it.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

final class CategoryClickHandler implements CategoryAdapter.OnCategoryClickListener {
    final SmartOnlineCategoriesActivity activity;

    CategoryClickHandler(SmartOnlineCategoriesActivity activity) {
        this.activity = activity;
    }
}
