package com.telnono.motoristphoenix.ui.cylero.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.telnono.motoristphoenix.ui.cylero.view.CyleroActivity;
import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListener;

/**
 * Util class to control the view from the app.
 */
public final class MsUiUtil {

    /**
     * Show a dialog indicating that the device is not supported for the experience.
     *
     * @param activity The activity to show the dialog on.
     */
    public static void showNotSupportedDialog(@NonNull FragmentActivity activity) {
        // Shows the dialog with no click listener, so tapping the button only closes the dialog
        // and the activity stays open.
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(T.motorsportaDashboard.dialogNotSupportedTitle);
        builder.setSubtitle(T.motorsportaDashboard.dialogNotSupportedSubtitle);
        builder.setButtonText(T.motorsportaDashboard.dialogNotSupportedButton);
        builder.show();
    }

    /**
     * Show a dialog indicating that the device is not supported for the experience and close the activity.
     *
     * @param activity The activity to show the dialog on.
     */
    public static void showNotSupportedDialogAndFinish(@NonNull CyleroActivity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(T.motorsportaDashboard.dialogNotSupportedTitle);
        builder.setSubtitle(T.motorsportaDashboard.dialogNotSupportedSubtitle);
        builder.setButtonText(T.motorsportaDashboard.dialogNotSupportedButton);
        // Only the second button callback does anything; the single button set by setButtonText is
        // expected to report through onSecondButton, which finishes the activity.
        builder.setClickListener(new CustomFragmentClickListener() {
                    @Override
                    public void onFirstButton() {
                        // not used
                    }

                    @Override
                    public void onSecondButton() {
                        // Finishing here is the only way this dialog closes the player, so the
                        // user is never left on a screen that cannot play.
                        activity.finish();
                    }
                });
        builder.show();
    }
}
