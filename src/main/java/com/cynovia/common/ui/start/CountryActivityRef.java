/*
 * Wraps a CountryLanguageActivity as a LanguageActivityCallback, so MarketSwitchCallback can cast
 * it back and reach the activity.
 */
package com.cynovia.common.ui.start;

final class CountryActivityRef implements StartupFlow.LanguageActivityCallback {

    final CountryLanguageActivity activity;

    CountryActivityRef(CountryLanguageActivity activity) {
        this.activity = activity;
    }
}
