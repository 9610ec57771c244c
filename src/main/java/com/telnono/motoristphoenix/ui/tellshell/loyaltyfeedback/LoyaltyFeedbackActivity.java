/*
 * Hosts the loyalty survey: onCreateInternal puts LoyaltyFeedbackStep1Fragment into the feedback
 * container and records whether the screen came from a shake. When onFeedbackComplete is called, a
 * dialog with the loyalty thank-you text is shown and the activity finishes. The connectivity
 * callbacks do nothing; getNoInternetMessage supplies the text for the no-connection case.
 */
package com.telnono.motoristphoenix.ui.tellshell.loyaltyfeedback;

import app.activity.FlaggedActivityCallbacks;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.tellshell.common.TellShellFeedbackActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import feedback.LoyaltyFeedbackStep1Fragment;
import ui.support.ActivityCallbacksAdapter;

public class LoyaltyFeedbackActivity extends TellShellFeedbackActivity {

    private boolean fromShake = false;

    public LoyaltyFeedbackActivity() {
        // Registered in the constructor so the callbacks are in place before any lifecycle method
        // of the activity runs.
        addListener(new FlaggedActivityCallbacks());
    }

    /**
     * Sends the survey start event and then starts the activity; a caller using this helper must
     * not send that event again, while the dashboard sends it itself with its own Intent.
     */
    public static void launch(FragmentActivity activity) {
        Intent intent = new Intent(activity, LoyaltyFeedbackActivity.class);
        GAEvent.TellShellTellShellStartClubSurvey.send();
        activity.startActivity(intent);
    }

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added to feedback_frament_container, which must exist in
        // activity_app_feedback.
        transaction.add(R.id.feedback_frament_container, new LoyaltyFeedbackStep1Fragment());
        transaction.commit();
        // A missing "from_shake" extra reads as false; the value is exposed through isFromShake().
        this.fromShake = getIntent().getBooleanExtra("from_shake", false);
        getIntent().getStringExtra("gascreen");
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_app_feedback;
    }

    @Override
    public final void onFeedbackComplete() {
        // Both callbacks call finish(), so the activity closes as soon as the dialog reports it is
        // shown or hidden.
        ActivityCallbacksAdapter listener = new ActivityCallbacksAdapter() {
            @Override
            public final void onShow() {
                finish();
            }

            @Override
            public final void onHide() {
                finish();
            }
        };

        // Message and button text come from the loyalty feedback strings in T.
        GenericDialogParam params = new GenericDialogParam(null,
            T.tellShellLoyaltyFeedback.alertFeedback,
            T.tellShellLoyaltyFeedback.buttonOk, null, Boolean.FALSE);

        DialogUtils.showDefaultDialog(LoyaltyFeedbackActivity.this, params, listener);
    }

    @Override
    public final void onConnected() {
        //do nothing
    }

    @Override
    public final void onDisconnected() {
        //do nothing
    }

    @Override
    protected final String getNoInternetMessage() {
        return T.tellShellDashboard.textNoConnectionTell;
    }

    public final boolean isFromShake() {
        return fromShake;
    }
}
