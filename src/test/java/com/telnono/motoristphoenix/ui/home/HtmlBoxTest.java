/*
 * Launches home for en-GB and clicks the bottom container of the second card. It then builds the
 * web container from the intent that home recorded and checks the URL its WebView loaded.
 */
package com.telnono.motoristphoenix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import app.dashboard2.DashboardPagerAdapter;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.generichtmlcontainer.GenericHtmlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * HTML5 box: tapping the market's HTML card on home opens its page in the app's web container.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlBoxTest {

    @Test
    public void htmlCardOpensItsPageInTheWebContainer() {
        MarketState.select("en-GB", "GB", "en");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        MarketState.idleUntil(() -> false, 1);
        ViewPager pager = home.findViewById(R.id.activity_home_cards_view_pager);
        DashboardPagerAdapter cards = (DashboardPagerAdapter) pager.getAdapter();

        // Item 1 is the HTML card in the market's stored order. Its bottom container is the tap
        // target that starts the container.
        cards.getItem(1).getView().findViewById(R.id.dashboard_card_fragment_bottom_container).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GenericHtmlActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric records a started intent but does not launch it, so the container is built
        // from that intent here.
        GenericHtmlActivity container = Robolectric.buildActivity(GenericHtmlActivity.class, started).setup().get();
        WebView webView = container.findViewById(R.id.generic_web_view);
        // The expected URL is the same address that HomeMenuTest's HTML5BoxA deep link carries in
        // content_key.
        assertEquals("https://www.example.com/motorist/fuel-save-tips", shadowOf(webView).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }
}
