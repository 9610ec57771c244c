package com.cynovia.common.ui.melveto;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import account.Screens;
import com.cynovia.sitibv.motorist.R;
import garage.GarageState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Issue 38 item 2: the photo screen's web images tab shows the model's pictures; one chosen is the vehicle's photo. */
@RunWith(RobolectricTestRunner.class)
public class VehicleWebSearchFragmentTest {

    @Test
    public void aWebImageIsChosen() throws Exception {
        GarageState.selectMarket("en-GB");
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MelveToAddVehicleImageActivity golf = open("Volkswagen", "Golf");
        Screens.clickText(golf, "Web images");
        RecyclerView grid = web(golf).findViewById(R.id.results_grid);
        GarageState.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 10
                && grid.findViewHolderForAdapterPosition(1) != null);
        assertTrue(Screens.texts(golf), Screens.texts(golf).contains("Volkswagen Golf"));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        GarageState.idleUntil(golf::isFinishing);
        assertNotNull(shadowOf(golf).getResultIntent().getStringExtra("LocalPicturePathArg"));

        // a model with no pictures: the tab's empty state
        MelveToAddVehicleImageActivity focus = open("Ford", "Focus");
        Screens.clickText(focus, "Web images");
        GarageState.idleUntil(() -> web(focus).findViewById(R.id.no_results).getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(focus), Screens.texts(focus).contains("No pictures found"));
    }

    private static View web(MelveToAddVehicleImageActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VehicleWebSearchFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no web images tab");
    }

    private static MelveToAddVehicleImageActivity open(String make, String model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelveToAddVehicleImageActivity.class);
        intent.putExtra("ManufacturerOriginalArg", make);
        intent.putExtra("ModelOriginalArg", model);
        MelveToAddVehicleImageActivity activity = Robolectric.buildActivity(MelveToAddVehicleImageActivity.class, intent).setup().get();
        GarageState.idle(500);
        return activity;
    }
}
