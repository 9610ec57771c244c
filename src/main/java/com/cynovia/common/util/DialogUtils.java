/*
 * Builds and shows the app's alert dialogs through AlertDialogBuilder, using strings from the
 * translation table T. showDialog turns a GenericDialogParam into a dialog. It picks the button
 * layout from which texts are set and routes button clicks to an ActivityCallbacksAdapter. The
 * other helpers either call showDialog or configure the builder directly. The no-internet alert
 * comes in a plain form and in a form that reports its button and its dismissal to a
 * DialogCallback.
 */
package com.cynovia.common.util;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import util.StringUtils;
import ui.support.ActivityCallbacksAdapter;

import java.util.Objects;

public final class DialogUtils {
    public static GenericDialogParam createUnknownErrorParam() {
        GenericDialogParam genericDialogParam = new GenericDialogParam();
        genericDialogParam.setDialogTitle(T.generalAlerts.titleAlertUnknownError);
        genericDialogParam.setDialogText(T.generalAlerts.textAlertUnknownError);
        genericDialogParam.setDialogNegativeButtonText(null);
        genericDialogParam.setDialogPositiveButtonText(T.generalAlerts.alertButtonOk);
        genericDialogParam.setCancelable(true);
        return genericDialogParam;
    }

    /**
     * Message-only dialog with one OK button, no title and no listener.
     */
    public static void showMessage(Activity activity, String string) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        alertDialogBuilder.setMessage(string);
        alertDialogBuilder.setSingleButton(T.generalAlerts.buttonOk);
        alertDialogBuilder.show();
    }

    /**
     * Returns null without showing anything when the activity is null or its fragment manager
     * already holds a fragment with the given tag. Otherwise it returns what the builder's show
     * gives back.
     */
    public static CommonDialogFragment showDialog(Activity activity, GenericDialogParam genericDialogParam, String string, ActivityCallbacksAdapter activityCallbacksAdapter) {
        if (activity == null) return null;
        if (activity.getFragmentManager().findFragmentByTag(string) != null) return null;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        if (!StringUtils.isEmpty(genericDialogParam.getDialogTitle())) {
            alertDialogBuilder.setTitle(genericDialogParam.getDialogTitle());
        }
        if (!StringUtils.isEmpty(genericDialogParam.getDialogText())) {
            alertDialogBuilder.setText(genericDialogParam.getDialogText());
        }
        // Button precedence: a negative text gives two buttons, negative then positive; otherwise
        // a neutral text alone; otherwise a positive text alone. With none of the three set, no
        // button is configured. For example, "Cancel" plus "OK" gives two buttons even if a
        // neutral text is also set.
        if (!StringUtils.isEmpty(genericDialogParam.getDialogNegativeButtonText())) {
            alertDialogBuilder.setButtons(genericDialogParam.getDialogNegativeButtonText(), genericDialogParam.getDialogPositiveButtonText());
        } else if (!StringUtils.isEmpty(genericDialogParam.getDialogNeutralButtonText())) {
            alertDialogBuilder.setSingleButton(genericDialogParam.getDialogNeutralButtonText());
        } else if (!StringUtils.isEmpty(genericDialogParam.getDialogPositiveButtonText())) {
            alertDialogBuilder.setSingleButton(genericDialogParam.getDialogPositiveButtonText());
        }
        if (activityCallbacksAdapter != null) {
            // The listener asks the builder for hasTwoButtons at click time, after the buttons
            // above have been configured.
            alertDialogBuilder.setClickListener(new CustomFragmentClickListener(){

                @Override
                public void onFirstButton() {
                    // With two buttons, onFirstButton leads to onShow and onSecondButton to
                    // onHide; with a single button, onFirstButton leads to onHide and
                    // onSecondButton is ignored.
                    if (alertDialogBuilder.hasTwoButtons()) {
                        activityCallbacksAdapter.onShow();
                        return;
                    }
                    activityCallbacksAdapter.onHide();
                }

                @Override
                public void onSecondButton() {
                    if (!alertDialogBuilder.hasTwoButtons()) return;
                    activityCallbacksAdapter.onHide();
                }
            });
        }
        return alertDialogBuilder.show();
    }

    public static void showDefaultDialog(Activity activity, GenericDialogParam genericDialogParam, ActivityCallbacksAdapter activityCallbacksAdapter) {
        // Uses the fixed tag "dialog", so a default dialog is skipped while a fragment with that
        // tag is present.
        DialogUtils.showDialog(activity, genericDialogParam, "dialog", activityCallbacksAdapter);
    }

    /**
     * Plain variant with no listener, so the caller is not told when the user taps OK or the
     * dialog closes.
     */
    public static void showNoInternetAlert(Activity activity) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        alertDialogBuilder.setTitle(T.generalAlerts.alertNoInternetTitle);
        alertDialogBuilder.setMessage(T.generalAlerts.alertNoInternet);
        alertDialogBuilder.setSingleButton(T.generalAlerts.alertButtonOk);
        alertDialogBuilder.show();
    }

    /** The no-internet alert, telling the callback of its button (positive) and of its closing (dismiss). */
    public static void showNoInternetAlert(Activity activity, final com.cynovia.common.ui.common.DialogCallback callback) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        alertDialogBuilder.setTitle(T.generalAlerts.alertNoInternetTitle);
        alertDialogBuilder.setMessage(T.generalAlerts.alertNoInternet);
        alertDialogBuilder.setSingleButton(T.generalAlerts.alertButtonOk);
        alertDialogBuilder.setClickListener(new CustomFragmentClickListener() {
            @Override
            public void onFirstButton() {
                callback.onPositive();
            }

            @Override
            public void onSecondButton() {
            }
        });
        alertDialogBuilder.setDismissListener(new CustomFragmentDismissListener() {
            @Override
            public void onDialogDismiss() {
                callback.onDismiss();
            }
        });
        alertDialogBuilder.show();
    }

    public static void showUnknownErrorAlert(Activity activity) {
        GenericDialogParam genericDialogParam = DialogUtils.createUnknownErrorParam();
        Objects.toString(activity);
        new Exception();
        // Passes no callbacks adapter, so showDialog attaches no click listener.
        DialogUtils.showDefaultDialog(activity, genericDialogParam, null);
    }

}
