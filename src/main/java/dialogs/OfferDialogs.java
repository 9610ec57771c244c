package dialogs;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogHelper;

/**
 * Dialogs shown about a single offer.
 */
public final class OfferDialogs {

    private OfferDialogs() {
    }

    /**
     * Tells the user the offer has expired. The callback, when given, hears the button press.
     */
    public static void showOfferExpired(Activity activity, DialogCallback callback) {
        GenericDialogParam param = new GenericDialogParam();
        param.setDialogTitle(T.shopOfferDetail.offerExpired);
        param.setDialogText(T.shopOfferDetail.offerExpiredDialogText);
        param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
        DialogHelper.showDialog(activity, param, callback);
    }
}
