/*
 * Facebook dialog callback that BaseActivity passes with each activity result. A completed dialog
 * is ignored, and an error is written to the error log with its stack trace.
 */
package com.cynovia.common.ui;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

import util.StringUtils;

final class FacebookDialogCallback implements FacebookDialog.Callback {

    @Override
    public final void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
    }

    @Override
    public final void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
        // The formatted string is written to the log.
        Log.e("FacebookDialogCallback", StringUtils.format("Error: %s", error.toString()), error);
    }
}
