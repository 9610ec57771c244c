/*
 * Detail screen for one news or promotion item. start() packs the item and optional deep-link data
 * into the intent. setupContent then runs a promotion task for unread items and fetches products
 * for new ones. getShareItem and getScreenTitle build the share payload and the title from the
 * inherited news field.
 */
package com.telnono.motoristphoenix.ui.newsandpromotions;

import android.content.Context;
import android.content.Intent;

import app.badge.NewsRepository;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.model.news.NewsType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.newsandpromotions.NewsAndPromotionsDetailsActivity;

import app.listener.CallbackWrapper;
import share.content.MotoristNewsShareContent;
import app.news.tasks.RobbinsPromotionTask;

/**
 * News and promotions details view.
 */
public class MotoristNewsAndPromotionsDetailsActivity extends NewsAndPromotionsDetailsActivity {

    public static void start(Context context, MotoristNews item, DeepLinking deepLinking) {
        Intent intent = new Intent(context, MotoristNewsAndPromotionsDetailsActivity.class);
        // The deep-link value may be null, as it is when MotoristNewsAndPromotionsActivity opens
        // this screen.
        intent.putExtra("selected_news_or_product", item);
        intent.putExtra("DeepLinking", deepLinking);
        context.startActivity(intent);
    }

    @Override
    protected final void setupContent() {
        if (news != null && !news.isRead()) {
            NewsRepository.getInstance();
            // Runs only for unread items, passing the item id and a CallbackWrapper built around
            // null.
            new RobbinsPromotionTask(new news.NewsRepository()).execute(news.getId(), new CallbackWrapper(null));
        }
        if (news != null && news.isNew()) {
            // This check is independent of the read check above, so an item that is both unread
            // and new triggers both calls.
            NewsRepository.getInstance().fetchProducts(news.getId());
        }
    }

    @Override
    protected final ShareItem getShareItem() {
        MotoristNewsShareContent shareItemFactory = new MotoristNewsShareContent();
        return shareItemFactory.buildShareItem(news, null, null, null);
    }

    @Override
    protected final String getScreenTitle() {
        // Expects news to be set. Any type other than the news type, including null, falls back to
        // the products title.
        return NewsType.NEWS_TYPE.equals(news.getType()) ? T.newsProducts.titleNews : T.newsProducts.titleProducts;
    }
}
