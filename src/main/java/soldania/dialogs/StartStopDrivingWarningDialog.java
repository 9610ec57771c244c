package soldania.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.ui.start.SafetyMessageDialogFragment;

/**
 * Warning about start/stop driving conditions shown before a drive starts; built like the safety
 * notice, with the drive home screen texts, and remembered as seen when "don't show again" stays
 * checked.
 */
public class StartStopDrivingWarningDialog extends SafetyMessageDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (T.driveHomeScreen != null) {
            titleView.setText(T.driveHomeScreen.startStopDrivingWarningTitle);
            textView.setText(T.driveHomeScreen.startStopDrivingWarningText);
            dontShowCheckBox.setText(T.driveHomeScreen.startStopDrivingWarningNotShowAgainText);
        }
        return view;
    }

    @Override
    public void continueAndDismiss() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        if (dontShowCheckBox.isSelected()) {
            OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.StartStopDrivingConditionWarning, null);
        }

        if (callback != null) {
            callback.onHide();
        }
    }
}
