/*
 * Abstract fragment showing a two-tab pager of news and products. It inflates the layout, wraps it
 * in NewsTabsViews, installs the subclass's adapter and wires both tab views to onClick. Selecting
 * a tab records it in currentType, disables that tab, enables the other and scrolls the pager to
 * the page matching the enum ordinal. Data reloads on every resume and on each connectivity
 * change, and resume reapplies the stored tab.
 */
package com.cynovia.common.ui.newsandpromotions;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.fragment.BaseFragment;
import app.views.NewsTabsViews;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.sitibv.motorist.R;

import news.tabs.NewsTabsAdapter;

import tabs.FragmentPagerBase;

public abstract  class NewsAndPromotionsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Views of the inflated layout; null until onCreateView runs, so selectTab and showEmptyState
     * depend on it having run first.
     */
    protected  NewsTabsViews binding;
    protected ElementsType currentType = ElementsType.news;

    /**
     * Holds createAdapter()'s result, which is also set as the pager's adapter, so pager positions
     * and getFragment indexes refer to the same pages.
     */
    protected  FragmentPagerBase pagerAdapter;

    private void selectTab(ElementsType type) {
        currentType = type;
        // The selected tab is disabled so it can't be tapped again; e.g. choosing products
        // disables productsTab and enables newsTab.
        binding.newsTab.setEnabled(!ElementsType.news.equals(type));
        binding.productsTab.setEnabled(!ElementsType.products.equals(type));
        // The page index is the enum ordinal: news is page 0 and products page 1, so the enum
        // order must match the adapter's page order.
        binding.newsViewPager.setCurrentItem(type.ordinal(), true);
        pagerAdapter.getFragment(type.ordinal());
    }

    /**
     * True hides the pager and shows the loader view; false does the reverse.
     */
    protected  final void showEmptyState(boolean showEmptyState) {
        binding.newsViewPager.setVisibility(showEmptyState ? View.GONE : View.VISIBLE);
        binding.loaderView.setVisibility(showEmptyState ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        BaseActivity activity1 = (BaseActivity) activity;

    }

    /**
     * Declaration order fixes the ordinals used as pager positions.
     */
    private enum ElementsType {
        news,
        products,
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.news_tab) {
            selectTab(ElementsType.news);

        } else if (id == R.id.products_tab) {
            selectTab(ElementsType.products);

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        getActivity();
        binding = new NewsTabsViews(view);
        pagerAdapter =createAdapter();
        binding.newsViewPager.setAdapter((NewsTabsAdapter) pagerAdapter);

        // set the right localizations
        binding.newsTab.setText(T.newsProducts.titleNews);
        binding.productsTab.setText(T.newsProducts.titleProducts);

        binding.newsTab.setOnClickListener(this);
        binding.productsTab.setOnClickListener(this);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadData();

        // Reapplies the last chosen tab, kept in currentType for the life of this instance; a new
        // instance starts on news.
        selectTab(currentType);
    }

    @Override
    public final void onConnected() {
        loadData();
    }

    public abstract  NewsTabsAdapter createAdapter();

    protected abstract  void loadData();

    @Override
    protected final void sendScreenView(){
    }

    @Override
    public final void onDisconnected() {
        loadData();
    }

}
