package soldania.dialogs;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;

/**
 * The "no internet" alert: title, message and a single OK button; callers may add listeners
 * before showing it.
 */
public class NoInternetAlert extends AlertDialogBuilder {

    public NoInternetAlert(Activity activity) {
        super(activity);
        setTitle(T.generalAlerts.alertNoInternetTitle);
        setMessage(T.generalAlerts.alertNoInternet);
        setSingleButton(T.generalAlerts.alertButtonOk);
    }
}
