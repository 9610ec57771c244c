package com.telnono.motoristphoenix.ui.loyalty.lion.transactions;

import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;

import callback.SimpleCallback;
import error.ServiceError;

/**
 * Turns the transaction load result into a screen state on the history activity, through the
 * handler it was built with. A successful result is stored on the handler before the list or the
 * empty view is shown. The start and failure callbacks act only while the handler holds no earlier
 * result.
 */
final class TransactionsCallback extends SimpleCallback {
    final LionTransactionHistoryHandler history;

    TransactionsCallback(LionTransactionHistoryHandler lionTransactionHistoryHandler) {
        history = lionTransactionHistoryHandler;
    }

    @Override
    public final void onResult(Object t) {
        boolean emptyWithSavings;
        LionTransactions lionTransactions = (LionTransactions) t;
        LionTransactionHistoryHandler lionTransactionHistoryHandler = history;
        // Accepts a result that has transactions or a saved total above zero; null, or an empty
        // list with zero savings, shows the error panel instead, e.g. empty with 0 gives error,
        // empty with 12.5 gives showEmpty(12.5), 3 items with 0 gives the list.
        if (lionTransactions != null && (!lionTransactions.getTransactions().isEmpty() || !(lionTransactions.getTotalSaved() <= 0.0f))) {
            if (lionTransactions.getTransactions().isEmpty() && lionTransactions.getTotalSaved() > 0.0f) {
                emptyWithSavings = true;
            } else {
                emptyWithSavings = false;
            }
            if (emptyWithSavings) {
                LionTransactionHistoryHandler.setTransactions(lionTransactionHistoryHandler, lionTransactions);
                LionTransactionHistoryHandler.getActivity(lionTransactionHistoryHandler).showEmpty(lionTransactions.getTotalSaved());
            } else {
                LionTransactionHistoryHandler.setTransactions(lionTransactionHistoryHandler, lionTransactions);
                // The list is shown from the values just stored on the handler, so they match the
                // result.
                LionTransactionHistoryHandler.getActivity(lionTransactionHistoryHandler).showTransactions(
                        LionTransactionHistoryHandler.getTransactions(lionTransactionHistoryHandler).getTotalSaved(),
                        LionTransactionHistoryHandler.getTransactions(lionTransactionHistoryHandler).getTransactions());
            }
        } else {
            LionTransactionHistoryHandler.getActivity(lionTransactionHistoryHandler).showError();
        }
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        LionTransactionHistoryHandler lionTransactionHistoryHandler = history;
        // A failed refresh after an earlier success leaves the shown list as it was; the error
        // appears only when nothing has loaded.
        if (LionTransactionHistoryHandler.getTransactions(lionTransactionHistoryHandler) == null) {
            LionTransactionHistoryHandler.getActivity(lionTransactionHistoryHandler).showError();
        }
    }

    @Override
    public final void onStart() {
        LionTransactionHistoryHandler lionTransactionHistoryHandler = history;
        // The loader appears only for the first load, so later refreshes on resume do not hide a
        // list already shown.
        if (LionTransactionHistoryHandler.getTransactions(lionTransactionHistoryHandler) == null) {
            LionTransactionHistoryHandler.getActivity(lionTransactionHistoryHandler).showLoading();
        }
    }
}
