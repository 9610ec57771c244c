package com.telnono.motoristphoenix.ui.badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynovia.common.model.badges.BadgeFilter;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.MarketState;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Badges: the badge screen lists the market's badges (locked until earned) and its filter offers
 * their categories.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgesTest {

    @Test
    public void filterOffersTheCategoriesOfTheMarketsBadges() {
        MarketState.select("en-GB", "GB", "en");
        ActivityController<BadgesActivity> controller = Robolectric.buildActivity(BadgesActivity.class).setup();
        MarketState.idleUntil(() -> false, 2);

        controller.get().findViewById(R.id.secondaryButton).performClick();
        Intent filter = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(filter);
        assertEquals(BadgesFilterActivity.class.getName(), filter.getComponent().getClassName());
        BadgeFilter badgeFilter = filter.getParcelableExtra("FiltersArg");
        assertEquals(Set.of("Fuel", "Driving"), new HashSet<>(badgeFilter.getAllCategories()));
        controller.pause().stop().destroy();
    }
}
