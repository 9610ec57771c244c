/*
 * Screen for editing one stored vehicle: its personal name, photo and registration plate. On
 * create it binds the views and reads the vehicle id from the launching intent, and each resume
 * reloads that vehicle through a load callback. Save checks the name, copies the fields onto the
 * loaded vehicle, then either saves at once or, when VRN search is on and a plate was typed, hands
 * the plate to a catalogue search callback instead. The static helpers take the activity as an
 * argument, so code outside the instance can report a load error or start a save with the current
 * photo flag.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixEditTextUnderlined;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGEditText;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

import vehicle.data.VehicleCatalogService;

import app.robbins.sync.VehicleSyncManager;

/**
 * Edit Vehicle Page
 */
public class MelveToEditVehicleActivity extends BaseActionBarActivity implements View.OnClickListener {

    protected ViewGroup editPhotoContainer;
    protected ViewGroup detailsContainer;
    protected MGTextView addPhotoText;
    protected View loaderView;
    protected ImageView deleteButton;
    protected PhoenixTextViewLoading saveButton;

    protected PhoenixImageView vehiclePicture;
    protected MGTextView vehicleName;
    protected MGTextView vehicleDetails;
    protected MGEditText personalVehicleName;

    /**
     * Request code that onActivityResult matches, together with RESULT_OK, before it accepts a
     * returned picture path.
     */
    private final static int ACTIVITY_GET_CAMERA_IMAGE = 111;
    /**
     * Set only by a successful picture result and passed as the flag argument of every
     * saveVehicleWithFlag call from this screen.
     */
    protected Boolean photoAdded = false;

    protected PhoenixEditTextUnderlined licensePlateText;

