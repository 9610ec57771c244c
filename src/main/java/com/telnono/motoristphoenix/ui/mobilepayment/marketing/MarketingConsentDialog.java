/*
 * Shows a Yes/No consent dialog that cannot be cancelled and hands the answer to the listener
 * given to newInstance. Each button dismisses the dialog first and then reports the answer. The
 * shown code always reports dontShowAgain as false.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.marketing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cynovia.common.T;

/**
 * Asks, after a payment in an opt-in market, whether the user wants offers; the answer goes to
 * the listener.
 */
public class MarketingConsentDialog extends DialogFragment {

    /** Told the user's answer. */
    public interface Listener {
        void onMarketingConsentResult(boolean marketing, boolean dontShowAgain);
    }

    /**
     * The listener is kept only in this field, not in fragment arguments. A dialog the framework
     * recreates, for example after rotation, therefore has a null listener, and answer() then
     * reports nothing.
     */
    private Listener listener;

    public static MarketingConsentDialog newInstance(Listener listener) {
        MarketingConsentDialog dialog = new MarketingConsentDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and taps outside cannot close the dialog, so it ends only through one of
        // the two buttons.
        setCancelable(false);
        return new AlertDialog.Builder(requireActivity())
                .setMessage(T.myOffersList.obveNexOptIn)
                .setPositiveButton(T.paymentsStartFuelling.alertButtonYes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(true);
                    }
                })
                .setNegativeButton(T.paymentsStartFuelling.alertButtonNo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(false);
                    }
                })
                .create();
    }

    private void answer(boolean marketing) {
        // dismissAllowingStateLoss still dismisses when the click arrives after the activity has
        // saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onMarketingConsentResult(marketing, false);
        }
    }
}
