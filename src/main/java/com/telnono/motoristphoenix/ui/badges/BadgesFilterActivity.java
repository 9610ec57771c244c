/*
 * Screen that edits badge filters. It builds a BadgeFilterAdapter from the BadgeFilter passed in
 * the "FiltersArg" extra, and on back press returns the adapter's current filter as
 * "FiltersResultData" with RESULT_OK.
 */
package com.telnono.motoristphoenix.ui.badges;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.badges.BadgeFilter;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;
import app.badges.filter.BadgeFilterAdapter;

public class BadgesFilterActivity extends BaseActionBarActivity {
    private BadgeFilterAdapter filterAdapter;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        final Bundle extras;
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.badgesFilterScreen.screenTitle, null);
        RecyclerView filtersList = (RecyclerView) findViewById(R.id.badges_filter_list);
        filtersList.setLayoutManager(new LinearLayoutManager(this));
        extras = getIntent().getExtras();
        // Requires the launching intent to carry extras; getExtras returns null otherwise and this
        // line throws.
        filterAdapter = new BadgeFilterAdapter(this, (BadgeFilter) extras.getParcelable("FiltersArg"));
        filtersList.setAdapter(filterAdapter);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_badges_filter;
    }

    @Override
    public final void onBackPressed() {
        Intent output = new Intent();
        output.putExtra("FiltersResultData", filterAdapter.getFilter());
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(RESULT_OK, output);
        super.onBackPressed();
        // Runs after finishing: there is no enter animation, and slide_in_left is used for the
        // exit.
        overridePendingTransition(0, R.anim.slide_in_left);
    }
}