    protected RobbinsVehicle vehicle;
    protected String vehicleId;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_edit_vehicle;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.melvetoEditVehicle.titleEditVehicle, null);

        vehiclePicture = (PhoenixImageView) findViewById(R.id.vehicle_picture);
        vehicleName = (MGTextView) findViewById(R.id.vehicle_name);
        vehicleDetails = (MGTextView) findViewById(R.id.vehicle_details);
        saveButton = (PhoenixTextViewLoading) findViewById(R.id.save_button);
        deleteButton = (ImageView) findViewById(R.id.secondaryButton);
        personalVehicleName = (MGEditText) findViewById(R.id.personal_vehicle_name);
        editPhotoContainer = (ViewGroup) findViewById(R.id.edit_photo_container);
        loaderView = findViewById(R.id.loader_view);
        detailsContainer = (ViewGroup) findViewById(R.id.details_container);
        addPhotoText = (MGTextView) findViewById(R.id.add_photo);
        licensePlateText = (PhoenixEditTextUnderlined) findViewById(R.id.license_plate_text);

        // Needs intent extras that carry vehicle_id_key; with no extras at all this line throws.
        vehicleId = (String) getIntent().getExtras().get("vehicle_id_key");

        personalVehicleName.setHint(T.melvetoEditVehicle.vehicleNameHint);
        addPhotoText.setText(T.melvetoEditVehicle.editPhotoButton);
        saveButton.setText(T.melvetoEditVehicle.saveButton);
        saveButton.setOnClickListener(this);
        deleteButton.setImageResource(R.drawable.migaragecpv_bin_icon);
        deleteButton.setVisibility(View.GONE);
        deleteButton.setOnClickListener(this);
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        // Reloads the vehicle on every resume. The vehicle field is set only through this load, so
        // a save tapped before it arrives is ignored.
        VehicleSyncManager.getInstance().fetchVehiclesByQuery(
                new EditVehicleLoadCallback(this),
                vehicleId
        );
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == ACTIVITY_GET_CAMERA_IMAGE) {
            GAEvent.MelvetoEditVehiclePhotoAdded.send();
            photoAdded = true;
            // The picture path is kept on the image view's tag until save, where onClick copies it
            // into the vehicle; this branch also needs non-null result data.
            vehiclePicture.setTag(data.getStringExtra("LocalPicturePathArg"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_button) {
            GAEvent.MelvetoEditVehicleClickSave.send();
            if (vehicle == null) {
                return;
            }
            // The spinner starts before the name check, so every early exit after this point must
            // stop it again, as the too-long branch does.
            saveButton.startLoadingAnimation();
            if (!TextUtils.isEmpty(personalVehicleName.getText())) {
                // A name of 99 characters passes and one of 100 is rejected, with the vehicle left
                // unchanged.
                if (((personalVehicleName.getText().length()) >= 100)) {
                    showErrorDialog(T.melvetoEditVehicle.nameTooLong);
                    saveButton.stopLoadingAnimation();
                    return;
                }
                vehicle.setPersonalisedName(personalVehicleName.getText().toString());
            } else {
                // An empty field clears the personalised name to null rather than storing an empty
                // string.
                vehicle.setPersonalisedName(null);
            }

            // The tag is only set after a picture result, so saving without a new photo keeps the
            // vehicle's existing local picture.
            if (vehiclePicture.getTag() != null) {
                vehicle.setLocalPicture((String) vehiclePicture.getTag());
            }

            // Starts as an empty string so the plate is never null further down.
            String registration = "";
            if (licensePlateText != null) {
                registration = licensePlateText.getText().toString();
            }
            // With VRN search on, the plate is never written here: a typed plate goes to the
            // catalogue search and its callback, and an empty one saves without touching the
            // plate. With it off, the typed text, even empty, overwrites the plate.
            if (AppConfig.isFeatureEnabled(FeatureEnum.VrnSearch)) {
                if (!TextUtils.isEmpty(registration)) {
                    VehicleCatalogService.getInstance().searchVehiclesByType(registration, new RegistrationPlateCallback(this, registration));
                } else {
                    VehicleSyncManager.getInstance().saveVehicleWithFlag(vehicle, new SaveVehicleCallback(this, vehicle), photoAdded);
                }
            } else {
                vehicle.setRegistrationPlate(registration);
                VehicleSyncManager.getInstance().saveVehicleWithFlag(vehicle, new SaveVehicleCallback(this, vehicle), photoAdded);
            }

        } else if (v.getId() == R.id.secondaryButton) {
            GAEvent.MelvetoEditVehicleClickDeleteVehicle.send();
            // Only shows a confirmation dialog; what happens on confirm is up to
            // DeleteVehicleAction.
            DialogUtils.showDefaultDialog(this, new GenericDialogParam(T.melvetoEditVehicle.deleteButton, T.melvetoEditVehicle.deleteAlert, T.generalAlerts.buttonOk,
                    T.generalAlerts.buttonCancel, true), new DeleteVehicleAction(this));

        }
    }

    /**
     * Shows the message and stops the save spinner that onClick started.
     */
    static void showLoadError(MelveToEditVehicleActivity editVehicleActivity, String errorMsg) {
        editVehicleActivity.showErrorDialog(errorMsg);
        editVehicleActivity.saveButton.stopLoadingAnimation();
    }

    /**
     * Same save call as the direct branch in onClick, reading photoAdded from the given activity.
     */
    static void saveVehicle(MelveToEditVehicleActivity editVehicleActivity, RobbinsVehicle vehicle) {
        VehicleSyncManager.getInstance().saveVehicleWithFlag(vehicle, new SaveVehicleCallback(editVehicleActivity, vehicle), editVehicleActivity.photoAdded);
    }

    private void showErrorDialog(String errorMsg) {
        AlertDialogBuilder idb = new AlertDialogBuilder(this);
        idb.setTitle(T.generalAlerts.titleAlertUnknownError);
        idb.setMessage(errorMsg);
        idb.setPositiveButton(T.generalAlerts.buttonOk);
        idb.useSingleButton();
        idb.show();
    }
}
