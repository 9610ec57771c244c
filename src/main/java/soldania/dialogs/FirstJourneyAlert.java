package soldania.dialogs;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;

/**
 * Shown at the start of the user's first journey: title, message and a single OK button; callers
 * may add a dismiss listener before showing it.
 */
public class FirstJourneyAlert extends AlertDialogBuilder {

    public FirstJourneyAlert(Activity activity) {
        super(activity);
        if (T.driveActiveJourney != null) {
            setTitle(T.driveActiveJourney.firstJourneyAlertTitle);
            setMessage(T.driveActiveJourney.firstJourneyAlertMessage);
            setSingleButton(T.driveActiveJourney.firstJourneyAlertOkButton);
        }
    }
}
