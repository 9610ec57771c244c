/*
 * Hosts the MPP survey in the same way as the loyalty survey: onCreateInternal adds
 * MppFeedbackStep1Fragment to the feedback container, and onFeedbackComplete shows a dialog and
 * then finishes. It has no launch helper and keeps no shake flag, and its connectivity callbacks
 * do nothing.
 */
package com.telnono.motoristphoenix.ui.tellshell.mppfeedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.tellshell.common.TellShellFeedbackActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.sitibv.motorist.R;

import feedback.ui.MppFeedbackStep1Fragment;
import ui.support.ActivityCallbacksAdapter;

public class MppFeedbackActivity extends TellShellFeedbackActivity {

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The container id must exist in activity_app_feedback, the layout shared with the loyalty
        // survey.
        transaction.add(R.id.feedback_frament_container, new MppFeedbackStep1Fragment());
        transaction.commit();
        getIntent().getBooleanExtra("from_shake", false);
        getIntent().getStringExtra("gascreen");
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_app_feedback;
    }

    @Override
    public final void onFeedbackComplete() {
        // finish() runs on onShow as well as onHide, so the activity ends as soon as the dialog
        // reports either one.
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

        // Message and button text come from the MPP feedback strings in T, not from the loyalty
        // ones.
        GenericDialogParam params = new GenericDialogParam(null,
            T.tellShellMppFeedback.alertFeedback,
            T.tellShellMppFeedback.buttonOk, null, Boolean.FALSE);

        DialogUtils.showDefaultDialog(MppFeedbackActivity.this, params, listener);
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
        // Uses the dashboard's no-connection text, the same as the loyalty survey.
        return T.tellShellDashboard.textNoConnectionTell;
    }

}
