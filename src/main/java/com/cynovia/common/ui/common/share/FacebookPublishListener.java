/*
 * Reports a failed Facebook feed dialog with a short toast: a cancelled dialog gets a cancel
 * message, any other exception the generic unknown-error text, and a null exception, meaning the
 * dialog completed, shows nothing.
 */
package com.cynovia.common.ui.common.share;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;
import com.cynovia.common.T;

final class FacebookPublishListener implements WebDialog.OnCompleteListener {
    final FacebookShare facebookShare;

    public void onComplete(final Bundle bundle, final FacebookException ex) {
        if (ex != null) {
            if (ex instanceof FacebookOperationCanceledException) {
                // The context comes through FacebookShare.getActivity, so this listener holds no
                // activity of its own.
                Toast.makeText(FacebookShare.getActivity(facebookShare).getApplicationContext(), "Publish cancelled", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(FacebookShare.getActivity(facebookShare).getApplicationContext(), T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
            }
        }
    }

    FacebookPublishListener(FacebookShare facebookShare) {
	this.facebookShare = facebookShare;
    }
}
