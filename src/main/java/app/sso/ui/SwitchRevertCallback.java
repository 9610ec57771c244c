/*
 * Undoes a switch toggle when saving it fails. Success does nothing. A failure shows the
 * unknown-error alert and sets the switch with view id 14 back to the opposite of enabled, which
 * is the state that was requested.
 */
package app.sso.ui;

import android.app.Activity;

import androidx.appcompat.widget.SwitchCompat;

import callback.SimpleCallback;
import com.cynovia.common.util.DialogUtils;
import error.ServiceError;

final class SwitchRevertCallback extends SimpleCallback<Void> {
    final SolsaLinPresenter owner;
    final boolean enabled;

    @Override
    public final void onResult(Void result) {
    }

    @Override
    public final void onFailure(ServiceError error) {
        SolsaLinPresenter owner = this.owner;
        DialogUtils.showUnknownErrorAlert(SolsaLinPresenter.getActivity(owner));
        Activity activity = SolsaLinPresenter.getActivity(owner);
        boolean previousState = !this.enabled;
        SwitchCompat switchCompat = (SwitchCompat) activity.findViewById(14);
        // When the view is absent from the current layout, only the alert is shown.
        if (switchCompat != null) {
            switchCompat.setChecked(previousState);
        }
    }

    SwitchRevertCallback(SolsaLinPresenter to, boolean enabled) {
        this.owner = to;
        this.enabled = enabled;
    }
}
