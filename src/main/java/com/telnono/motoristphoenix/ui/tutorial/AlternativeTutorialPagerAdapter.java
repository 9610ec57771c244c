/*
 * Wraps a WalkthroughPagerAdapter set up with the alternative title and description colours, and
 * forwards the four paging calls to it. A ViewPager can then use this adapter while the wrapped
 * one builds and removes the pages.
 */
package com.telnono.motoristphoenix.ui.tutorial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cynovia.common.model.global.config.CommonWalkthrough;

import tutorial.WalkthroughPagerAdapter;

import java.util.List;

/**
 * Walkthrough pages in the alternative style (red titles, dark grey descriptions) of the markets
 * with their own tutorial layout.
 */
public class AlternativeTutorialPagerAdapter extends PagerAdapter {

    private final WalkthroughPagerAdapter pages;

    public AlternativeTutorialPagerAdapter(Activity activity) {
        pages = new WalkthroughPagerAdapter(activity);
        pages.setTitleColor();
        pages.setDescriptionColor();
    }

    /**
     * The pager observes this adapter, not the wrapped one, so notifyDataSetChanged must be called
     * here after the list changes; without it the pager keeps the old page count.
     */
    public void setWalkthroughs(List<CommonWalkthrough> walkthroughs) {
        pages.setWalkthroughs(walkthroughs);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return pages.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pages.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return pages.isViewFromObject(view, object);
    }
}
