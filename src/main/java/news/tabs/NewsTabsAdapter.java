/*
 * Pager adapter with two tabs; the order they are added sets the tab order, news first and
 * products second.
 */
package news.tabs;

import androidx.fragment.app.FragmentManager;

import tabs.FragmentPagerBase;

public final class NewsTabsAdapter extends FragmentPagerBase {
    public NewsTabsAdapter(FragmentManager fm) {
        super(fm);
        pages.add(new NewsItemsPage());
        pages.add(new ProductsPage());
    }
}
