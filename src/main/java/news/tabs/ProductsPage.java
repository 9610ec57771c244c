/*
 * Products tab of the news pager, filling the hooks of NewsTabFragmentBase. It filters the
 * inherited items to PRODUCTS_TYPE through NewsRepository and reports that type. A chosen item
 * opens the same MotoristNewsAndPromotionsDetailsActivity as NewsItemsPage, and ProductsDetails is
 * its deep-link type.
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

public class ProductsPage extends NewsTabFragmentBase {

    @Override
    protected ArrayList loadNewsItems() {
        return NewsRepository.getInstance().filterByType(items, NewsType.PRODUCTS_TYPE);
    }

    @Override
    protected NewsType getNewsType() {
        return NewsType.PRODUCTS_TYPE;
    }

    @Override
    protected void openNewsDetails(MotoristNews news, DeepLinking deepLinking) {
        MotoristNewsAndPromotionsDetailsActivity.start(context, news, deepLinking);
    }

    @Override
    protected DeepLinkType getNewsDeepLinkType() {
        return DeepLinkType.ProductsDetails;
    }

}
