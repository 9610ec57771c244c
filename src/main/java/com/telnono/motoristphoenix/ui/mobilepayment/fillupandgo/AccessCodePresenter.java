/*
 * Polls the wallet's fuelling status for payTransId on a main-thread handler. start decides
 * whether a code is shown and begins polling; each answer either ends the screen or schedules the
 * next check 5 s later. The polling flag makes answers that arrive after pause do nothing, and
 * done stops resume from restarting once a final state or an error has been reported. start runs
 * once, while resume and pause follow the screen's lifecycle.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.os.Handler;
import android.os.Looper;

import com.cynovia.common.T;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.CheckFuelingStatusWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorParameter;

import error.ServiceError;

/**
 * For MpAccessCodeActivity: while the access code is shown, the transaction's state is asked of
 * the wallet every few seconds; a finished transaction completes the screen, a cancelled or failed
 * one (or a wallet error) shows the error. Polling stops while the screen is paused.
 */
public class AccessCodePresenter {

    /**
     * Measured from each answer, not from the previous request.
     */
    private static final long POLL_INTERVAL = 5000L;

    private final AccessCodeView view;
    private final String accessCode;
    private final String payTransId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean accessCodeRequired;
    private boolean polling;
    /**
     * Set by finish and never cleared, so the view gets at most one final outcome.
     */
    private boolean done;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            checkStatus();
        }
    };

    public AccessCodePresenter(AccessCodeView view, String accessCode, String payTransId) {
        this.view = view;
        this.accessCode = accessCode;
        this.payTransId = payTransId;
    }

    public void start() {
        // A null or empty code means no code is needed.
        accessCodeRequired = accessCode != null && !accessCode.isEmpty();
        view.setAccessCodeRequired(accessCodeRequired);
        view.updateTitles();
        resume();
    }

    public void resume() {
        if (!polling && !done) {
            polling = true;
            // Posted rather than called directly, so the first check runs on the next pass of the
            // main loop.
            handler.post(poll);
        }
    }

    public void pause() {
        polling = false;
        // Drops a queued check; a request already sent may still answer, and the polling flag
        // makes that answer be ignored.
        handler.removeCallbacks(poll);
    }

    /** The station needs no code: the code part of the screen folds away. */
    public void onAccessCodeNotRequired() {
        accessCodeRequired = false;
        view.collapseLayouts();
    }

    private void checkStatus() {
        MppWalletManager.getInstance().checkFuelingStatus(payTransId, new ResponseCallback<CheckFuelingStatusWrapper>() {
            @Override
            public void onSuccess(CheckFuelingStatusWrapper status) {
                // Answers that arrive after pause are dropped; resume starts a fresh check
                // instead.
                if (!polling) {
                    return;
                }
                String state = status == null ? null : status.getStatus();
                if ("FINISHED".equals(state)) {
                    // finish runs before the view is told, so even if the view resumes, no further
                    // check is scheduled.
                    finish();
                    view.onTransactionComplete(payTransId);
                } else if ("CANCELLED".equals(state) || "FAILED".equals(state) || "TIMEDOUT".equals(state)) {
                    finish();
                    view.onError(errorParameter());
                } else {
                    // Any other state, null included, keeps polling.
                    handler.postDelayed(poll, POLL_INTERVAL);
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (!polling) {
                    return;
                }
                // One failed request ends polling with the generic error; it is not retried.
                finish();
                view.onError(errorParameter());
            }
        });
    }

    private void finish() {
        done = true;
        pause();
    }

    private static MpErrorParameter errorParameter() {
        // Falls back to empty strings while the shared texts are not loaded.
        return new MpErrorParameter(T.generalAlerts == null ? "" : T.generalAlerts.titleAlertUnknownError,
                T.generalAlerts == null ? "" : T.generalAlerts.textAlertUnknownError);
    }
}
