/*
 * Three tests type a plate into the registration-number search and press Continue. A known plate
 * fills the car details on the same screen. An unknown plate shows a dialog and leaves the details
 * hidden. A plate of two vehicles starts a selection screen; its result, handed back by hand,
 * leads to the add-image screen with the chosen vehicle. texts gathers every TextView's text under
 * a view, so dialogs and screens can be checked by content.
 */
package com.cynovia.common.ui.vehiclesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import account.Screens;
import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToAddVehicleAddImageActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch.LubricantsVehicleSearchRegistrationNumberActivity;

import garage.GarageState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VehicleSearchRegistrationNumberActivityTest {

    @Test
    public void registrationNumberFindsTheVehicle() {
        GarageState.selectMarket("en-GB");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LubricantsVehicleSearchRegistrationNumberActivity.class);
        intent.putExtra("search_cvp_type_key", SearchCvpType.melveTo.ordinal());
        VehicleSearchRegistrationNumberActivity activity =
                Robolectric.buildActivity(LubricantsVehicleSearchRegistrationNumberActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.license_plate_text)).setText("ab12 cde");
        // The plate was typed in lower case and with a space, and the Ford is still expected to be
        // found.
        activity.findViewById(R.id.continueButton).performClick();
        // The result arrives after the click, so the test waits for the details container to show.
        GarageState.idleUntil(() -> activity.findViewById(R.id.car_info_container).getVisibility() == View.VISIBLE);

        assertEquals("Ford", ((TextView) activity.findViewById(R.id.car_name)).getText().toString());
        // The details line holds more than the model, hence contains rather than equals.
        assertTrue(((TextView) activity.findViewById(R.id.car_details)).getText().toString().contains("Focus"));
    }

    @Test
    public void unknownRegistrationNumberTellsTheVehicleIsNotFound() {
        GarageState.selectMarket("en-GB");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LubricantsVehicleSearchRegistrationNumberActivity.class);
        intent.putExtra("search_cvp_type_key", SearchCvpType.melveTo.ordinal());
        VehicleSearchRegistrationNumberActivity activity =
                Robolectric.buildActivity(LubricantsVehicleSearchRegistrationNumberActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.license_plate_text)).setText("ZZ99 ZZZ");
        activity.findViewById(R.id.continueButton).performClick();
        GarageState.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        String texts = texts(dialog.getWindow().getDecorView());
        // texts is also the failure message, so a failing run prints everything the dialog showed.
        assertTrue(texts, texts.contains(T.melvetoAddVehicleSearch.dialogText));
        assertTrue(texts.contains("could not find a vehicle"));
        // The container must be GONE, not just INVISIBLE, so it takes no space.
        assertEquals(View.GONE, activity.findViewById(R.id.car_info_container).getVisibility());
    }

    @Test
    public void aPlateOfTwoVehiclesOffersBothAndTheChosenOneIsAdded() {
        GarageState.selectMarket("en-GB");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LubricantsVehicleSearchRegistrationNumberActivity.class);
        intent.putExtra("search_cvp_type_key", SearchCvpType.melveTo.ordinal());
        VehicleSearchRegistrationNumberActivity activity =
                Robolectric.buildActivity(LubricantsVehicleSearchRegistrationNumberActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.license_plate_text)).setText("YR62 TWO");
        activity.findViewById(R.id.continueButton).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below returns that same intent.
        GarageState.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent choice = shadowOf(activity).getNextStartedActivity();
        VehicleSearchRegistrationNumberSelectionActivity selection =
                Robolectric.buildActivity(VehicleSearchRegistrationNumberSelectionActivity.class, choice).setup().get();
        GarageState.idle(100);
        String listed = texts(selection.getWindow().getDecorView());
        assertTrue(listed, listed.contains("Ford Focus") && listed.contains("Toyota Yaris"));

        Screens.clickText(selection, "Toyota");
        // The selection screen's result code and data are passed to the search screen by hand, as
        // Android would deliver them to the activity that started it.
        shadowOf(activity).receiveResult(choice, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(LubricantsMelveToAddVehicleAddImageActivity.class.getName(), add.getComponent().getClassName());
        // The chosen vehicle travels serialized under Vehicle_key; its model shows that the Toyota
        // row was the one taken.
        assertEquals("Yaris", ((Vehicle) add.getSerializableExtra("Vehicle_key")).getModel());
    }

    /**
     * Walks the tree depth first, appending each TextView's text and a newline. Buttons and edit
     * fields count as TextViews, other leaf views add nothing, and a TextView's own children are
     * not visited.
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
