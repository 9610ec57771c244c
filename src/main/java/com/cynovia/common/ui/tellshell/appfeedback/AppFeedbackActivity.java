/*
 * Base activity for app feedback. It reads whether it was opened from a shake and places the first
 * feedback step fragment in its container. Once feedback is complete it shows a dialog chosen by
 * score and connection. High-scoring feedback while connected leads to a prompt to open the store
 * page. Other cases get a thank-you dialog that finishes the activity whichever way it closes.
 */
package com.cynovia.common.ui.tellshell.appfeedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.tellshell.common.TellShellFeedbackActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import app.feedback2.FeedbackStep1Fragment;
import app.ui.util.NetworkMonitor;
import ui.support.ActivityCallbacksAdapter;

public abstract class AppFeedbackActivity extends TellShellFeedbackActivity {
    private boolean fromShake = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_feedback;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // fromShake stays false when the intent has no from_shake extra; isFromShake exposes the
        // value.
        fromShake = getIntent().getBooleanExtra("from_shake", false);
        getIntent().getStringExtra("gascreen");

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        FeedbackStep1Fragment step1Fragment = new FeedbackStep1Fragment();
        fragmentTransaction.add(R.id.feedback_frament_container, step1Fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected String getNoInternetMessage() {
        return T.tellShellDashboard.textNoConnectionTell;
    }

    @Override
    public final void onFeedbackComplete() {
        // The threshold is inclusive: an average of 4.0 while connected gets the store prompt,
        // while 3.9, or any score while offline, gets the thank-you dialog.
        if (feedback.getAverageScore() >= 4F && NetworkMonitor.isConnected()) {
            ActivityCallbacksAdapter onPressOk = new ActivityCallbacksAdapter() {
                @Override
                public void onHide() {
                    Intent openPlayStore = new Intent(Intent.ACTION_VIEW);
                    // The store URL is read from AppConfig when the callback runs, and the result
                    // comes back under request code 999.
                    openPlayStore.setData(Uri.parse(AppConfig.getConfig().getGooglePlayUrl()));
                    startActivityForResult(openPlayStore, 999);
                }

                // onShow here finishes the activity without opening the store.
                @Override
                public void onShow() {
                    AppFeedbackActivity.this.finish();
                }
            };

            DialogUtils.showDefaultDialog(this, new GenericDialogParam(null, T.tellShellApplicationFeedback.alertFeedback,
                    T.tellShellApplicationFeedback.buttonOk, T.tellShellApplicationFeedback.buttonCancel, false), onPressOk);
        } else {
            // Both callbacks finish the activity, and no cancel button text is passed, so the
            // thank-you dialog closes the screen whichever way it ends.
            ActivityCallbacksAdapter onPressOk = new ActivityCallbacksAdapter() {
                @Override
                public void onHide() {
                    AppFeedbackActivity.this.finish();
                }

                @Override
                public void onShow() {
                    AppFeedbackActivity.this.finish();
                }
            };
            DialogUtils.showDefaultDialog(this, new GenericDialogParam(null, T.tellShellApplicationFeedback.textThankYou,
                    T.tellShellApplicationFeedback.buttonOk, null, false), onPressOk);
        }
    }

    @Override
    public void onConnected() {
//        Do nothing as for now
    }

    @Override
    public void onDisconnected() {
//        Do nothing as for now
    }


    public boolean isFromShake() {
        return fromShake;
    }
}
