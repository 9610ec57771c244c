/*
 * Builds every alert through AlertDialogBuilder, and most public methods end in
 * showDialog(Activity, GenericDialogParam, DialogCallback). That method chooses one or two buttons
 * from the param's texts and maps the fragment's first and second button events onto the callback.
 * The preset alerts build a GenericDialogParam from the T texts and pass it in. The unknown-error
 * alert with a click listener goes through the private show instead. dismissDialog finds the shown
 * fragment by its tag.
 */
package com.cynovia.common.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;

/**
 * Shows the payment screens' alerts (AlertDialogBuilder) from a GenericDialogParam or a preset
 * text, and reports the buttons to a DialogCallback or CustomFragmentClickListener.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** Title, text and buttons from the param; two buttons when it has a negative text. */
    public static CommonDialogFragment showDialog(Activity activity, GenericDialogParam param, final DialogCallback callback) {
        // With no activity or no param, nothing is shown and null is returned.
        if (activity == null || param == null) {
            return null;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(param.getDialogTitle());
        builder.setMessage(param.getDialogText());
        // Two buttons depend only on a negative text. Otherwise the label comes from the positive
        // text, then the neutral text, then the generic OK text, in that order.
        final boolean twoButtons = !util.StringUtils.isEmpty(param.getDialogNegativeButtonText());
        if (twoButtons) {
            builder.setButtons(param.getDialogNegativeButtonText(), param.getDialogPositiveButtonText());
        } else if (!util.StringUtils.isEmpty(param.getDialogPositiveButtonText())) {
            builder.setSingleButton(param.getDialogPositiveButtonText());
        } else if (!util.StringUtils.isEmpty(param.getDialogNeutralButtonText())) {
            builder.setSingleButton(param.getDialogNeutralButtonText());
        } else {
            builder.setSingleButton(T.generalAlerts.alertButtonOk);
        }
        // A null flag leaves the builder's own cancelable setting.
        if (param.IsCancelable() != null) {
            builder.setCancelable(param.IsCancelable());
        }
        // Without a callback no listeners are set, so taps and dismissal only close the dialog.
        if (callback != null) {
            builder.setClickListener(new CustomFragmentClickListener() {
                @Override
                public void onFirstButton() {
                    // The first button is the negative one only in a two-button dialog. A lone
                    // button, whichever text it took, counts as positive.
                    if (twoButtons) {
                        callback.onNegative();
                    } else {
                        callback.onPositiveButtonClicked();
                    }
                }

                @Override
                public void onSecondButton() {
                    callback.onPositiveButtonClicked();
                }
            });
            // Dismissal is reported separately, so a callback can get onDismiss after a button
            // callback.
            builder.setDismissListener(new CustomFragmentDismissListener() {
                @Override
                public void onDialogDismiss() {
                    callback.onDismiss();
                }
            });
        }
        return builder.show();
    }

    /** The unknown-error alert. */
    public static CommonDialogFragment showDialog(Activity activity, DialogCallback callback) {
        return showDialog(activity, DialogUtils.createUnknownErrorParam(), callback);
    }

    /** The unknown-error alert, its button reported to the listener. */
    public static CommonDialogFragment showDialog(Activity activity, CustomFragmentClickListener listener) {
        // Goes to the private show, which keeps a single button and reports it as onFirstButton.
        return show(activity, DialogUtils.createUnknownErrorParam(), listener);
    }

    /**
     * The overloads down to showSecurityCheckFailedDialog only forward to showDialog under other
     * names.
     */
    public static CommonDialogFragment show(Activity activity, GenericDialogParam param, DialogCallback callback) {
        return showDialog(activity, param, callback);
    }

    public static CommonDialogFragment showGenericDialog(Activity activity, GenericDialogParam param, DialogCallback callback) {
        return showDialog(activity, param, callback);
    }

    public static CommonDialogFragment showError(Activity activity, GenericDialogParam param, DialogCallback callback) {
        return showDialog(activity, param, callback);
    }

    public static CommonDialogFragment showErrorDialog(Activity activity, GenericDialogParam param, DialogCallback callback) {
        return showDialog(activity, param, callback);
    }

    public static CommonDialogFragment showErrorDialog(Activity activity, DialogCallback callback) {
        return showDialog(activity, callback);
    }

    public static CommonDialogFragment showErrorDialog(Activity activity, CustomFragmentClickListener listener) {
        return showDialog(activity, listener);
    }

    /** A failed service call; the listener's first button retries. */
    public static CommonDialogFragment showServiceErrorDialog(Activity activity, CustomFragmentClickListener listener) {
        return showDialog(activity, listener);
    }

    public static CommonDialogFragment showPaymentMethodErrorDialog(Activity activity, DialogCallback callback) {
        return showDialog(activity, callback);
    }

    public static CommonDialogFragment showSecurityCheckFailedDialog(Activity activity, CustomFragmentClickListener listener) {
        return showDialog(activity, listener);
    }

    public static CommonDialogFragment showNoConnectionDialog(Activity activity) {
        return showNoInternetDialog(activity, null);
    }

    public static CommonDialogFragment showNoInternetDialog(Activity activity) {
        return showNoInternetDialog(activity, null);
    }

    /**
     * With only a positive text the alert has one OK button, reported as onPositiveButtonClicked.
     */
    public static CommonDialogFragment showNoInternetDialog(Activity activity, DialogCallback callback) {
        GenericDialogParam param = new GenericDialogParam();
        param.setDialogTitle(T.generalAlerts.alertNoInternetTitle);
        param.setDialogText(T.generalAlerts.alertNoInternet);
        param.setDialogPositiveButtonText(T.generalAlerts.alertButtonOk);
        return showDialog(activity, param, callback);
    }

    public static CommonDialogFragment showMessageDialog(Activity activity, String message) {
        return showAlert(activity, message);
    }

    /**
     * No title and one OK button, with no callback.
     */
    public static CommonDialogFragment showAlert(Activity activity, String message) {
        GenericDialogParam param = new GenericDialogParam();
        param.setDialogText(message);
        param.setDialogPositiveButtonText(T.generalAlerts.alertButtonOk);
        return showDialog(activity, param, null);
    }

    /** Asks to turn location on; the positive button opens the location settings. */
    public static CommonDialogFragment showEnableGpsDialog(final Activity activity, final DialogCallback callback) {
        GenericDialogParam param = new GenericDialogParam();
        // The text is null while the permission texts are not loaded.
        param.setDialogText(T.permissionsDetails != null ? T.permissionsDetails.changePermissionSettings : null);
        param.setDialogNegativeButtonText(T.generalAlerts.buttonCancel);
        param.setDialogPositiveButtonText(T.generalAlerts.buttonSettings);
        // The negative text is always set, so this alert always has two buttons. The wrapper opens
        // the settings before it forwards to the caller's callback.
        return showDialog(activity, param, new DialogCallback() {
            @Override
            public void onPositiveButtonClicked() {
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                if (callback != null) {
                    callback.onPositiveButtonClicked();
                }
            }

            @Override
            public void onNegative() {
                if (callback != null) {
                    callback.onNegative();
                }
            }
        });
    }

    public static CommonDialogFragment showLocationServicesDialog(Activity activity) {
        return showEnableGpsDialog(activity, null);
    }

    /** Closes the alert shown over the activity, if any. */
    public static void dismissDialog(Activity activity) {
        // Only FragmentActivity hosts can hold the fragment, so for other activities this does
        // nothing.
        if (activity instanceof FragmentActivity) {
            Fragment dialog = ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag(CommonDialogFragment.DIALOG_TAG);
            // The type check skips any other fragment that uses the same tag.
            if (dialog instanceof CommonDialogFragment) {
                ((CommonDialogFragment) dialog).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Unlike showDialog this has no null checks and needs a non-null param. It shows only the
     * positive text as its one button and ignores any negative text.
     */
    private static CommonDialogFragment show(Activity activity, GenericDialogParam param, CustomFragmentClickListener listener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(param.getDialogTitle());
        builder.setMessage(param.getDialogText());
        builder.setSingleButton(param.getDialogPositiveButtonText());
        builder.setClickListener(listener);
        return builder.show();
    }
}
