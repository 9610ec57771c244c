package com.cynovia.common.ui.vehiclesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.vehiclesearch.MotoristVehicleSearchAdvancedSearchMissingModelActivity;

import garage.GarageState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A model the search does not list: its year and fuel are chosen on their own screens (the
 * fields are tapped where they show), and Continue sends the report and hands the vehicle back.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingModelReportTest {

    @Test
    public void yearAndFuelAreChosenAndTheReportIsSent() {
        GarageState.selectMarket("en-GB");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotoristVehicleSearchAdvancedSearchMissingModelActivity.class);
        intent.putExtra("search_cvp_type_key", SearchCvpType.melveTo.ordinal());
        VehicleSearchAdvancedSearchMissingModelActivity activity =
                Robolectric.buildActivity(MotoristVehicleSearchAdvancedSearchMissingModelActivity.class, intent).setup().get();
        GarageState.idle(100);
        ((TextView) activity.findViewById(R.id.missing_model_make)).setText("Dacia");
        ((TextView) activity.findViewById(R.id.missing_model_model)).setText("Bigster");
        ((TextView) activity.findViewById(R.id.missing_model_engine)).setText("1.2");

        choose(activity, R.id.missing_model_year, VehicleSearchAdvancedSearchMissingModelYearActivity.class, "YEAR", "2025");
        choose(activity, R.id.missing_model_fuel, VehicleSearchAdvancedSearchMissingModelFuelTypeActivity.class, "FUELTYPE", "Petrol");
        tap(activity, R.id.continueButton);
        GarageState.idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2025", shadowOf(activity).getResultIntent().getStringExtra("year_key"));
        assertEquals("Petrol", shadowOf(activity).getResultIntent().getStringExtra("fuel_type_key"));
    }

    /** Taps the field where it shows, its screen opens, and the value chosen there comes back. */
    private static void choose(Activity activity, int field, Class<?> screen, String extra, String value) {
        tap(activity, field);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra(extra, value));
    }

    /** A finger reaches only a view with a size. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }
}
