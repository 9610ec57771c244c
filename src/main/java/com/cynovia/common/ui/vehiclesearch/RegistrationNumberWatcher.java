/*
 * Runs a plate search with the whole current text of the registration number field on every
 * change, with no delay or minimum length applied here.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.text.Editable;
import android.text.TextWatcher;

final class RegistrationNumberWatcher implements TextWatcher {
    final VehicleSearchRegistrationNumberActivity activity;

    @Override
    public void afterTextChanged(Editable s) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        VehicleSearchRegistrationNumberActivity.searchPlate(activity, s.toString());
    }

    RegistrationNumberWatcher(VehicleSearchRegistrationNumberActivity activity) {
        this.activity = activity;
    }
}
