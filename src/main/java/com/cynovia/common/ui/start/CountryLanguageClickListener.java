/*
 * Click listener that asks CountryLanguageActivity to load markets through its static loadMarkets
 * helper, whichever view was tapped.
 */
package com.cynovia.common.ui.start;

import android.view.View;

final class CountryLanguageClickListener implements View.OnClickListener {

    final CountryLanguageActivity activity;

    CountryLanguageClickListener(CountryLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CountryLanguageActivity.loadMarkets(activity);
    }
}
