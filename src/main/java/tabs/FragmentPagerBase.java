package tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of fragments kept in the order they were added to pages; the page at an index is the
 * fragment at that index.
 */
public abstract class FragmentPagerBase extends FragmentPagerAdapter {

    protected final List<NewsTabFragmentBase> pages = new ArrayList<>();

    public FragmentPagerBase(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public Fragment getFragment(int position) {
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    public int getPageCount() {
        return pages.size();
    }

    public NewsTabFragmentBase getPage(int position) {
        return pages.get(position);
    }

    /**
     * Redraws the pages after their news changed.
     */
    public void refresh() {
        notifyDataSetChanged();
        for (NewsTabFragmentBase page : pages) {
            page.refresh();
        }
    }
}
