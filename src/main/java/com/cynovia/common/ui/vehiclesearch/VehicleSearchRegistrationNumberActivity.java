/*
 * Abstract base screen for finding a vehicle by registration number and passing it on. Each edit
 * of the plate field goes through RegistrationNumberWatcher to the presenter; the continue button
 * searches the catalog and the add button fetches the vehicle last given to showVehicle, both
 * reporting back to the presenter through callbacks. Subclasses decide what happens once a vehicle
 * is registered or selected, and can restyle the add button. Results from child screens either go
 * to onVehicleRegistered or are passed straight back to this screen's caller.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cynovia.common.T;
import com.cynovia.common.model.global.translations.MelvetoAddVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.customviews.PhoenixEditTextUnderlined;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import vehicle.data.VehicleCatalogService;
import vehicle.data.VehicleRepository;

public abstract class VehicleSearchRegistrationNumberActivity extends BaseActionBarActivity implements View.OnClickListener {
    protected ViewGroup enterRegistrationNumberContainer;
    protected MGTextView enterRegistrationNumber;
    protected ImageView enterRegistrationNumberHelp;
    protected PhoenixTextViewLoading continueButton;
    protected PhoenixTextViewLoading addToMelveToButton;
    protected ViewGroup carInfoContainer;
    protected MGTextView carName;
    protected MGTextView carDetails;
    protected View carInfoLoader;
    protected PhoenixEditTextUnderlined licensePlateText;
    /**
     * Built from an int extra used as an index into SearchCvpType.values(), so the extra must be a
     * valid ordinal or the lookup throws.
     */
    protected SearchCvpType searchType;
    /**
     * Set by showVehicle; the add button reads its id, so showVehicle must run before that button
     * is pressed.
     */
    protected Vehicle vehicle;
    private VehicleSearchRegistrationNumberPresenter presenter;

    /**
     * Static bridge so RegistrationNumberWatcher can pass each text change to the private
     * presenter.
     */
    static void searchPlate(VehicleSearchRegistrationNumberActivity vehicleSearchRegistrationNumberActivity, String registrationNumber) {
        vehicleSearchRegistrationNumberActivity.presenter.onRegistrationNumberChanged(registrationNumber);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_melveto_add_vehicle_registration_number;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        this.presenter = new VehicleSearchRegistrationNumberPresenter(this);
        this.licensePlateText = findViewById(R.id.license_plate_text);
        this.continueButton = findViewById(R.id.continueButton);
        this.addToMelveToButton = findViewById(R.id.addToMelveToButton);
        this.carInfoContainer = findViewById(R.id.car_info_container);
        this.carName = findViewById(R.id.car_name);
        this.carDetails = findViewById(R.id.car_details);
        this.carInfoLoader = findViewById(R.id.car_info_loader);
        this.enterRegistrationNumberContainer = findViewById(R.id.enter_registration_number_container);
        this.enterRegistrationNumber = findViewById(R.id.enter_registration_number);
        this.enterRegistrationNumberHelp = findViewById(R.id.enter_registration_number_help);
        ViewGroup rootView = findViewById(R.id.root_view);
        this.searchType = SearchCvpType.values()[getIntent().getExtras().getInt("search_cvp_type_key")];
        this.enterRegistrationNumber.setText(T.melvetoAddVehicleSearch.instructionText);
        this.continueButton.setText(T.melvetoAddVehicleSearch.okButton);
        // Resizing keeps the buttons above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.licensePlateText.setHint(T.melvetoOverview.plateHint);
        this.licensePlateText.addTextChangedListener(new RegistrationNumberWatcher(this));
        this.continueButton.setOnClickListener(this);
        // Called after every view is looked up, so the presenter can reach the help icon; clicks
        // on it are handled in onClick.
        this.presenter.setupHelpButton();
        setupAddToMelveToButton();
    }

    /**
     * Default styling: screen titles from T.melvetoAddVehicle and a red button with white text;
     * subclasses can override this to change the add button.
     */
    protected void setupAddToMelveToButton() {
        MelvetoAddVehicle melvetoAddVehicle = T.melvetoAddVehicle;
        setScreenTitles(melvetoAddVehicle.titleMelvetoAddVehicle, melvetoAddVehicle.actionbarSubtitle);
        this.addToMelveToButton.setText(T.melvetoAddVehicleSearch.addButton);
        this.addToMelveToButton.setBackgroundResource(R.color.red);
        TextViewColors.setTextColorRes(this.addToMelveToButton, R.color.white);
        this.addToMelveToButton.setOnClickListener(this);
    }

    /**
     * The presenter and the field get the same vehicle, keeping the add button and the presenter
     * in step.
     */
    protected final void showVehicle(Vehicle vehicle) {
        this.presenter.setSelectedVehicle(vehicle);
        this.vehicle = vehicle;
    }

    /**
     * Returns the raw field text, untrimmed; an empty field gives an empty string.
     */
    protected final String getRegistrationNumber() {
        return this.licensePlateText.getText().toString();
    }

    protected abstract void onVehicleRegistered(Vehicle vehicle);

    protected abstract void onVehicleSelected(Vehicle vehicle);

    @Override
    protected final void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            // Request code 37 passes the child's "vehicle" extra to onVehicleRegistered. Any other
            // OK result, say code 12, copies "selected_vehicle" into this screen's own result and
            // finishes it.
            if (requestCode != 37) {
                Intent intent = new Intent();
                intent.putExtra("selected_vehicle", data.getSerializableExtra("selected_vehicle"));
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            onVehicleRegistered((Vehicle) data.getExtras().get("vehicle"));
        }
    }

    @Override
    public final void onBackPressed() {
        if (!this.backPressEnabled) {
            return;
        }
        // Back is left to the presenter instead of the default activity handling.
        this.presenter.handleBack();
    }

    @Override
    public void onClick(View v) {
        // Sends two analytics events, then searches the catalog with the current plate text;
        // RegistrationMatchCallback hands the matches to the presenter.
        if (v.getId() == R.id.continueButton) {
            String registrationNumber = getRegistrationNumber();
            GAEvent.AddVehicleMelveToConfirmRegNumber.send();
            GAEvent.VehicleRegistrationNumberMelveToConfirmRegNumber.send();
            VehicleCatalogService.getInstance().searchVehiclesByType(registrationNumber, new RegistrationMatchCallback(this.presenter));
        } else if (v.getId() == R.id.enter_registration_number_help) {
            this.presenter.openHelpScreen();
        } else if (v.getId() == R.id.addToMelveToButton) {
            Vehicle selectedVehicle = this.vehicle;
            GAEvent.VehicleRegistrationNumberMelveToAddtoMelveTo.send();
            // Fetches the full record for the vehicle shown, and RegistrationVehicleCallback hands
            // it to the presenter.
            VehicleRepository.getInstance().fetchVehicle(selectedVehicle.getId(), new RegistrationVehicleCallback(this.presenter));
        }
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
    }
}
