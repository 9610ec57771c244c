/*
 * One test searches the text-search screen twice: a text matching nothing shows the no-results
 * message, and XF finds a DAF row whose tap closes the screen. That vehicle then comes back from
 * VehicleRecentSearches as the only recent search. On a new screen, after a failed search and an
 * emptied text, the vehicle is listed again. open builds a new screen from the same intent each
 * time.
 */
package com.cynovia.common.ui.vehiclesearch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import callback.DataCallback;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.common.SearchCvpType;
import com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch.LubricantsVehicleSearchTextSearchActivity;

import account.Screens;
import garage.GarageState;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vehicle.data.VehicleRecentSearches;

@RunWith(RobolectricTestRunner.class)
public class VehicleSearchTextSearchActivityTest {

    @Test
    public void searchedVehicleIsOfferedAgainAmongTheRecentSearches() {
        GarageState.selectMarket("en-GB");
        VehicleSearchTextSearchActivity search = open();

        // A text nothing matches: the screen says no vehicle was found.
        search.searchInput.setText("Zzzz");
        // Results arrive after typing, so the test waits for the container instead of checking at
        // once.
        GarageState.idleUntil(() -> search.noResultsContainer.getVisibility() == View.VISIBLE);
        assertEquals("No vehicles found", search.noResultsText.getText().toString());

        // A vehicle found by its text and chosen...
        search.searchInput.setText("XF");
        GarageState.idleUntil(() -> Screens.find(search.resultsList, "DAF") != null);
        View row = Screens.find(search.resultsList, "DAF");
        // The found view may sit inside the row, so the loop climbs to the ancestor that takes
        // clicks.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Choosing a result closes the screen, and only then does the test check the stored
        // searches.
        GarageState.idleUntil(search::isFinishing);

        // ...is kept among the recent searches the next search starts with.
        AtomicReference<List<Vehicle>> recent = new AtomicReference<>();
        VehicleRecentSearches.loadRecentSearches(new DataCallback() {
            @Override
            public void onData(Object data) {
                // The callback hands back an untyped Object, which is cast here to the list it
                // holds.
                recent.set((List<Vehicle>) data);
            }
        }, 5);
        GarageState.idleUntil(() -> recent.get() != null);
        // There is only one entry because the Zzzz search found nothing and was not kept.
        assertEquals(1, recent.get().size());
        assertEquals("DAF XF 480 FT (2017 - 2022)", recent.get().get(0).getDisplayNameLong());

        // A search that finds nothing, then the text cleared: the recent searches are shown again.
        VehicleSearchTextSearchActivity again = open();
        again.searchInput.setText("Zzzz");
        GarageState.idleUntil(() -> again.noResultsContainer.getVisibility() == View.VISIBLE);
        // Clearing the text is what brings the recent searches back into the list.
        again.searchInput.setText("");
        GarageState.idleUntil(() -> Screens.find(again.resultsList, "DAF") != null);
    }

    private static VehicleSearchTextSearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LubricantsVehicleSearchTextSearchActivity.class);
        intent.putExtra("search_cvp_type_key", SearchCvpType.melveTo.ordinal());
        return Robolectric.buildActivity(LubricantsVehicleSearchTextSearchActivity.class, intent).setup().get();
    }
}
