/*
 * Keeps the plate field's font in step with its content. After each edit, an empty field uses the
 * Book font and a non-empty one uses Bold, matching the first choice made in
 * EditVehicleLoadCallback. Both branches reset the hint colour to the same 40% transparent black.
 * The before-change and on-change hooks do nothing.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import android.text.Editable;
import android.text.TextWatcher;

import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.sitibv.motorist.R;

final class RegistrationPlateTextWatcher implements TextWatcher
{
    final MelveToEditVehicleActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable is handled the same way as empty text.
        if (editable == null || editable.toString().isEmpty()) {
            PhoenixTypefaceUtils.setFont(activity.licensePlateText, PhoenixTypefaceUtils.PhoenixFont.Book);
            TextViewColors.setHintColorRes(activity.licensePlateText, R.color.transparent_black_40p);
        } else {
            PhoenixTypefaceUtils.setFont(activity.licensePlateText, PhoenixTypefaceUtils.PhoenixFont.Bold);
            TextViewColors.setHintColorRes(activity.licensePlateText, R.color.transparent_black_40p);
        }
    }

    RegistrationPlateTextWatcher(MelveToEditVehicleActivity activity) {
        this.activity = activity;
    }
}
