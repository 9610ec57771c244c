/*
 * Opens the news and promotions screen for the GB English market, waits for the tab pager and the
 * news list, and checks for three news titles and two promotion titles. Tapping the first news
 * card must start the details activity, which is built from that intent and must show its title,
 * with the tap cover's top edge level with the image's.
 */
package com.telnono.motoristphoenix.ui.newsandpromotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import account.Screens;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.MarketState;

import java.util.ArrayList;
import java.util.List;

import news.tabs.NewsTabsAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * News and promotions: the list shows the market's news in one tab and its promotions in the
 * other, as the backend serves them; a tapped item opens its details, which show it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsAndPromotionsTest {

    @Test
    public void listsNewsAndPromotionsInTabsAndOpensDetails() {
        MarketState.select("en-GB", "GB", "en");
        ActivityController<MotoristNewsAndPromotionsActivity> controller = Robolectric.buildActivity(MotoristNewsAndPromotionsActivity.class).setup();
        MotoristNewsAndPromotionsActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.news_view_pager);
        // No MarketState.idleUntil result here is checked; a timeout shows up only in the asserts
        // that follow.
        MarketState.idleUntil(() -> pager.getVisibility() == View.VISIBLE, 15);
        // A condition that never holds makes this idle for its full limit of 1.
        MarketState.idleUntil(() -> false, 1);

        NewsTabsAdapter tabs = (NewsTabsAdapter) pager.getAdapter();
        MarketState.idleUntil(() -> count(tabs, 0) > 0, 10);
        System.out.println("items: " + count(tabs, 0) + " / " + count(tabs, 1));
        // The titles come from laid-out children rather than the adapter, so this checks what the
        // list actually binds.
        assertEquals(3, titles(tabs, 0).size());
        System.out.println("news: " + titles(tabs, 0) + " promotions: " + titles(tabs, 1));
        assertEquals(2, titles(tabs, 1).size());

        // Tab 0's page view is cast to RecyclerView; the titles() calls above laid it out, so
        // child 0 exists to click.
        RecyclerView newsList = (RecyclerView) tabs.getPage(0).getView();
        newsList.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(MotoristNewsAndPromotionsDetailsActivity.class.getName(), details.getComponent().getClassName());
        MotoristNewsAndPromotionsDetailsActivity shown = Robolectric.buildActivity(MotoristNewsAndPromotionsDetailsActivity.class, details).setup().get();
        assertTrue(Screens.texts(shown), Screens.texts(shown).contains("New stations on the M6"));
        MarketState.idleUntil(() -> false, 1);
        int[] image = new int[2];
        int[] cover = new int[2];
        shown.findViewById(R.id.news_details_image).getLocationInWindow(image);
        shown.findViewById(R.id.transparent_cover_view).getLocationInWindow(cover);
        // Only the y values are compared: the cover's top edge must match the image's.
        assertEquals("the tap cover (plays the video) lies over the image", image[1], cover[1]);
        controller.pause().stop().destroy();
    }

    /**
     * Reads the adapter's item count, which needs no layout.
     */
    private static int count(NewsTabsAdapter tabs, int page) {
        return ((RecyclerView) tabs.getPage(page).getView()).getAdapter().getItemCount();
    }

    private static List<String> titles(NewsTabsAdapter tabs, int page) {
        RecyclerView list = (RecyclerView) tabs.getPage(page).getView();
        // Measuring and laying out at 480 by 4000 makes the RecyclerView create child views; only
        // children that fit in that height are read, each from its card_news_title_view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.card_news_title_view)).getText().toString());
        }
        return titles;
    }
}
