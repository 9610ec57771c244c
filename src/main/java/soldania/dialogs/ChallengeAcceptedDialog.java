/*
 * Builds an alert from the fragment arguments with a title, a message, an OK button that only
 * closes it, and a share button. The share path renders an image from the challenge, the optional
 * image and the sponsor map, then passes it with the challenge id and joined flag to
 * ChallengeUtils.shareChallenge. The Listener hears loading start before rendering and end
 * afterwards. Both the listener and the callback are read only when the share button is pressed,
 * and either may be null.
 */
package soldania.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;

import java.util.Map;
import java.util.TreeMap;

import app.challenges.share.ChallengeUtils;
import app.pritavel.PritaVelRenderer;

/**
 * Shown once a challenge is joined: confirms it, shows the reminder text when one was set and
 * offers to share the challenge. Arguments: "ChallengeArg", "ReminderArg", "ChallengeImageArg"
 * and "ChallengeSponsorsArg" (the latter two may be null).
 */
public class ChallengeAcceptedDialog extends DialogFragment {

    private Listener listener;
    private ChallengeUtils.ChallengeListener callback;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCallback(ChallengeUtils.ChallengeListener callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        final SoldaniaChallenge challenge = (SoldaniaChallenge) args.getSerializable("ChallengeArg");
        final String reminder = args.getString("ReminderArg");
        final Bitmap image = args.getParcelable("ChallengeImageArg");
        // The sponsors arrive as a raw TreeMap. A null map is allowed here and is replaced by an
        // empty TreeMap when sharing.
        final TreeMap sponsors = (TreeMap) args.getSerializable("ChallengeSponsorsArg");

        String message = T.driveChallenge.joinDialogSubtitle;
        // With subtitle "Joined!" and reminder "Drive Monday", the message becomes
        // "Joined!\n\nDrive Monday". An empty subtitle leaves just the reminder, and an empty or
        // null reminder leaves the subtitle unchanged.
        if (!TextUtils.isEmpty(reminder)) {
            message = TextUtils.isEmpty(message) ? reminder : message + "\n\n" + reminder;
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(T.driveChallenge.joinDialogTitle)
                .setMessage(message)
                .setNegativeButton(T.generalAlerts.alertButtonOk, null)
                .setPositiveButton(T.driveChallenge.cellShareChallengeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(challenge, image, sponsors);
                    }
                })
                .create();
    }

    private void share(SoldaniaChallenge challenge, Bitmap image, Map sponsors) {
        FragmentActivity activity = getActivity();
        // Returns before touching the listener when the fragment is detached or no challenge came
        // in, so no loading state is started that would never be cleared.
        if (activity == null || challenge == null) {
            return;
        }
        if (listener != null) {
            listener.onLoadingChanged(true);
        }
        // The finally block clears the loading state once both calls return, or as soon as either
        // throws.
        try {
            Bitmap shareBitmap = PritaVelRenderer.renderShareImage(activity, challenge, image, sponsors != null ? sponsors : new TreeMap());
            ChallengeUtils.shareChallenge(activity, challenge.getId(), challenge.hasUserJoined(), shareBitmap, callback);
        } finally {
            if (listener != null) {
                listener.onLoadingChanged(false);
            }
        }
    }

    public interface Listener {
        void onLoadingChanged(boolean loading);
    }
}
