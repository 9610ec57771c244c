/*
 * Shows the QR code for an in-shop payment and then polls the wallet about the fuelling status of
 * the cached transaction until that status is no longer PROCESSING. loadQrCode takes the account's
 * QR code, or else the transaction reference key. startPolling posts pollRunnable on a main-looper
 * Handler. Each PROCESSING answer, and each failed request, posts the next poll after the
 * configured sleep time. Any other status clears the polling flag and sends the view to details,
 * the access code or an error. stopPolling clears the flag and removes a poll that is waiting, and
 * the callbacks check that flag before acting.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.os.Handler;
import android.os.Looper;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.CheckFuelingStatusWrapper;
import com.telnono.motoristphoenix.model.mpp.MppWalletError;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorParameterFactory;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.TransactionsCache;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.mgcommon.core.callback.ResponseCallback;

import error.ServiceError;

/**
 * For MpIndoorPaymentActivity: shows the QR code of the Chase Pay in-shop payment and asks the
 * wallet, while the screen is shown, whether the till has taken it. A finished payment opens its
 * details; one that needs an access code opens the code; a failed one shows its error.
 */
public class IndoorPaymentPresenter {

    /**
     * A status is matched with equals on these constants, so a null or unlisted status falls
     * through to the unknown-error branch.
     */
    private static final String STATUS_PROCESSING = "PROCESSING";
    private static final String STATUS_FINISHED = "FINISHED";
    private static final String STATUS_ACCESS_CODE = "ACCESS_CODE";

    private final IndoorPaymentView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is true from startPolling until a final status or stopPolling. It gates both the
     * rescheduling and the handling of answers.
     */
    private boolean polling;

    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // The id is read again at each poll, and that same id is passed on to the view.
            final String transactionId = TransactionsCache.transactionReferenceKey;
            MppWalletManager.getInstance().checkFuelingStatus(transactionId, new ResponseCallback<CheckFuelingStatusWrapper>() {
                @Override
                public void onSuccess(CheckFuelingStatusWrapper wrapper) {
                    // An answer that arrives after stopPolling, or after a final status, is
                    // ignored.
                    if (!polling) {
                        return;
                    }
                    // A null wrapper gives a null status, which leads to the unknown-error branch.
                    String status = wrapper == null ? null : wrapper.getStatus();
                    if (STATUS_PROCESSING.equals(status)) {
                        handler.postDelayed(pollRunnable, MotoristConfig.getConfig().getMobilePayments().getPollingSleepTime());
                    } else if (STATUS_FINISHED.equals(status)) {
                        polling = false;
                        // The details go into the MobilePaymentSession before the view is told to
                        // show them for this transaction id.
                        MobilePaymentSession.getInstance().setTransactionDetails(wrapper.getTransactionDetails());
                        view.showTransactionDetails(transactionId);
                    } else if (STATUS_ACCESS_CODE.equals(status)) {
                        polling = false;
                        view.showAccessCode(transactionId);
                    } else {
                        polling = false;
                        view.showError(MpErrorParameterFactory.create(MppWalletError.ERR_UNKNOWN_ERROR));
                    }
                }

                @Override
                public void onFailure(ServiceError error) {
                    // A failed request is not final. While polling is on, it is retried after the
                    // same sleep time, and no count limits the retries.
                    if (polling) {
                        handler.postDelayed(pollRunnable, MotoristConfig.getConfig().getMobilePayments().getPollingSleepTime());
                    }
                }
            });
        }
    };

    public IndoorPaymentPresenter(IndoorPaymentView view) {
        this.view = view;
    }

    public void loadQrCode() {
        view.setLoading(true);
        // For example, with no account cache but a reference key set, the key itself becomes the
        // QR code. If both are null, the unknown error is shown.
        String qrCode = TransactionsCache.accountCache == null ? null : TransactionsCache.accountCache.getQrCode();
        if (qrCode == null) {
            qrCode = TransactionsCache.transactionReferenceKey;
        }
        view.setLoading(false);
        if (qrCode == null) {
            view.showError(MpErrorParameterFactory.create(MppWalletError.ERR_UNKNOWN_ERROR));
        } else {
            view.showQrCode(qrCode);
        }
    }

    public void startPolling() {
        // The guard stops a second chain of polls. The first poll is posted without delay.
        if (!polling) {
            polling = true;
            handler.post(pollRunnable);
        }
    }

    public void stopPolling() {
        polling = false;
        // This removes only a poll that is still waiting in its delay. An answer to a request
        // already sent is dropped through the cleared flag.
        handler.removeCallbacks(pollRunnable);
    }
}
