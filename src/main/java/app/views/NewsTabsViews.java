/*
 * Finds the news tab label, the products tab label, the NonSwipeableViewPager and a loader view
 * under one root. It stores them in final fields set once in the constructor and attaches no
 * listeners.
 */
package app.views;

import android.view.View;
import android.widget.LinearLayout;

import com.cynovia.common.ui.customviews.NonSwipeableViewPager;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public final class NewsTabsViews {


    public final MGTextView newsTab;
    public final MGTextView productsTab;
    public final NonSwipeableViewPager newsViewPager;
    public final View loaderView;


    public NewsTabsViews(final View rootView) {
        LinearLayout newsTabsContainer = rootView.findViewById(R.id.news_tabs_container);
        newsTab = rootView.findViewById(R.id.news_tab);
        productsTab = rootView.findViewById(R.id.products_tab);
        // Each lookup searches the whole root, so if an id appears more than once the first match
        // found is used.
        newsViewPager = rootView.findViewById(R.id.news_view_pager);
        loaderView = rootView.findViewById(R.id.loader_view);

    }
}
