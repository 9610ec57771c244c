/*
 * Filters a fixed list of vehicle search categories as the user types, pushing both the filter
 * text and the matching categories to the adapter on every text change.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.text.Editable;
import android.text.TextWatcher;

import vehiclesearch.VehicleSearchAdapter;
import com.cynovia.common.model.vehiclesearch.VehicleSearchCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class CategoryFilterWatcher implements TextWatcher {
    final VehicleSearchAdapter presenter;
    final List items;

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        presenter.setFilter(s.toString());
        ArrayList arrayList = new ArrayList();
        // Each change filters the full list given at construction, not the previous result, so
        // deleting characters widens the match again. Matching is a case-insensitive substring
        // test under Locale.US, e.g. "exc" keeps "Excavators", and empty text keeps every
        // category.
        for (VehicleSearchCategory i : (List<VehicleSearchCategory>) items) {
            if (i.getName().toLowerCase(Locale.US).contains(s.toString().toLowerCase(Locale.US))) {
                arrayList.add(i);
            }
        }
        presenter.setItems(arrayList);
    }

    CategoryFilterWatcher(VehicleSearchAdapter presenter, List categories) {
        this.presenter = presenter;
        this.items = categories;
    }
}
