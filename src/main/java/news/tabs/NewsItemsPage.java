/*
 * News tab of the news pager, filling the hooks of NewsTabFragmentBase. It filters the inherited
 * items to NEWS_TYPE through NewsRepository, reports that type and opens
 * MotoristNewsAndPromotionsDetailsActivity for a chosen item. It names NewsDetails as its
 * deep-link type. ProductsPage differs only in the type and deep-link values.
 */
package news.tabs;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.telnono.motoristphoenix.ui.newsandpromotions.MotoristNewsAndPromotionsDetailsActivity;
import com.cynovia.common.model.news.NewsType;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;

import java.util.ArrayList;

import app.badge.NewsRepository;
import tabs.NewsTabFragmentBase;

public class NewsItemsPage extends NewsTabFragmentBase {

    @Override
    protected ArrayList loadNewsItems() {
        return NewsRepository.getInstance().filterByType(items, NewsType.NEWS_TYPE);
    }

    @Override
    protected NewsType getNewsType() {
        return NewsType.NEWS_TYPE;
    }

    @Override
    protected void openNewsDetails(MotoristNews news, DeepLinking deepLinking) {
        MotoristNewsAndPromotionsDetailsActivity.start(context, news, deepLinking);
    }

    @Override
    protected DeepLinkType getNewsDeepLinkType() {
        return DeepLinkType.NewsDetails;
    }
}
