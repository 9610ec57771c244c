/*
 * Loads news and products through the app.badge NewsRepository singleton and fills the tabs of the
 * inherited pager adapter. The empty state is shown while loading and hidden only after a
 * successful result.
 */
package newsui;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.ui.newsandpromotions.NewsAndPromotionsFragment;
import com.cynovia.mgcommon.ui.activity.MGActivity;

import java.util.ArrayList;
import java.util.List;

import callback.SimpleCallback;

import app.badge.NewsRepository;

import news.tabs.NewsTabsAdapter;

import error.ServiceError;

public class NewsAndPromotionsListFragment extends NewsAndPromotionsFragment {

    @Override
    protected final void loadData() {
        showEmptyState(true);
        // The host activity is expected to be an MGActivity
        MGActivity activity = (MGActivity) getActivity();
        NewsRepository.getInstance().fetchNewsAndProducts(new SimpleCallback<List<MotoristNews>>(0) {
            @Override
            public void onResult(final List<MotoristNews> result) {
                // The result is copied into one ArrayList, and that same instance is handed to
                // every page.
                ArrayList<MotoristNews> news = new ArrayList<>(result);
                for (int i = 0; i < pagerAdapter.getPageCount(); i++) {
                    pagerAdapter.getPage(i).setNews(news);
                }

                // The adapter is refreshed only after all pages have their news, so each tab
                // redraws with the new data.
                pagerAdapter.refresh();
                showEmptyState(false);
            }

            @Override
            public void onFailure(final ServiceError error) {
                // On failure the error is only logged, so the empty state shown at the start stays
                // visible.
                error.log("retrieveNewsAndPromotions failed");
            }
        });
    }

    @Override
    public final NewsTabsAdapter createAdapter() {
        return new NewsTabsAdapter(getFragmentManager());
    }
}
