/*
 * Form for describing a vehicle that is not in the catalog. Make, model and engine size are typed
 * in, while the year and fuel type come from picker screens started with request codes 22 and 23.
 * Intent extras fill the fields in advance, and resumeActivity looks up the vehicle when a vehicle
 * id was passed. The continue button runs submitIfValid, which sends a missing-model report and
 * then calls onMissingModelSubmitted. submitMissingModel either returns the entered values as
 * result extras or, when robbinsVehicle is set, writes them into it and queues a sync task.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.model.vehiclesearch.Make;
import com.cynovia.common.service.robbins.param.RobbinsReportMissingModelParam;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.customviews.PhoenixLinearLayout;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.robbins.sync.VehicleSyncManager;
import callback.RefreshCallback;
import config.AppConfig;
import error.ServiceError;
import util.StringUtils;

/**
 * Provides inputs to enter the missing make or model. Reports the missing model when the
 * continue button is hit and all required fields are filled.
 */
public abstract class VehicleSearchAdvancedSearchMissingModelActivity extends BaseActionBarActivity implements View.OnClickListener {

    protected EditText makeInput;
    protected EditText modelInput;
    protected ViewGroup yearContainer;
    protected MGTextView yearText;
    protected EditText engineInput;
    protected ViewGroup fuelContainer;
    protected MGTextView fuelText;
    protected PhoenixLinearLayout continueButton;
    protected MGTextView continueTitle;
    protected MGTextView continueSubtitle;
    protected View loaderContainer;
    /**
     * yearText first shows the hint text, so its content cannot show whether a year was chosen;
     * this flag records that instead.
     */
    private Boolean yearSelected = false;
    /**
     * This flag plays the same role for fuelText, which also starts out showing its hint text.
     */
    private Boolean fuelSelected = false;
    private FamilyGroup equipmentType;
    private Family subcategory;
    /**
     * When this is non-null, resumeActivity asks VehicleSyncManager for the matching vehicle each
     * time the screen resumes.
     */
    private String vehicleId;
    protected SearchCvpType cvpType;
    /**
     * This is null unless it is set through setRobbinsVehicle, and it decides which branch
     * submitMissingModel takes.
     */
    private RobbinsVehicle robbinsVehicle;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        initUiElements();
    }

    private void initUiElements() {
        makeInput = (EditText) findViewById(R.id.missing_model_make);
        modelInput = (EditText) findViewById(R.id.missing_model_model);
        yearContainer = (ViewGroup) findViewById(R.id.missing_model_year);
        yearText = (MGTextView) findViewById(R.id.missing_model_year_text);
        engineInput = (EditText) findViewById(R.id.missing_model_engine);
        fuelContainer = (ViewGroup) findViewById(R.id.missing_model_fuel);
        fuelText = (MGTextView) findViewById(R.id.missing_model_fuel_text);
        continueButton = (PhoenixLinearLayout) findViewById(R.id.continueButton);
        continueTitle = (MGTextView) findViewById(R.id.continue_button_top);
        continueSubtitle = (MGTextView) findViewById(R.id.continue_button_bottom);
        loaderContainer = findViewById(R.id.loader_view_container);

        equipmentType = (FamilyGroup) getIntent().getExtras().get("EQUIPMENT_TYPE");
        subcategory = (Family) getIntent().getExtras().get("SUBCATEGROY");
        vehicleId = getIntent().getExtras().getString("robbins_vehicle_id_key");
        int cvpTypeInt = getIntent().getExtras().getInt("search_cvp_type_key");
        // The int extra is a SearchCvpType ordinal, so 0 gives the first constant, and an
        // out-of-range value throws.
        cvpType = SearchCvpType.values()[cvpTypeInt];

        String title = T.melvetoAddVehicleSearch.actionbarTitleMissingModel;

        setScreenTitles(title, null);

        makeInput.setHint(T.melvetoAddVehicleSearch.makeHint);
        modelInput.setHint(T.melvetoAddVehicleSearch.modelHint);
        engineInput.setHint(T.melvetoAddVehicleSearch.engineSizeHint);
        yearText.setText(T.melvetoAddVehicleSearch.yearHint);
        fuelText.setText(T.melvetoAddVehicleSearch.fuelTypeHint);

        continueTitle.setText(T.melvetoAddVehicleSearch.titleProceedButton);
        continueSubtitle.setText(T.melvetoAddVehicleSearch.subtitleProceedButton);

        Make make = (Make) getIntent().getExtras().get("MAKE");
        // A make with an id comes from the catalog and is locked against editing. A make without
        // an id was typed by the user before and stays editable. With no make, the field keeps its
        // layout defaults.
        if (make != null && make.getId() != null) {
            makeInput.setText(make.getName());
            makeInput.setFocusable(false);
            makeInput.setFocusableInTouchMode(false);
        } else if (make != null) {
            makeInput.setText(make.getName());
            makeInput.setFocusable(true);
            makeInput.setFocusableInTouchMode(true);
        }


        Vehicle vehicle = (Vehicle) getIntent().getExtras().get("MODEL");
        String model = (vehicle != null) ? vehicle.getModel() : null;
        if (model != null) {
            modelInput.setText(model);
            // Prefilled text is drawn in dark grey.
            TextViewColors.setTextColorRes(modelInput, R.color.dark_grey);
        }

        String year = getIntent().getStringExtra("year_key");
        // Only a year that passes the emptiness check marks the year as chosen; otherwise the hint
        // text stays and validation will fail.
        if (!StringUtils.isEmpty(year)) {
            yearSelected = true;
            yearText.setText(year);
        }

        String engine = getIntent().getStringExtra("engine_size_key");
        // The engine size is an ordinary text input, so it needs no flag; validation later reads
        // its text directly.
        if (engine != null && !engine.isEmpty()) {
            engineInput.setText(engine);
            TextViewColors.setTextColorRes(engineInput, R.color.dark_grey);
        }

        String fuel = getIntent().getStringExtra("fuel_type_key");
        if (!StringUtils.isEmpty(fuel)) {
            fuelSelected = true;
            fuelText.setText(fuel);
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The continue button always goes through the static validator rather than calling
                // submitMissingModel.
                submitIfValid(VehicleSearchAdvancedSearchMissingModelActivity.this);
            }
        });

        // This activity handles taps on the year and fuel rows itself, and onClick tells them
        // apart by view id.
        yearContainer.setOnClickListener(this);
        fuelContainer.setOnClickListener(this);
    }

    // Reports the missing model if all required fields are set, otherwise shows a hint
    static void submitIfValid(VehicleSearchAdvancedSearchMissingModelActivity activity) {
        // Make, model and engine size must have non-empty text, while the year and fuel are
        // checked by their flags. For example, if every text field is filled but no year was
        // picked, a toast appears and nothing is sent.
        if (!TextUtils.isEmpty(activity.makeInput.getText().toString()) && !TextUtils.isEmpty(activity.modelInput.getText().toString())
                && activity.yearSelected && !TextUtils.isEmpty(activity.engineInput.getText().toString()) && activity.fuelSelected) {
            VehicleSyncManager syncManager = VehicleSyncManager.getInstance();
            RobbinsReportMissingModelParam param = new RobbinsReportMissingModelParam();
            param.setMake(activity.makeInput.getText().toString());
            param.setModel(activity.modelInput.getText().toString());
            // The year and fuel values are read from the text views, which hold the picked values
            // once their flags are true.
            param.setYear(activity.yearText.getText().toString());
            param.setEngineSize(activity.engineInput.getText().toString());
            param.setFuelType(activity.fuelText.getText().toString());
            // The country is the current market's ISO display label from AppConfig.
            param.setCountry(AppConfig.currentMarket.getISODisplayLabel());
            param.setBrand("Acme");
            syncManager.sendMissingModelReport(param, new MissingModelReportCallback());
            // The subclass hook runs as soon as the report is handed off, without waiting for
            // MissingModelReportCallback.
            activity.onMissingModelSubmitted();
        } else {
            Toast.makeText(activity, T.melvetoAddVehicleSearch.alertRequiredFields, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_melveto_missing_model;
    }

    // region Implement BaseActionBarActivity
    @Override
    protected final void resumeActivity() {
        super.resumeActivity();

        // If editing, fire off a request to get the missing vehicle
        if (vehicleId != null) {
            // Because this runs on every resume, including the return from the year or fuel
            // picker, the lookup is sent again each time.
            VehicleSyncManager.getInstance().fetchVehiclesByQuery(new MissingModelLookupCallback(this), vehicleId);
        }
    }
    // endregion

    // region Implement Activity
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the earlier selection and its flag as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 22) {
                String year = data.getExtras().getString("YEAR");
                // Setting the flag is what lets submitIfValid accept the year shown below.
                yearSelected = true;

                yearText.setText(year);
            }
            if (requestCode == 23) {
                String fuel = data.getExtras().getString("FUELTYPE");
                fuelSelected = true;

                fuelText.setText(fuel);
            }
        }
    }
    // endregion

    // region Implement View.OnClickListener
    @Override
    public void onClick(View v) {
        int clickedId = v.getId();

        // Request codes 22 and 23 must match the checks in onActivityResult, or the picked year or
        // fuel would be dropped.
        if (clickedId == R.id.missing_model_year) {
            Intent intent = new Intent(getApplicationContext(), VehicleSearchAdvancedSearchMissingModelYearActivity.class);
            startActivityForResult(intent, 22);
        } else if (clickedId == R.id.missing_model_fuel) {
            Intent intent = new Intent(getApplicationContext(), VehicleSearchAdvancedSearchMissingModelFuelTypeActivity.class);
            startActivityForResult(intent, 23);
        }
    }
    // endregion

    // region Service Calls

    protected final void submitMissingModel() {
        // The make gets a null id, which marks it as user-entered; when it is passed back in,
        // initUiElements keeps the make field editable. Missing equipment type or subcategory ids
        // become null instead of throwing.
        final Make make = new Make(null, equipmentType != null ? equipmentType.getId() : null, subcategory != null ? subcategory.getId() : null, makeInput.getText().toString());

        final Vehicle model = new Vehicle();
        // The display name joins the parts with single spaces. For example, model "X", year
        // "2010", engine "1.6" and fuel "Petrol" give "X 2010 1.6 Petrol".
        model.setDisplayNameLong(modelInput.getText().toString() + " " + yearText.getText() + " " + engineInput.getText().toString() + " " + fuelText.getText());
        model.setModel(modelInput.getText().toString());
        model.setManufacturer(makeInput.getText().toString());

        String year = yearText.getText().toString();
        String engine = engineInput.getText().toString();
        String fuel = fuelText.getText().toString();

        // With no stored vehicle, the values go back under the same keys that the choose screen's
        // onActivityResult reads for request code 36.
        if (robbinsVehicle == null) {
            Intent i = new Intent();
            i.putExtra("MAKE", make);
            i.putExtra("MODEL", model);
            i.putExtra("year_key", year);
            i.putExtra("engine_size_key", engine);
            i.putExtra("fuel_type_key", fuel);
            setResult(RESULT_OK, i);
            finish();
        } else {
            robbinsVehicle.setMakeName(make.getName());
            robbinsVehicle.setModelName(model.getModel());
            robbinsVehicle.setVehicle(model);
            robbinsVehicle.setYear(year);
            robbinsVehicle.setEngineSize(engine);
            robbinsVehicle.setFuelType(fuel);
            // The vehicle is flagged as a missing-catalog entry before it is queued for syncing.
            robbinsVehicle.setMissingVehicleFlag(true);
            robbinsVehicle.setNotExistingInBackend(false);

            VehicleSyncManager.getInstance().queueVehicleTask(robbinsVehicle, new RefreshCallback() {

                @Override
                public void onStart() {
                    super.onStart();
                    // The button texts are hidden while the loading animation runs in their place.
                    continueTitle.setVisibility(View.GONE);
                    continueSubtitle.setVisibility(View.GONE);
                    continueButton.startLoadingAnimation();
                }

                @Override
                public void onRefresh(Object data) {
                    continueTitle.setVisibility(View.VISIBLE);
                    continueSubtitle.setVisibility(View.VISIBLE);
                    continueButton.stopLoadingAnimation();
                    // onSubmitSuccess is called only after the queued task reports a refresh.
                    VehicleSearchAdvancedSearchMissingModelActivity.this.onSubmitSuccess();
                }

                @Override
                public void onFailure(ServiceError e) {
                    // On failure, the button is restored and the screen stays open so the user can
                    // try again.
                    Toast.makeText(getApplicationContext(), T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
                    continueTitle.setVisibility(View.VISIBLE);
                    continueSubtitle.setVisibility(View.VISIBLE);
                    continueButton.stopLoadingAnimation();
                }

            });
        }
    }

    // endregion

    // region Interface for subclasses
    protected abstract void onSubmitSuccess();

    /**
     * onMissingModelSubmitted runs from submitIfValid once the report has been sent.
     */
    protected abstract void onMissingModelSubmitted();
    // endregion

    static void setSubcategory(final VehicleSearchAdvancedSearchMissingModelActivity vehicleSearchAdvancedSearchMissingModelActivity, final Family subcategory) {
        // These package-level static setters write private fields from code in the same package
        // that holds an instance.
        vehicleSearchAdvancedSearchMissingModelActivity.subcategory = subcategory;
    }

    static void setEquipmentType(final VehicleSearchAdvancedSearchMissingModelActivity vehicleSearchAdvancedSearchMissingModelActivity, final FamilyGroup equipmentType) {
        vehicleSearchAdvancedSearchMissingModelActivity.equipmentType = equipmentType;
    }

    /**
     * Setting a non-null vehicle here switches submitMissingModel from returning extras to
     * updating and queuing this vehicle.
     */
    static void setRobbinsVehicle(final VehicleSearchAdvancedSearchMissingModelActivity vehicleSearchAdvancedSearchMissingModelActivity, final RobbinsVehicle robbinsVehicle) {
        vehicleSearchAdvancedSearchMissingModelActivity.robbinsVehicle = robbinsVehicle;
    }
}
