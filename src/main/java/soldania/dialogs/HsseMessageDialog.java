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
 * Drive HSSE (health, safety, security, environment) message shown before the drive walkthrough;
 * built like the safety notice, with the walkthrough texts, and remembered as seen when "don't
 * show again" stays checked.
 */
public class HsseMessageDialog extends SafetyMessageDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (T.driveWalkthrough != null) {
            titleView.setText(T.driveWalkthrough.hsseMessageTitle);
            textView.setText(T.driveWalkthrough.hsseMessageText);
            dontShowCheckBox.setText(T.driveWalkthrough.hsseMessageDontShowAgainCheck);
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
            OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.DriveHsseMessage, null);
        }

        if (callback != null) {
            callback.onHide();
        }
    }
}
