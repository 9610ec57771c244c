/*
 * Ties a station feedback web page's load progress to its activity's loading indicator, showing it
 * when progress reports 0 and hiding it at 100.
 */
package com.cynovia.common.ui.tellshell.stationfeedback;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class StationFeedbackChromeClient
        extends WebChromeClient {
    final StationFeedbackWebActivity activity;

    StationFeedbackChromeClient(StationFeedbackWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Values between 1 and 99 leave the indicator as it is.
        if (newProgress == 0) {
            activity.showLoading(activity);
        }
        if (newProgress == 100) {
            activity.hideLoading(activity);
        }
    }

}
