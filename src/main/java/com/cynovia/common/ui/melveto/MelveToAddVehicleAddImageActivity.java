/*
 * Collects the vehicle and its attribute overrides from the launching intent. It then waits for
 * either an image or a skip. The add-image button opens MelveToAddVehicleImageActivity with
 * request code 111, and onActivityResult stores the returned local path before saving. The skip
 * button saves with no path. saveVehicle builds the RobbinsVehicle, uploads it only when the
 * network is connected, and finishes with the result. Subclasses supply the onAddImageClicked and
 * onSkipClicked hooks, which run before the navigation or the save.
 */
package com.cynovia.common.ui.melveto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import callback.DataCallback;

import error.ServiceError;

import app.ui.util.NetworkMonitor;

import ui.support.ActivityCallbacksAdapter;

import app.robbins.sync.VehicleSyncManager;

/**
 * Base screen that lets the user add a picture to a vehicle or skip, then saves the vehicle and
 * returns it to the caller as a SoldaniaVehicle under "selected_vehicle".
 */
public abstract class MelveToAddVehicleAddImageActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * The skip button also serves as the progress indicator while a save is running, on both the
     * image path and the skip path.
     */
    protected PhoenixTextViewLoading addImageButton;
    protected PhoenixTextViewLoading skipButton;
    protected MGTextView addImageText;

    private Vehicle vehicle;
    /**
     * Set only from the image screen's result; it stays null when the user skips, and saveVehicle
     * passes it into RobbinsVehicle as is.
     */
    private String localPicturePath;
    private Boolean missingModel;
    private String licensePlate;
    private String fuelType;
    private String engineSize;
    private String year;
    private String make;
    private String model;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        addImageButton = (PhoenixTextViewLoading) findViewById(R.id.add_image_button);
        skipButton = (PhoenixTextViewLoading) findViewById(R.id.skip_i_will_do_this_later);
        addImageText = (MGTextView) findViewById(R.id.add_an_image_text);
        addImageButton.setText(T.melvetoAddVehiclePhoto.addImageButton);
        skipButton.setText(T.melvetoAddVehiclePhoto.skipButton);
        addImageText.setText(T.melvetoAddVehiclePhoto.instructionText);

        // The intent must carry extras holding "Vehicle_key". The make and model fallbacks below
        // and the add-image click dereference vehicle without a check.
        vehicle = (Vehicle) getIntent().getExtras().get("Vehicle_key");
        missingModel = getIntent().getBooleanExtra("missing_model_key", false);
        licensePlate = getIntent().getStringExtra("license_plate_key");
        fuelType = getIntent().getStringExtra("fuel_type_key");
        engineSize = getIntent().getStringExtra("engine_size_key");
        year = getIntent().getStringExtra("year_key");
        make = getIntent().getStringExtra("make_key");
        // Intent values take priority. For example, an intent without "make_key" leaves make null,
        // so it becomes vehicle.getFamilyOriginalGroup(); model falls back the same way to
        // getFamilyOriginal().
        if (make == null)
            make = vehicle.getFamilyOriginalGroup();
        model = getIntent().getStringExtra("model_key");
        if (model == null)
            model = vehicle.getFamilyOriginal();


        setScreenTitles(T.melvetoAddVehiclePhoto.addPhoto, null);

        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subclass hook runs first, then the image screen starts with the vehicle's
                // original manufacturer and model, which it forwards to its web search page.
                onAddImageClicked();
                MelveToAddVehicleImageActivity.start(MelveToAddVehicleAddImageActivity.this, vehicle.getManufacturerOriginal(), vehicle.getModelOriginal());
            }
        });
        skipButton.setOnClickListener(this);
    }

    /**
     * Both callers pass the vehicle field. The constructor takes the picture path, missing-model
     * flag and plate, then the setters overwrite family group, family, year, fuel type and engine
     * size with the values resolved in onCreateInternal.
     */
    protected final void saveVehicle(Vehicle vehicle) {
        RobbinsVehicle robbinsVehicle = new RobbinsVehicle(vehicle, localPicturePath, missingModel, licensePlate);
        robbinsVehicle.setFamilyGroup(make);
        robbinsVehicle.setFamily(model);
        robbinsVehicle.setYear(year);
        robbinsVehicle.setFuelType(fuelType);
        robbinsVehicle.setEngineSize(engineSize);

        skipButton.startLoadingAnimation();
        if (NetworkMonitor.isConnected()) {
            // On success the saved vehicle is wrapped as a SoldaniaVehicle and returned with
            // RESULT_OK, which ends this screen.
            VehicleSyncManager.getInstance().uploadVehiclePicture(robbinsVehicle, new DataCallback<RobbinsVehicle>() {
                @Override
                public void onData(RobbinsVehicle savedVehicle) {
                    Intent intent = new Intent();
                    intent.putExtra("selected_vehicle", new SoldaniaVehicle(savedVehicle));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(ServiceError error) {
                    // A failed upload keeps the screen open with a toast, so the user can try the
                    // skip button again.
                    Toast.makeText(getApplicationContext(), T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
                    skipButton.stopLoadingAnimation();
                }

                @Override
                public void onFinish() {
                    skipButton.stopLoadingAnimation();
                    addImageButton.setClickable(false);
                }
            });
        } else {
            // When offline, nothing is sent. The animation is stopped and a dismiss-only dialog is
            // shown, and the screen stays open.
            skipButton.stopLoadingAnimation();
            DialogUtils.showDefaultDialog(MelveToAddVehicleAddImageActivity.this,
                    new GenericDialogParam(T.generalAlerts.alertNoInternet, T.generalAlerts.textAlertUnknownError, T.generalAlerts.buttonOk, null, true),
                    new ActivityCallbacksAdapter());
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request code that MelveToAddVehicleImageActivity.start uses. data is
        // read without a null check, so that screen must return an intent with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            // The field must be set before saveVehicle runs, because saveVehicle reads
            // localPicturePath rather than taking it as an argument.
            localPicturePath = data.getStringExtra("LocalPicturePathArg");
            addImageButton.setClickable(false);
            skipButton.startLoadingAnimation();
            saveVehicle(vehicle);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the skip button is routed here; the add-image button has its own anonymous
        // listener.
        if (viewId == R.id.skip_i_will_do_this_later) {
            onSkipClicked();
            // Blocks the image flow while the skip save is in progress.
            addImageButton.setClickable(false);
            saveVehicle(vehicle);
        }
    }

    protected abstract void onAddImageClicked();

    protected abstract void onSkipClicked();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_melveto_add_vehicle_add_image;
    }
}
