package com.telnono.motoristphoenix.ui.mobilepayment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.T;

/**
 * Tells a B2B driver which fuel products the card allows at this fill-up (the session's fuel
 * products), one a line.
 */
public class B2bFuelProductsDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] products = MobilePaymentSession.getInstance().getFuelProducts();
        return new AlertDialog.Builder(requireActivity())
                .setTitle(T.paymentsStartFuelling.b2bDialogProductsTitle)
                .setMessage(products == null ? "" : TextUtils.join("\n", products))
                .setPositiveButton(T.paymentsStartFuelling.b2bDialogProductsButton, null)
                .create();
    }
}
