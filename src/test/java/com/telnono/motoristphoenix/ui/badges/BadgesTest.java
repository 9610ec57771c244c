package com.telnono.motoristphoenix.ui.badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import account.Screens;
import com.cynovia.common.model.badges.BadgeFilter;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.soldania.DriveScreens;

import robbins.service.RobbinsJourneyParam;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Badges: the badge screen lists the market's badges (locked until earned), its filter offers
 * their categories; a chosen category narrows the list, a status no badge has shows the app's
 * "no results" message; a badge opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgesTest {

    @Test
    public void filterNarrowsTheListAndABadgeOpensItsDetails() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        ActivityController<BadgesActivity> controller = Robolectric.buildActivity(BadgesActivity.class).setup();
        MarketState.idleUntil(() -> false, 2);
        // a rotation keeps the atomic view the screen showed
        controller.recreate();
        BadgesActivity badges = controller.get();
        MarketState.idleUntil(() -> false, 2);
        assertTrue(badges.findViewById(R.id.badges_atomic_button_container).isSelected());
        badges.findViewById(R.id.badges_list_button_container).performClick();
        MarketState.idleUntil(() -> Screens.texts(badges).contains("Night owl"), 2);

        badges.findViewById(R.id.secondaryButton).performClick();
        Intent filter = shadowOf(badges).getNextStartedActivity();
        assertEquals(BadgesFilterActivity.class.getName(), filter.getComponent().getClassName());
        BadgeFilter badgeFilter = filter.getParcelableExtra("FiltersArg");
        assertEquals(Set.of("Fuel", "Driving"), new HashSet<>(badgeFilter.getAllCategories()));
        chooseFilter(badges, filter, "Fuel");
        assertTrue(Screens.texts(badges), Screens.texts(badges).contains("First fill-up"));
        assertFalse(Screens.texts(badges), Screens.texts(badges).contains("Night owl"));

        badges.findViewById(R.id.secondaryButton).performClick();
        chooseFilter(badges, shadowOf(badges).getNextStartedActivity(), "Unlocked");
        assertTrue(Screens.texts(badges), Screens.texts(badges).contains("No badges match these filters"));

        Screens.clickText(badges, "Clear filters");
        MarketState.idleUntil(() -> Screens.texts(badges).contains("Night owl"), 2);
        Screens.clickText(badges, "Night owl");
        Intent details = shadowOf(badges).getNextStartedActivity();
        BadgesDetailsActivity shown = Robolectric.buildActivity(BadgesDetailsActivity.class, details).setup().get();
        assertTrue(Screens.texts(shown), Screens.texts(shown).contains("You drove after midnight."));
        controller.pause().stop().destroy();
    }

    @Test
    public void aJourneyOfANewDriveAccountEarnsItsBadge() throws Exception {
        // the device's user, as the welcome flow registers it
        LoyaltyScreens.selectMarket("en-GB");
        // a new account: the sign-in has no general user for it
        Screens.register("Nora", "New", "nora.new@example.com", "Motorist1!");
        // Drive's set-up asks the driver's account for the session's general user (SsoDriveService.doSsoRobbinsLogic)
        Screens.setUpDrive();
        // two journeys uploaded with the Drive credentials: one started before 05:00 (Night owl), one that meets no rule
        String drive = new RobbinsJourneyParam(null).getAuthorization();
        DriveScreens.backend("POST", "/apishell/v2/robbins/Journey", "{\"RouteId\":\"r-night\",\"StartTime\":\"2026-12-13T04:10:00\",\"Distance\":12000," + POINTS + "}", drive);
        DriveScreens.backend("POST", "/apishell/v2/robbins/Journey", "{\"RouteId\":\"r-day\",\"StartTime\":\"2026-12-13T09:10:00\",\"Distance\":12000," + POINTS + "}", drive);

        ActivityController<BadgesActivity> controller = Robolectric.buildActivity(BadgesActivity.class).setup();
        BadgesActivity badges = controller.get();
        assertTrue(Screens.texts(badges), MarketState.idleUntil(() -> Screens.texts(badges).contains("1\n/3"), 10));
        badges.findViewById(R.id.badges_list_button_container).performClick();
        MarketState.idleUntil(() -> Screens.texts(badges).contains("Night owl"), 2);
        Screens.clickText(badges, "Night owl");
        BadgesDetailsActivity shown = Robolectric.buildActivity(BadgesDetailsActivity.class, shadowOf(badges).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(shown), Screens.texts(shown).contains("Badge earned"));
        controller.pause().stop().destroy();
    }

    /** Two points of a journey (the server refuses fewer). */
    private static final String POINTS = "\"Locations\":[{\"lat\":51.5,\"lng\":-0.12},{\"lat\":51.6,\"lng\":-0.12}]";

    /** Opens the filter screen as Android does (its extras parcelled), taps a label, goes back with the result. */
    private static void chooseFilter(BadgesActivity badges, Intent intent, String label) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        BadgesFilterActivity filter = Robolectric.buildActivity(BadgesFilterActivity.class, delivered).setup().get();
        Screens.clickText(filter, label);
        filter.onBackPressed();
        shadowOf(badges).receiveResult(intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // the screen refreshes 300 ms after the result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
