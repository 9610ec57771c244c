package rewards;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;

/**
 * Dialog telling that Fuel Rewards is not available.
 */
public final class FuelRewardsUnavailableDialog extends AlertDialogBuilder {

    /**
     * Title, message and OK text all come from the fuelRewardsNotAvailable strings, so the dialog
     * needs no other setup.
     */
    public FuelRewardsUnavailableDialog(Activity context) {
        super(context);

        setTitleText(T.fuelRewardsNotAvailable.popupTitle);
        // Message
        setMessageText(T.fuelRewardsNotAvailable.popupText);
        // Button ok
        setOkButtonText(T.fuelRewardsNotAvailable.popupButtonOk);
    }
}
