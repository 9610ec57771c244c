/*
 * Drives home's side menu and its deep-link entry for the en-GB market. The first test opens the
 * drawer through the burger and gathers the attached row titles. It then clicks the HTML row and
 * the last row, checking the pager position, the drawer closing and each started activity. The
 * second test launches home with a DeepLinking extra and checks the web container intent that home
 * starts.
 */
package com.telnono.motoristphoenix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.generichtmlcontainer.GenericHtmlActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Side menu: the burger opens the menu, which lists the enabled items; choosing one opens its
 * screen. The deep-link router opens the screen a link names.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void menuListsTheEnabledItemsAndOpensTheChosenOne() {
        MarketState.select("en-GB", "GB", "en");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // With a condition that is never true, idleUntil just runs the main looper for the whole
        // second, letting posted work settle.
        MarketState.idleUntil(() -> false, 1);

        home.findViewById(R.id.activity_home_burger).performClick();
        View content = home.findViewById(R.id.activity_home_content_container);
        // The drawer opens by shifting the content view sideways. A nonzero translationX within
        // three seconds shows that it moved.
        MarketState.idleUntil(() -> content.getTranslationX() != 0f, 3);
        assertNotEquals(0f, content.getTranslationX());

        RecyclerView list = home.findViewById(R.id.fragment_home_drawer_menu_list);
        List<String> titles = new ArrayList<>();
        View htmlRow = null;
        // Only rows the RecyclerView has attached are read, so the titles list holds just the
        // items laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.row_home_menu_title)).getText().toString();
            titles.add(title);
            if (title.equals("Fuel save tips")) {
                htmlRow = row;
            }
        }
        System.out.println("menu: " + titles);
        assertNotNull("menu: " + titles, htmlRow);

        // an item with a card moves the pager to its card, closes the menu and opens its screen
        htmlRow.performClick();
        MarketState.idleUntil(() -> false, 1);
        // Index 1 is the HtmlDashboardCard in the stored card order, so the pager moved to the
        // clicked item's card.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.activity_home_cards_view_pager)).getCurrentItem());
        assertEquals(0f, content.getTranslationX(), 0f);
        // getNextStartedActivity removes the intent it returns, so the later call sees only what
        // the settings row starts.
        assertEquals(GenericHtmlActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // an item without a card (settings, the last one) opens its screen
        list.getChildAt(list.getChildCount() - 1).performClick();
        MarketState.idleUntil(() -> false, 1);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        System.out.println("started: " + started);
        controller.pause().stop().destroy();
    }

    @Test
    public void deepLinkOpensTheScreenItNames() {
        MarketState.select("en-GB", "GB", "en");
        // A DeepLinking of type HTML5BoxA names the HTML box screen. Its second argument is left
        // null.
        Intent intent = new Intent().putExtra("DeepLinking", new DeepLinking(DeepLinkType.HTML5BoxA, null));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        MarketState.idleUntil(() -> false, 1);

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GenericHtmlActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.example.com/motorist/fuel-save-tips", started.getStringExtra("content_key"));
        controller.pause().stop().destroy();
    }
}
