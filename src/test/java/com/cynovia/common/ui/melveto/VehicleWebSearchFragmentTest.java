/*
 * This test checks the vehicle photo flow with native graphics, so picture bitmaps have real
 * pixels that centre() can read. The photo screen is never launched by Robolectric. Each intent an
 * activity starts for a result is taken from its shadow and built by hand, and the picked result
 * is handed back with receiveResult. The flow runs from the add screen to the web images grid and
 * the pick, then to the list card. From there it goes through the details header, the edit's
 * "Change photo" and save, and back to the header and a fresh list. Last, it opens a make and
 * model with no pictures to check the tab's empty state.
 */
package com.cynovia.common.ui.melveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import account.Screens;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToAddVehicleAddImageActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.MelveToEditVehicleActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.VehicleDetailsActivity;
import garage.GarageState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import vehicle.VehicleListAdapter;

/**
 * The photo screen's web images tab shows the model's pictures; one chosen is the vehicle's photo.
 * It shows on the vehicle's card in My garage.
 * The edit's "Change photo" changes it to another; the vehicle's details header shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VehicleWebSearchFragmentTest {

    @Test
    public void aWebImageIsChosen() throws Exception {
        GarageState.selectMarket("en-GB");
        // The storage state is global for the test, so it is set before any screen that uses it
        // starts.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // A signed-in user adds a Golf to the garage; "Add a photo" opens the photo screen.
        Vehicle found = GarageState.signedInVehicle("Bearer web", "garage-user-web", "v-vw-golf-20");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), LubricantsMelveToAddVehicleAddImageActivity.class);
        add.putExtra("Vehicle_key", found);
        LubricantsMelveToAddVehicleAddImageActivity adding =
                Robolectric.buildActivity(LubricantsMelveToAddVehicleAddImageActivity.class, add).setup().get();
        adding.findViewById(R.id.add_image_button).performClick();
        // The same intent object is passed back in receiveResult later, so the add screen gets its
        // own request back with the result.
        Intent photo = shadowOf(adding).getNextStartedActivityForResult().intent;
        MelveToAddVehicleImageActivity golf = Robolectric.buildActivity(MelveToAddVehicleImageActivity.class, photo).setup().get();
        GarageState.idle(500);
        Screens.clickText(golf, "Web images");
        RecyclerView grid = web(golf).findViewById(R.id.results_grid);
        // More than ten items means the first page has arrived. The bound holder at position 1 is
        // needed before it can be clicked.
        GarageState.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 10
                && grid.findViewHolderForAdapterPosition(1) != null);
        assertTrue(Screens.texts(golf), Screens.texts(golf).contains("Volkswagen Golf"));
        // all twelve pictures: the last two come on a short second page (12 and the spacer)
        GarageState.idleUntil(() -> grid.getAdapter().getItemCount() == 13);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        GarageState.idleUntil(golf::isFinishing);
        // This path extra is the only data the add screen gets from the pick; it is what gets sent
        // on in the next step.
        assertNotNull(shadowOf(golf).getResultIntent().getStringExtra("LocalPicturePathArg"));

        // The Golf is added with it; its card in My garage shows that picture (picture 1, grey 108).
        shadowOf(adding).receiveResult(photo, Activity.RESULT_OK, shadowOf(golf).getResultIntent());
        GarageState.idleUntil(adding::isFinishing);
        // The list is built without an intent and loads the garage itself, and centre() polls
        // until the card's bitmap shows.
        LubricantsMelveToVehicleListActivity list = Robolectric.buildActivity(LubricantsMelveToVehicleListActivity.class).setup().get();
        assertEquals(0xff6c6c6c, centre(list, R.id.card_image_view));

        // Its edit's "Change photo" takes another web picture (picture 4, grey 144), which the card then shows.
        // The edit opened from the vehicle's details, whose header shows the new picture too.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsActivity.class);
        // The details screen is opened by the id of the first vehicle in the list's adapter, the
        // Golf added above.
        details.putExtra("vehicle_id_key", ((VehicleListAdapter) ((RecyclerView) list.findViewById(R.id.melveto_car_list)).getAdapter()).getVehicles().get(0).getRobbinsId());
        VehicleDetailsActivity header = Robolectric.buildActivity(VehicleDetailsActivity.class, details).setup().get();
        assertEquals(0xff6c6c6c, centre(header, R.id.vehicle_blur_image));
        header.findViewById(R.id.secondaryButton).performClick();
        Intent editing = shadowOf(header).getNextStartedActivityForResult().intent;
        MelveToEditVehicleActivity edit = Robolectric.buildActivity(MelveToEditVehicleActivity.class, editing).setup().get();
        // The photo container's click listener is set only once the edit screen has loaded the
        // vehicle, so clicking earlier would do nothing.
        GarageState.idleUntil(() -> edit.findViewById(R.id.edit_photo_container).hasOnClickListeners());
        Screens.clickText(edit, "Change photo");
        Intent change = shadowOf(edit).getNextStartedActivityForResult().intent;
        MelveToAddVehicleImageActivity other = Robolectric.buildActivity(MelveToAddVehicleImageActivity.class, change).setup().get();
        GarageState.idle(500);
        Screens.clickText(other, "Web images");
        RecyclerView otherGrid = web(other).findViewById(R.id.results_grid);
        GarageState.idleUntil(() -> otherGrid.findViewHolderForAdapterPosition(4) != null);
        otherGrid.findViewHolderForAdapterPosition(4).itemView.performClick();
        GarageState.idleUntil(other::isFinishing);
        shadowOf(edit).receiveResult(change, Activity.RESULT_OK, shadowOf(other).getResultIntent());
        edit.findViewById(R.id.save_button).performClick();
        GarageState.idleUntil(edit::isFinishing);
        // The current drawable is kept so the next wait can spot the new one by identity. centre()
        // only waits for any bitmap, so it could otherwise read the old picture.
        Drawable old = ((ImageView) header.findViewById(R.id.vehicle_blur_image)).getDrawable();
        // The header gets the edit's own result code and intent, as it would when the edit screen
        // closes.
        shadowOf(header).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        GarageState.idleUntil(() -> ((ImageView) header.findViewById(R.id.vehicle_blur_image)).getDrawable() != old);
        assertEquals(0xff909090, centre(header, R.id.vehicle_blur_image));
        // A new list activity is built so the card is read back from the garage after the edit
        // saves.
        assertEquals(0xff909090, centre(Robolectric.buildActivity(LubricantsMelveToVehicleListActivity.class).setup().get(), R.id.card_image_view));

        // a model with no pictures: the tab's empty state
        MelveToAddVehicleImageActivity focus = open("Ford", "Focus");
        Screens.clickText(focus, "Web images");
        GarageState.idleUntil(() -> web(focus).findViewById(R.id.no_results).getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(focus), Screens.texts(focus).contains("No pictures found"));
    }

    /** The centre pixel of a vehicle picture (My garage's card, the details header), once it shows. */
    private static int centre(Activity screen, int id) {
        // Placeholders that are not BitmapDrawables are passed over, so the loop ends only once a
        // decoded picture is shown.
        GarageState.idleUntil(() -> screen.findViewById(id) != null
                && ((ImageView) screen.findViewById(id)).getDrawable() instanceof BitmapDrawable);
        android.graphics.Bitmap card = ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
        // Reads the middle pixel; for a 200 by 100 bitmap that is pixel (100, 50).
        return card.getPixel(card.getWidth() / 2, card.getHeight() / 2);
    }

    /**
     * Returns the view of the first VehicleWebSearchFragment in the activity. Without one it
     * throws an AssertionError, so the test fails with a plain message.
     */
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
        // Gives the photo screen the same half-second settle that the other photo screens get
        // after setup.
        GarageState.idle(500);
        return activity;
    }
}
