/*
 * Sends a click to the country activity's presenter back handling first; the activity's default
 * back handling runs only when that returns false.
 */
package com.cynovia.common.ui.start;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
    final CountryLanguageActivity countryActivity;

    BackPressClickListener(CountryLanguageActivity activity) {
        this.countryActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!CountryLanguageActivity.getPresenter(this.countryActivity).handleBackPressed()) {
            this.countryActivity.onBackPressed();
        }
    }
}
