/*
 * Wraps a CountryLanguageActivity as an ActivityCallback, so StartupFlow's terms-acceptance
 * callbacks can cast it back and reach the activity.
 */
package com.cynovia.common.ui.start;

final class CountryActivityHolder implements StartupFlow.ActivityCallback {

    final CountryLanguageActivity activity;

    CountryActivityHolder(CountryLanguageActivity activity) {
        this.activity = activity;
    }
}
