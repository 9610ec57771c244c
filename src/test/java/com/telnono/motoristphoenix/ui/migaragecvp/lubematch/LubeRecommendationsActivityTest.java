/*
 * Robolectric tests for the lubricant recommendations screen and for capacity formatting. The
 * first test finds a vehicle with the text search, then opens the screen with that vehicle and a
 * search type. It reads the product texts, the interval text and the layout of the product rows,
 * then taps one data-sheet button. The second test sets pairs of market and volume setting and
 * checks the unit that LubeProductSection.formatCapacity appends. Each test selects its own market
 * through GarageState before doing anything else.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.lubematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lube.LubeProductSection;
import callback.RefreshCallback;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.model.vehicle.CapacityOptions;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.sitibv.motorist.R;

import config.EnvironmentHolder;
import garage.GarageState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vehicle.data.VehicleRepository;

@RunWith(RobolectricTestRunner.class)
public class LubeRecommendationsActivityTest {

    @Test
    public void recommendationsOfTheChosenVehicleAreShown() {
        GarageState.selectMarket("en-GB");
        // The vehicle as the text search gives it.
        AtomicReference<List<Vehicle>> found = new AtomicReference<>();
        // The search answers through a callback, so the result is handed out through an
        // AtomicReference that the lambda below can poll.
        VehicleRepository.searchVehicles("golf", new RefreshCallback<List<Vehicle>>() {
            @Override
            public void onRefresh(List<Vehicle> vehicles) {
                found.set(vehicles);
            }
        });
        // Null means no answer has come yet. An empty list would end the wait but then fail at
        // get(0) below.
        GarageState.idleUntil(() -> found.get() != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LubeRecommendationsActivity.class);
        // The extra carries the enum's ordinal, so the value sent depends on the position of
        // melveTo within SearchCvpType.
        intent.putExtra("search_cvp_type_key", SearchCvpType.melveTo.ordinal());
        intent.putExtra("vehicle_key", found.get().get(0));
        LubeRecommendationsActivity activity = Robolectric.buildActivity(LubeRecommendationsActivity.class, intent).setup().get();
        // A fixed idle after setup gives the screen time to fill its containers before their texts
        // are read.
        GarageState.idle(1500);

        // texts flattens every TextView under the container, so the contains checks pass wherever
        // the product names sit in the tree.
        String products = texts(activity.findViewById(R.id.lube_products_container));
        assertTrue(products, products.contains("Helix Ultra 0W-40"));
        assertTrue(products, products.contains("Spirax S4 G 75W-90"));
        String intervals = ((TextView) activity.findViewById(R.id.lube_intervals_text)).getText().toString();
        assertTrue(intervals, intervals.contains("30000 km / 24 months"));
        // the engine oil's two products, one row under the other
        ViewGroup rows = activity.findViewById(R.id.lube_product_rows_container);
        // Row 1 must start at or below row 0's bottom, and row 0 must have a height. Overlapping
        // rows, or a collapsed first row, fail here.
        assertTrue(rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom() && rows.getChildAt(0).getHeight() > 0);
        // row 2 is there to see, not pushed off by the row above
        assertTrue(rows.getChildAt(1).getHeight() > 0);

        // its data sheets: each "Download"; the tapped one is downloaded, the other still "Download"
        TextView safety = rows.getChildAt(0).findViewById(R.id.left_pdf_button_subtitle);
        TextView technical = rows.getChildAt(0).findViewById(R.id.right_pdf_button_subtitle);
        // Joining both subtitles with a space checks both in one assertion. For example,
        // "Downloaded Download" would fail before anything is tapped.
        assertEquals("Download Download", safety.getText() + " " + technical.getText());
        rows.getChildAt(0).findViewById(R.id.pdf_left_button).performClick();
        // The wait ends only when the left subtitle reads "Downloaded". The right one is then
        // checked again, so a tap must change only its own sheet.
        GarageState.idleUntil(() -> "Downloaded".contentEquals(safety.getText()));
        assertEquals("Download", technical.getText().toString());
    }

    @Test
    public void capacityKeepsTheMarketsOwnUnitWhenTheSettingIsThatUnit() {
        CapacityOptions option = new CapacityOptions();
        option.setValue("5");
        // One capacity option with value "5". The expected output is that value, a space and a
        // unit letter.
        ArrayList<CapacityOptions> options = new ArrayList<>(List.of(option));

        // the United States in gallons, as the settings' volume choice stores it
        GarageState.selectMarket("en-US");
        // Both the market and the volume setting change for each case, so each assertion covers
        // one pair rather than the setting alone.
        NotificationsBusiness.setVolumeSetting(EnvironmentHolder.IMPERIAL);
        assertEquals("5 G", LubeProductSection.formatCapacity(options));
        // the United Kingdom in litres
        GarageState.selectMarket("en-GB");
        NotificationsBusiness.setVolumeSetting(EnvironmentHolder.METRIC);
        assertEquals("5 L", LubeProductSection.formatCapacity(options));
    }

    /**
     * Depth-first walk that appends each TextView's text followed by a newline, with children in
     * child order. Other leaf views add nothing, and a null view matches neither branch and gives
     * an empty string.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
