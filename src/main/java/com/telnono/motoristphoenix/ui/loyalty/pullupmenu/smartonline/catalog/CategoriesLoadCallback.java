/*
 * Fills the categories screen once the category list arrives. The result is taken as a list of
 * SolCategory and the loader is hidden. The activity's recycler view then gets a CategoryAdapter
 * whose clicks go to a CategoryClickHandler, a vertical linear layout and dividers, and only after
 * that is it shown.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import callback.SimpleCallback;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;

import java.util.List;

final class CategoriesLoadCallback extends SimpleCallback {
    final SmartOnlineCategoriesActivity activity;

    CategoriesLoadCallback(SmartOnlineCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        List<SolCategory> categories = (List) result;
        this.activity.loaderView.setVisibility(View.GONE);
        this.activity.recyclerView.setAdapter(new CategoryAdapter(categories, new CategoryClickHandler(this.activity)));
        this.activity.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.activity.recyclerView.addItemDecoration(new RecyclerDividerItemDecoration(this.activity));
        // The list becomes visible only after the adapter, layout manager and divider are all set.
        this.activity.recyclerView.setVisibility(View.VISIBLE);
    }
}
