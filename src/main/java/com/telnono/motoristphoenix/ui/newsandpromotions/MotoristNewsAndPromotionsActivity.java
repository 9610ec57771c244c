/*
 * Activity that lists news and promotions through a NewsAndPromotionsListFragment. On resume it
 * checks its launch intent for a "News" extra and, when one is present, opens the detail screen
 * for that item. Its share hook triggers a news fetch from NewsRepository.
 */
package com.telnono.motoristphoenix.ui.newsandpromotions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.badge.NewsRepository;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.ui.newsandpromotions.NewsAndPromotionsActivity;

import newsui.NewsAndPromotionsListFragment;

/**
 * News and promotions view page.
 */
public class MotoristNewsAndPromotionsActivity extends NewsAndPromotionsActivity {

    public static final int DEFAULT_CODE = 0;


    public static void start(Context context) {
        Intent intent = new Intent(context, MotoristNewsAndPromotionsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        Bundle extra = getIntent().getExtras();
        // The extra must hold a MotoristNews, because the value is cast without a type check.
        if (extra != null && extra.containsKey("News")) {
            MotoristNews news = (MotoristNews) extra.get("News");
            // The extra is removed before the details open, so a later resume of this screen does
            // not open the same item again.
            getIntent().removeExtra("News");
            // This route passes no deep-link data.
            MotoristNewsAndPromotionsDetailsActivity.start(this, news, null);
        }
    }

    @Override
    protected final NewsAndPromotionsListFragment createFragment() {
        return new NewsAndPromotionsListFragment();
    }

    @Override
    protected final void share() {
        NewsRepository.getInstance().fetchNews();
    }

}
