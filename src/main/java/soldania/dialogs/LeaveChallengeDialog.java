/*
 * Shows a two-button confirm alert. Cancel just closes it, and confirm calls
 * SoldaniaChallengeRepository.leaveChallenge with the id from the arguments. On failure, the base
 * RefreshCallback handling runs first, then a generic error message is shown on the activity
 * captured when the button was pressed.
 */
package soldania.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cynovia.common.T;
import com.cynovia.common.util.DialogUtils;

import callback.RefreshCallback;
import error.ServiceError;
import soldania.SoldaniaChallengeRepository;

/**
 * Asks the user to confirm leaving the challenge given in the "ChallengeIdArg" argument. On
 * confirmation the challenge is left on the server, and the listener is told once that succeeds.
 */
public class LeaveChallengeDialog extends DialogFragment {

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is read without a null check, so the fragment needs an arguments bundle.
        // A bundle without the key gives challenge id 0.
        final long challengeId = getArguments().getLong("ChallengeIdArg");
        return new AlertDialog.Builder(getActivity())
                .setTitle(T.driveChallengeDetails.leaveAlertTitle)
                .setMessage(T.driveChallengeDetails.leaveAlertText)
                .setNegativeButton(T.driveChallengeDetails.leaveAlertButtonCancel, null)
                .setPositiveButton(T.driveChallengeDetails.leaveAlertButtonConfirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        leave(challengeId);
                    }
                })
                .create();
    }

    private void leave(long challengeId) {
        // Captured before the request starts, because pressing the button dismisses the dialog and
        // getActivity() may be null by the time the result arrives.
        final android.app.Activity activity = getActivity();
        SoldaniaChallengeRepository.leaveChallenge(challengeId, new RefreshCallback<Void>() {
            @Override
            public void onRefresh(Void result) {
                // The listener field is read when the result arrives, so a listener set or cleared
                // while the request runs is the one that counts.
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                // Base failure handling runs before the generic error alert.
                super.onFailure(error);
                if (activity != null) {
                    DialogUtils.showMessage(activity, T.generalAlerts.textAlertUnknownError);
                }
            }
        });
    }

    public interface Listener {
        void onConfirm();
    }
}
