/*
 * Picks one title and description pair from the challengeType argument and shows them in an alert
 * with a single OK button.
 */
package soldania.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cynovia.common.T;

/**
 * Explains one challenge target type. The type comes in the "challengeType" argument: 0 journeys,
 * 1 efficiency, 3 distance; any other value explains the XP target.
 */
public class ChallengeInfoDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an arguments bundle the type is -1, which shows the XP texts. A bundle that
        // lacks the key yields 0 from getInt, which shows the journeys texts.
        int type = getArguments() != null ? getArguments().getInt("challengeType") : -1;
        String title;
        String description;
        switch (type) {
            case 0:
                title = T.driveChallenge.targetInfoJourneysTitle;
                description = T.driveChallenge.targetInfoJourneysDescription;
                break;
            case 1:
                title = T.driveChallenge.targetInfoEfficiencyTitle;
                description = T.driveChallenge.targetInfoEfficiencyDescription;
                break;
            case 3:
                title = T.driveChallenge.targetInfoDistanceTitle;
                description = T.driveChallenge.targetInfoDistanceDescription;
                break;
            // Type 2 has no case of its own. Like -1 or any unknown value, it falls through to the
            // XP texts.
            default:
                title = T.driveChallenge.targetInfoXpTitle;
                description = T.driveChallenge.targetInfoXpDescription;
                break;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(T.generalAlerts.alertButtonOk, null)
                .create();
    }
}
