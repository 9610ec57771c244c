/*
 * Starts the vehicle picture screen with a make and model and checks that it is ready. It then
 * follows the camera path through its permission request to an image-capture start. Next it takes
 * the camera roll through a gallery pick answered with a picture, after which the screen finishes
 * with a local path. Each started-for-result intent is taken once with
 * getNextStartedActivityForResult, so the order of the reads matters.
 */
package com.cynovia.common.ui.melveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import account.Screens;
import com.cynovia.sitibv.motorist.R;

import garage.GarageState;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MelveToAddVehicleImageActivityTest {

    @Test
    public void aPictureFromTheCameraRollIsChosen() throws Exception {
        GarageState.selectMarket("en-GB");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelveToAddVehicleImageActivity.class);
        intent.putExtra("ManufacturerOriginalArg", "Ford");
        intent.putExtra("ModelOriginalArg", "Focus");
        MelveToAddVehicleImageActivity activity = Robolectric.buildActivity(MelveToAddVehicleImageActivity.class, intent).setup().get();
        // Idles, with an argument of 500, so the screen finishes loading before its views are
        // checked.
        GarageState.idle(500);
        assertNotNull(((ImageView) activity.findViewById(R.id.camera_button)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertTrue(Screens.texts(activity), Screens.texts(activity).contains("Camera roll"));

        // the device's storage is mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The camera asks for its permission; Android grants what the manifest declares and the capture starts.
        activity.findViewById(R.id.camera_button).performClick();
        // The permission request is recorded as a started-for-result intent;
        // Screens.allowPermissions answers it and returns the names it asked for.
        String[] names = Screens.allowPermissions(activity, shadowOf(activity).getNextStartedActivityForResult().intent);
        // Every name asked for must be declared in the app's manifest, since Android grants only
        // declared permissions.
        assertTrue(java.util.Arrays.asList(activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(java.util.Arrays.asList(names)));
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // The gallery answers the camera roll's pick with a picture.
        Screens.clickText(activity, "Camera roll");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Registering a stream for the picture's content address lets the screen read three bytes
        // from it as if from the gallery.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Delivers RESULT_OK with the picture's address to the screen's result handling for the
        // pick request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(activity.isFinishing());
        // The screen hands the picture back as a local file path under LocalPicturePathArg.
        assertNotNull(shadowOf(activity).getResultIntent().getStringExtra("LocalPicturePathArg"));
    }
}
