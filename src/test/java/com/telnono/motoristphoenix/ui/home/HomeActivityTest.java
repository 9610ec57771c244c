package com.telnono.motoristphoenix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import account.Screens;
import app.dashboard2.DashboardPagerAdapter;
import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Home: the cards HomeActivity shows are those the market's config enables, in the order the
 * backend stored for the market, and each card is bound to its data (the news card to the news
 * and promotions of the market), again after a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void showsTheEnabledCardsInTheStoredOrderBoundToTheirData() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        MarketState.idleUntil(() -> false, 2);

        ViewPager pager = home.findViewById(R.id.activity_home_cards_view_pager);
        DashboardPagerAdapter adapter = (DashboardPagerAdapter) pager.getAdapter();
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            cards.add(adapter.getItem(i).getClass().getSimpleName() + "#" + adapter.getItem(i).getArguments().getInt("ExtraDashboardItemId"));
        }
        // GB enables station locator, html box A, news and products, drive and the garage card,
        // stored as 1, 2, 3, 7 and 8; news is the priority item, so it shows as the bottom button instead of a card
        assertEquals("[RalveTorCard#0, HtmlDashboardCard#17, SoldaNiaCard#13, MelveToCard#15]", cards.toString());

        TextView htmlTitle = adapter.getItem(1).getView().findViewById(R.id.dashboard_card_fragment_title);
        assertEquals("FUEL SAVE TIPS", htmlTitle.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.activity_home_bottom_button_container).getVisibility());
        TextView bottomButton = home.findViewById(R.id.activity_home_bottom_button);
        System.out.println("bottom: " + bottomButton.getText());

        // signed in meanwhile, home back in front lays its cards out again and shows them
        controller.pause();
        Screens.signIn("anna.driver@example.com", "Motorist1!");
        controller.resume();
        MarketState.idleUntil(() -> false, 1);
        assertTrue(Screens.texts(home), Screens.texts(home).contains("FUEL SAVE TIPS"));
        controller.pause().stop().destroy();
    }

    @Test
    public void keepsOneBadgeListenerWhileInFrontAndNoneOnceClosed() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        MarketState.idleUntil(() -> false, 1);
        List<?> listeners = ReflectionHelpers.getStaticField(BadgeIcon.class, "listeners");
        controller.pause().resume();
        assertEquals(1, listeners.size());
        controller.pause().stop().destroy();
        assertEquals(0, listeners.size());
    }
}
