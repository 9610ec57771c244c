/*
 * Dialog callback that runs when the personalised offers alert is hidden. It sets the hosting
 * activity's result to OK and then calls finishSetup on the consent panel.
 */
package loyalty.consent;

import android.app.Activity;
import ui.support.ActivityCallbacksAdapter;

/**
 * Callback for closing the personalised offers alert dialog.
 */
final class ActivityFinishCallback extends ActivityCallbacksAdapter {
    final ConsentResultCallback parent;

    ActivityFinishCallback(ConsentResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onHide() {
        // The panel is reached through ConsentResultCallback and then FlagCheckCallback, and the
        // cast requires the owner to be a PersonalisedOffersConsent.
        PersonalisedOffersConsent view = (PersonalisedOffersConsent) parent.parent.owner;
        Activity activity = view.activity;
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }
        view.finishSetup();
    }
}
