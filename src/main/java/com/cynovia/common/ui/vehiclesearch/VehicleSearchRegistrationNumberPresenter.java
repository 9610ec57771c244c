/*
 * Drives the registration-number search screen for its activity. It holds one piece of state, the
 * selected vehicle, which switches the screen between entry mode and result mode.
 * setSelectedVehicle applies either mode to the activity's widgets, and
 * onRegistrationNumberChanged adjusts the plate field's font and buttons as the text changes.
 * handleBack leaves result mode or closes the screen. The help control appears and opens an image
 * screen only when the VRN search config enables it. Every method reads and writes the activity's
 * view fields directly, so those fields must be bound before any of them runs.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.cynovia.common.T;
import com.cynovia.common.model.global.translations.MelvetoAddVehicleSearch;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.SimpleImageViewActivity;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;

public final class VehicleSearchRegistrationNumberPresenter {
    /**
     * Null means entry mode; non-null means a found vehicle is shown and the plate field is
     * locked. Only setSelectedVehicle assigns it.
     */
    private Vehicle selectedVehicle = null;
    private VehicleSearchRegistrationNumberActivity activity;

    public VehicleSearchRegistrationNumberPresenter(VehicleSearchRegistrationNumberActivity vehicleSearchRegistrationNumberActivity) {
        this.activity = vehicleSearchRegistrationNumberActivity;
    }

    /**
     * The help control is shown and wired only when the VRN search config enables the help screen;
     * otherwise it is hidden.
     */
    protected final void setupHelpButton() {
        if (AppConfig.getConfig().getVrnSearch().getHelpScreenEnabled()) {
            VehicleSearchRegistrationNumberActivity vehicleSearchRegistrationNumberActivity = this.activity;
            vehicleSearchRegistrationNumberActivity.enterRegistrationNumberHelp.setVisibility(View.VISIBLE);
            // The activity itself is the click listener, so taps on the help control arrive in the
            // activity's onClick.
            vehicleSearchRegistrationNumberActivity.enterRegistrationNumberHelp.setOnClickListener(vehicleSearchRegistrationNumberActivity);
            return;
        }
        this.activity.enterRegistrationNumberHelp.setVisibility(View.GONE);
    }

    /**
     * Back has two steps: with a vehicle shown it returns to entry mode via showVehicle(null);
     * with none it finishes with RESULT_CANCELED.
     */
    public final void handleBack() {
        if (this.selectedVehicle == null) {
            this.activity.setResult(Activity.RESULT_CANCELED);
            this.activity.finish();
            return;
        }
        this.activity.showVehicle(null);
    }

    /**
     * Opens the image viewer with the KBA title and subtitle from the translation table and the
     * help image URL from the VRN search config. The no-internet extra is put as an explicit null
     * String.
     */
    protected final void openHelpScreen() {
        BaseActivity baseActivity = this.activity;
        MelvetoAddVehicleSearch melvetoAddVehicleSearch = T.melvetoAddVehicleSearch;
        String actionbarTitleKba = melvetoAddVehicleSearch.actionbarTitleKba;
        String actionbarSubtitleKba = melvetoAddVehicleSearch.actionbarSubtitleKba;
        String helpScreenImage = AppConfig.getConfig().getVrnSearch().getHelpScreenImage();
        Intent intent = new Intent(baseActivity, SimpleImageViewActivity.class);
        intent.putExtra("image_view_title", actionbarTitleKba);
        intent.putExtra("image_view_subtitle", actionbarSubtitleKba);
        intent.putExtra("image_view_url", helpScreenImage);
        intent.putExtra("image_view_no_internet", (String) null);
        baseActivity.startActivity(intent);
    }

    /**
     * The string must not be null, because trim() is called on it. The branch is chosen by
     * content: blank text gets the Book font and the lighter hint colour, and any other text gets
     * the Bold font.
     */
    public final void onRegistrationNumberChanged(String string) {
        // Whitespace-only input, for example "   ", counts as empty: the plate text uses the Book
        // font and its hint colour becomes transparent_black_40p.
        if (TextUtils.isEmpty(string.trim())) {
            VehicleSearchRegistrationNumberActivity vehicleSearchRegistrationNumberActivity = this.activity;
            PhoenixTypefaceUtils.setFont(vehicleSearchRegistrationNumberActivity.licensePlateText, PhoenixTypefaceUtils.PhoenixFont.Book);
            TextViewColors.setHintColorRes(vehicleSearchRegistrationNumberActivity.licensePlateText, R.color.transparent_black_40p);
        } else if (string.replace(" ", "").length() > 0) {
            // With a vehicle shown, the continue button stays hidden.
            if (this.selectedVehicle != null) {
                VehicleSearchRegistrationNumberActivity vehicleSearchRegistrationNumberActivity = this.activity;
                PhoenixTypefaceUtils.setFont(vehicleSearchRegistrationNumberActivity.licensePlateText, PhoenixTypefaceUtils.PhoenixFont.Bold);
                // Pan mode moves the window instead of resizing it for the keyboard while a
                // vehicle is shown, the same mode setSelectedVehicle sets.
                vehicleSearchRegistrationNumberActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            } else {
                VehicleSearchRegistrationNumberActivity vehicleSearchRegistrationNumberActivity = this.activity;
                PhoenixTypefaceUtils.setFont(vehicleSearchRegistrationNumberActivity.licensePlateText, PhoenixTypefaceUtils.PhoenixFont.Bold);
                // In entry mode, any non-blank text such as "AB12" reveals the continue button.
                vehicleSearchRegistrationNumberActivity.continueButton.setVisibility(View.VISIBLE);
            }
        } else {
            VehicleSearchRegistrationNumberActivity vehicleSearchRegistrationNumberActivity = this.activity;
            PhoenixTypefaceUtils.setFont(vehicleSearchRegistrationNumberActivity.licensePlateText, PhoenixTypefaceUtils.PhoenixFont.Bold);
            vehicleSearchRegistrationNumberActivity.carInfoContainer.setVisibility(View.GONE);
            vehicleSearchRegistrationNumberActivity.addToMelveToButton.setVisibility(View.GONE);
            vehicleSearchRegistrationNumberActivity.continueButton.setVisibility(View.GONE);
        }
    }

    /**
     * Non-null switches to result mode: it hides the continue button and entry container, fills
     * the manufacturer and long display name, shows the info container and add button, locks the
     * plate field and hides the keyboard. Null undoes each of these except the soft input mode,
     * which it leaves as it was.
     */
    public final void setSelectedVehicle(Vehicle vehicle) {
        this.selectedVehicle = vehicle;
        if (this.selectedVehicle != null) {
            VehicleSearchRegistrationNumberActivity vehicleSearchRegistrationNumberActivity = this.activity;
            vehicleSearchRegistrationNumberActivity.continueButton.setVisibility(View.GONE);
            vehicleSearchRegistrationNumberActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            vehicleSearchRegistrationNumberActivity.enterRegistrationNumberContainer.setVisibility(View.GONE);
            vehicleSearchRegistrationNumberActivity.carName.setText(vehicle.getManufacturer());
            vehicleSearchRegistrationNumberActivity.carDetails.setText(vehicle.getDisplayNameLong());
            vehicleSearchRegistrationNumberActivity.carInfoContainer.setVisibility(View.VISIBLE);
            vehicleSearchRegistrationNumberActivity.addToMelveToButton.setVisibility(View.VISIBLE);
            // All three flags are cleared so the plate field can take neither input nor focus
            // while a vehicle is shown; the null branch sets them back to true.
            vehicleSearchRegistrationNumberActivity.licensePlateText.setEnabled(false);
            vehicleSearchRegistrationNumberActivity.licensePlateText.setFocusable(false);
            vehicleSearchRegistrationNumberActivity.licensePlateText.setFocusableInTouchMode(false);
            vehicleSearchRegistrationNumberActivity.hideKeyboard(vehicleSearchRegistrationNumberActivity.addToMelveToButton);
        } else {
            VehicleSearchRegistrationNumberActivity vehicleSearchRegistrationNumberActivity = this.activity;
            vehicleSearchRegistrationNumberActivity.continueButton.setVisibility(View.VISIBLE);
            vehicleSearchRegistrationNumberActivity.enterRegistrationNumberContainer.setVisibility(View.VISIBLE);
            vehicleSearchRegistrationNumberActivity.carName.setText("");
            vehicleSearchRegistrationNumberActivity.carDetails.setText("");
            vehicleSearchRegistrationNumberActivity.addToMelveToButton.setVisibility(View.GONE);
            vehicleSearchRegistrationNumberActivity.carInfoContainer.setVisibility(View.GONE);
            vehicleSearchRegistrationNumberActivity.licensePlateText.setEnabled(true);
            vehicleSearchRegistrationNumberActivity.licensePlateText.setFocusable(true);
            vehicleSearchRegistrationNumberActivity.licensePlateText.setFocusableInTouchMode(true);
        }
    }

    /**
     * Static accessor that returns the presenter's private activity to code that holds only the
     * presenter.
     */
    static VehicleSearchRegistrationNumberActivity getActivity(VehicleSearchRegistrationNumberPresenter vehicleSearchRegistrationNumberPresenter) {
        return vehicleSearchRegistrationNumberPresenter.activity;
    }
}
