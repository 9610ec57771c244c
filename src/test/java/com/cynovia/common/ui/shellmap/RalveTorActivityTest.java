package com.cynovia.common.ui.shellmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import account.Screens;
import com.cynovia.common.T;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.MarketState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The station locator, opened as the home screen opens it (RalveTorActivity.startNormal puts
 * Mode.NORMAL under "ModeArg"), with the device near Amsterdam Centraal. Google's map has no
 * renderer here, so the search is started with the locate-me button and read from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RalveTorActivityTest {

    private ActivityController<RalveTorActivity> controller;
    private RalveTorActivity activity;

    @Before
    public void open() throws Exception {
        MarketState.select("nl-NL", "NL", "nl");
        LocatorRun.placeDevice(52.3791, 4.9003);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RalveTorActivity.class);
        intent.putExtra("ModeArg", RalveTorActivity.Mode.NORMAL);
        controller = Robolectric.buildActivity(RalveTorActivity.class, intent).setup();
        activity = controller.get();
        Screens.idle(1);
    }

    @After
    public void clearFilters() {
        FilterSelectionManager.getInstance().reset();
    }

    private String openList() throws InterruptedException {
        activity.findViewById(R.id.secondaryButton).performClick();
        Screens.idle(1);
        return Screens.texts(activity);
    }

    @Test
    public void nearbyStationsAreListedNearestFirst() throws Exception {
        activity.findViewById(R.id.station_locator_user_location).performClick();
        Screens.idle(2);

        // A car driver with any card (the filters' defaults) is sent to station types 2,3,5,6.
        String list = openList();
        int oost = list.indexOf("Motorist Amsterdam Oost");
        int zuid = list.indexOf("Motorist Amsterdam Zuid");
        assertTrue(list, oost >= 0 && zuid > oost);
        assertTrue(list, list.contains("3.7 km"));
        // Rotterdam lies beyond the 50 km search radius of the market's config.
        assertTrue(list, !list.contains("Rotterdam"));
    }

    @Test
    public void quickFuelFilterShrinksTheList() throws Exception {
        activity.findViewById(R.id.station_locator_user_location).performClick();
        Screens.idle(2);
        Screens.clickText(activity, "Electric charging");
        Screens.idle(2);

        String list = openList();
        assertTrue(list, list.contains("Motorist Amsterdam Zuid"));
        assertTrue(list, !list.contains("Motorist Amsterdam Oost"));
        assertTrue(FilterSelectionManager.getInstance().hasActiveFilters());

        // Car wash and mobile payments only at stations a car driver is not sent to: the app says so.
        activity.findViewById(R.id.backButton).performClick();
        Screens.idle(1);
        Screens.clickText(activity, T.ralveTor.filtersAll);
        Screens.idle(1);
        Screens.clickText(activity, "Car wash");
        Screens.clickText(activity, "Mobile payments");
        activity.findViewById(R.id.backButton).performClick();
        Screens.idle(2);
        assertTrue(Screens.texts(activity).contains(T.ralveTorSearch.noStationsFoundFilters));
    }

    @Test
    public void closestStationDetailsAndSavingIt() throws Exception {
        activity.findViewById(R.id.station_locator_user_location).performClick();
        Screens.idle(2);
        openList();
        Screens.clickText(activity, "Motorist Amsterdam Oost");
        Screens.idle(3);

        // The chosen station opens in the sliding panel, with its fuel prices.
        String details = Screens.texts(activity);
        assertTrue(details, details.contains("Motorist Amsterdam Oost"));
        assertTrue(details, details.contains("Middenweg 150"));
        assertTrue(details, details.contains("Diesel"));
        assertTrue(details, details.contains("13-12-2026"));
        // collapsed, the panel shows the station's name, address and Save, which saves it there;
        // dragged up, its name below the action bar and its details
        assertTrue(onScreen(R.id.station_locator_detail_address_station));
        assertTrue(!onScreen(R.id.station_locator_detail_fuels_container));
        assertTrue(onScreen(R.id.station_locator_detail_favorite_title));
        activity.findViewById(R.id.station_locator_detail_favorite_container).performClick();
        Screens.idle(2);
        assertEquals(T.ralveTorStationDetails.buttonSaved, ((TextView) activity.findViewById(R.id.station_locator_detail_favorite_title)).getText().toString());
        dragUp(activity.findViewById(R.id.station_locator_detail_navigation_bar), 600);
        assertTrue(onScreen(R.id.station_locator_detail_name_station));
        assertTrue(onScreen(R.id.station_locator_detail_fuels_container));

        // With two navigation apps the route sheet opens; after the screen turns, the app chosen
        // still gets the station's position.
        for (String app : new String[]{"com.waze", "com.sygic.aura"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Main";
            info.nonLocalizedLabel = app;
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")), info);
        }
        activity.findViewById(R.id.station_locator_navigation_navigation_start_button).performClick();
        Screens.idle(1);
        controller.recreate();
        activity = controller.get();
        Screens.idle(2);
        Screens.clickText(activity, "com.waze");
        assertEquals("https://waze.com/ul?ll=52.3536,4.9344", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.search_bar_favorites).performClick();
        Screens.idle(2);
        String saved = Screens.texts(activity);
        assertTrue(saved, saved.indexOf("Motorist Amsterdam Oost", saved.indexOf(T.ralveTorSaved.titleSaved)) > 0);
    }

    @Test
    public void aRowBoundToAnotherStationShowsThatStationsPrices() throws Exception {
        activity.findViewById(R.id.station_locator_user_location).performClick();
        Screens.idle(2);
        openList();
        RecyclerView list = activity.findViewById(R.id.searchResultsListView);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);

        // The row's prices for Amsterdam Oost have come but are not shown yet when the row,
        // scrolled, is bound to Amsterdam Zuid; the answers are then handed out in turn.
        list.getAdapter().bindViewHolder(row, 0);
        Thread.sleep(1000);
        list.getAdapter().bindViewHolder(row, 1);
        StringBuilder texts = new StringBuilder();
        long end = System.currentTimeMillis() + 3000;
        while (texts.indexOf("EUR") < 0 && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(20);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            texts.setLength(0);
            Screens.collect(row.itemView, texts);
        }
        assertTrue(texts.toString(), texts.indexOf("Motorist Amsterdam Zuid") >= 0 && texts.indexOf("EUR 1,74/l") >= 0 && texts.indexOf("EUR 1,76/l") < 0);
    }

    @Test
    public void shareSheetOpenWhenTheScreenTurnsCloses() throws Exception {
        activity.findViewById(R.id.station_locator_user_location).performClick();
        Screens.idle(2);
        openList();
        Screens.clickText(activity, "Motorist Amsterdam Oost");
        Screens.idle(3);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.mail";
        info.activityInfo.name = "com.example.mail.Send";
        info.nonLocalizedLabel = "com.example.mail";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(IntentUtils.createShareIntent("text/plain"), info);
        activity.findViewById(R.id.station_locator_detail_share_container).performClick();
        Screens.idle(1);
        assertTrue(Screens.texts(activity).contains("com.example.mail"));

        // The station to share went with the old screen: the turned screen's sheet closes
        // instead of offering an app that would be handed nothing.
        controller.recreate();
        activity = controller.get();
        Screens.idle(2);
        assertTrue(Screens.texts(activity), !Screens.texts(activity).contains("com.example.mail"));
    }

    private boolean onScreen(int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // below the action bar, which covers the top of the screen
        return view.getHeight() > 0 && at[1] >= activity.findViewById(R.id.action_bar).getHeight() && at[1] < view.getRootView().getHeight();
    }

    /** A finger put down on the view, moved up by the pixels in ten steps, and lifted. */
    private static void dragUp(View view, int dy) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y - dy * step / 10f, 0));
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y - dy, 0));
        Screens.idle(1);
    }

    @Test
    public void typedPlaceIsSuggestedSearchedAndRemembered() throws Exception {
        ((android.widget.TextView) activity.findViewById(R.id.searchinputField)).setText("xyzzy");
        Screens.idle(2);
        assertTrue(Screens.texts(activity).contains(T.ralveTorSearch.noResultSearch));

        ((android.widget.TextView) activity.findViewById(R.id.searchinputField)).setText("amstel");
        Screens.idle(2);
        Screens.clickText(activity, "Amstelveen, Netherlands");
        Screens.idle(3);

        String list = openList();
        assertTrue(list, list.indexOf("Motorist Amstelveen") >= 0);

        // Opened again, the screen lists the search among the recent ones.
        open();
        String recent = Screens.texts(activity);
        assertTrue(recent, recent.contains("Amstelveen, Netherlands"));
    }
}
