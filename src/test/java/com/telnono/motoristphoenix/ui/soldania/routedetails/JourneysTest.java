/*
 * Posts journeys to the backend, then checks how the drive home's second page and the route
 * details screen handle them. The first test finds the routes list among the pager's children and
 * scrolls it until the named journey shows. It then opens that journey, feeds the details screen a
 * vehicle result before its route loads, and deletes the journey through the alert, expecting the
 * backend to no longer hold it. The second test fetches a journey with one event straight from
 * RouteSyncManager and counts the event's points.
 */
package com.telnono.motoristphoenix.ui.soldania.routedetails;

import account.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;
import app.soldania.routes.RoutesAdapter;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.ui.soldania.DriveScreens;
import com.telnono.motoristphoenix.ui.soldania.home.SoldaniaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import callback.BaseCallback;
import soldania.RouteSyncManager;

/**
 * Journeys: the performance page lists the journeys the journey service holds; a tap opens the
 * journey's details (a vehicle picked there while it loads leaves it open), and deleting it there
 * removes it from the service.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneysTest {

    @Test
    public void aListedJourneyOpensAndIsDeleted() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        // an unnamed journey made before the named one is numbered 1, as the app numbers a new one
        DriveScreens.backend("POST", "/apishell/v2/robbins/Journey",
                "{\"RouteId\":\"r-first\",\"StartTime\":\"2026-12-12T08:00:00\",\"EndTime\":\"2026-12-12T08:05:00\",\"Duration\":300000,"
                        + "\"Distance\":445,\"Locations\":[{\"lat\":51.5,\"lng\":-0.12,\"t\":1},{\"lat\":51.504,\"lng\":-0.12,\"t\":2}]}");
        // This named journey starts later than the unnamed one just posted. That one has no
        // RouteName, so the list should show it as the placeholder followed by 1.
        DriveScreens.backend("POST", "/apishell/v2/robbins/Journey",
                "{\"RouteId\":\"r-list\",\"RouteName\":\"School run\",\"StartTime\":\"2026-12-13T08:00:00\",\"EndTime\":\"2026-12-13T08:20:00\","
                        + "\"Duration\":1200000,\"Rating\":82,\"Points\":345,\"Distance\":12000,\"SmoothTripScore\":90,"
                        + "\"HarshAccelerationPercentage\":2.0,\"HarshBreakingPercentage\":3.0,"
                        + "\"Locations\":[{\"lat\":51.5,\"lng\":-0.12,\"t\":1},{\"lat\":51.6,\"lng\":-0.12,\"t\":2}]}");

        SoldaniaActivity home = Robolectric.buildActivity(SoldaniaActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.soldania_home_pager);
        // Switches to the second page, so its list is among the pager's children searched below.
        pager.setCurrentItem(1);
        Screens.idle(1);
        // The journeys are listed under the performance header: scroll down to them.
        RecyclerView list = null;
        // Keeps the last child whose adapter is a RoutesAdapter; the loop does not stop at the
        // first match.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RecyclerView
                    && ((RecyclerView) pager.getChildAt(i)).getAdapter() instanceof RoutesAdapter) {
                list = (RecyclerView) pager.getChildAt(i);
            }
        }
        RecyclerView routes = list;
        MarketState.idleUntil(() -> {
            // The named journey sits below the performance header, so each poll scrolls to the
            // last item to get its row bound.
            routes.scrollToPosition(routes.getAdapter().getItemCount() - 1);
            return Screens.texts(home).contains("School run");
        }, 20);
        assertTrue(Screens.texts(home), Screens.texts(home).contains("School run"));
        assertTrue(Screens.texts(home), Screens.texts(home).contains(T.drivePerformanceOverview.routeNamePlaceholder + " 1\n"));

        Screens.clickText(home, "School run");
        Screens.idle(0.5);
        Intent details = shadowOf(home).getNextStartedActivity();
        SoldaniaRouteDetailsActivity activity = Robolectric.buildActivity(SoldaniaRouteDetailsActivity.class, details).setup().get();
        // a vehicle picked from the picture while the journey still loads leaves the screen open
        activity.findViewById(R.id.vehicle_picture).performClick();
        SoldaniaVehicle picked = new SoldaniaVehicle();
        picked.setName("Golf");
        // Answers the picker that the picture started, with RESULT_OK and a vehicle named Golf,
        // while the route is still loading.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selected_vehicle", picked));
        // getRoute stays null until the journey has loaded. The delete button's text then shows
        // that the screen stayed open after the vehicle result.
        MarketState.idleUntil(() -> SoldaniaRouteDetailsActivity.getRoute(activity) != null, 20);
        assertTrue(Screens.texts(activity), Screens.texts(activity).contains(T.driveJourneyDetails.deleteJourneyButton));

        activity.findViewById(R.id.delete_button).performClick();
        Screens.idle(0.3);
        Screens.clickText(activity, T.driveGeneralAlerts.okButton);
        // The screen is expected to finish after the deletion. The backend check then confirms
        // that r-list is gone from the service.
        MarketState.idleUntil(activity::isFinishing, 20);
        assertTrue(activity.isFinishing());
        assertFalse(DriveScreens.backendHas("r-list"));
    }

    @Test
    public void aFetchedJourneysEventHoldsItsPointOnce() throws Exception {
        MarketState.select("en-GB", "GB", "en");
        DriveScreens.backend("POST", "/apishell/v2/robbins/Journey",
                "{\"RouteId\":\"r-event\",\"StartTime\":\"2026-12-14T08:00:00\",\"EndTime\":\"2026-12-14T08:05:00\",\"Duration\":300000,"
                        + "\"Locations\":[{\"lat\":51.5,\"lng\":-0.12,\"t\":1},{\"lat\":51.504,\"lng\":-0.12,\"t\":2}],"
                        + "\"Events\":[{\"Type\":\"hbls\",\"Locations\":[{\"lat\":51.504,\"lng\":-0.12,\"t\":2}]}]}");
        // A one-element array lets the anonymous callback store its result through a captured,
        // effectively final variable.
        SoldaniaRoute[] fetched = new SoldaniaRoute[1];
        // Both onData and onRefresh store the route, so whichever fires first ends the wait.
        RouteSyncManager.getInstance().getRoute("r-event", new BaseCallback<SoldaniaRoute>() {
            @Override
            public void onData(SoldaniaRoute data) {
                fetched[0] = data;
            }

            @Override
            public void onRefresh(SoldaniaRoute data) {
                fetched[0] = data;
            }
        });
        // The event was posted with a single location, equal to the journey's last point, so a
        // count of one shows that the point was not taken twice.
        MarketState.idleUntil(() -> fetched[0] != null, 20);
        // the braking event holds its one point, the journey's own
        assertEquals(1, fetched[0].getEventList().get(0).getLocations().size());
    }
}
