/*
 * Shows the catalogue category list. On creation it binds the layout's views, sets the catalogue
 * header, shows the loader and hides the user-balance area. It then asks the shared
 * CategoryRepository to load categories, passing a CategoriesLoadCallback built around this
 * activity, whose protected view fields and static getSelf accessor are open to other classes in
 * the package.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.loyalty4.CategoryRepository;

public class SmartOnlineCategoriesActivity extends BaseActionBarActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected RecyclerView recyclerView;
    protected View loaderView;
    protected RelativeLayout userLayout;
    protected ImageView emptyImage;

    private SmartOnlineCategoriesActivity self;

    @Override
    protected final int getLayoutId() {
        return  R.layout.activity_sol_category_products;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // self is assigned before the load starts, so getSelf returns this instance rather than
        // null from then on.
        self = this;
        userLayout = findViewById(R.id.category_products_user_layout);
        recyclerView = findViewById(R.id.category_products_recycler_view);
        LinearLayout emptyLayout = findViewById(R.id.category_products_empty_layout);
        MGTextView emptyTitle = findViewById(R.id.empty_title);
        MGTextView emptyText = findViewById(R.id.empty_text);
        emptyImage = findViewById(R.id.empty_image_view);
        loaderView = findViewById(R.id.category_products_loader_view);
        // The loader is visible from the start so the screen shows progress while the category
        // request runs.
        loaderView.setVisibility(View.VISIBLE);
        titleView.setText(T.clubSmartCatalogue.catalogueHeader);
        userLayout.setVisibility(View.GONE);
        CategoryRepository.getInstance().loadCategories(new CategoriesLoadCallback(self));

    }

    static SmartOnlineCategoriesActivity getSelf(SmartOnlineCategoriesActivity activity) {
        return activity.self;
    }
}
