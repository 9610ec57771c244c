/*
 * Receives fingerprint authentication events from Android's FingerprintManager and reports each
 * one to the user as a long toast, shown with the context given at construction.
 */
package com.telnono.motoristphoenix.business.mpp;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.widget.Toast;

/**
 * FingerprintManager exists only from API 23, so this class must only be used on devices at that
 * level or above.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private Context context;

    public FingerprintHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onAuthenticationError(int errMsgId, final CharSequence errString) {
        Toast.makeText(context, "Authentication error\n"+errString, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onAuthenticationHelp(int helpMsgId, final CharSequence helpString) {
        Toast.makeText(context, "Authentication help\n"+helpString, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onAuthenticationFailed() {
        // Called when a fingerprint was read but not recognised.
        Toast.makeText(context, "Authentication failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The authentication result is not used, so success only shows the toast.
        Toast.makeText(context, "Success!", Toast.LENGTH_LONG).show();

    }
}
