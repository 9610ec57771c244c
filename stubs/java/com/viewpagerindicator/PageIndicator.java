// Stand-in for the ViewPagerIndicator library's PageIndicator (obfuscated com.viewpagerindicator.c in
// the app's imports; the library is not served by the registries reached here): a view that shows
// which page of a ViewPager is current.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /** Binds the indicator to the pager; it follows the pager's page changes from then on. */
    void setViewPager(ViewPager view);
}
