/*
 * Links the history screen to navigation and keeps the most recent LionTransactions result.
 * TransactionsCallback writes and reads that result through the static accessors and reaches the
 * activity the same way. Opening a transaction sends an analytics event and starts the detail
 * activity with the transaction id under argTransactionId, the key the detail screen reads.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.transactions;

import android.content.Intent;

import app.loyalty.transactions.TransactionsAdapter;

import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionFAQActivity;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

public final class LionTransactionHistoryHandler implements TransactionsAdapter.TransactionListener {
    /**
     * Null until a result arrives; TransactionsCallback uses null to mean nothing has loaded yet
     * when deciding whether to show the loader or the error.
     */
    private LionTransactions transactions;
    private LionTransactionHistoryActivity activity;

    public LionTransactionHistoryHandler(LionTransactionHistoryActivity lionTransactionHistoryActivity) {
        activity = lionTransactionHistoryActivity;
    }

    public final void openFaq() {
        LionTransactionHistoryActivity activity = this.activity;
        activity.getClass();
        LionFAQActivity.start(activity);
    }

    @Override
    public final void openTransactionDetail(LionTransaction lionTransaction) {
        GAEvent.GoPlusTransactionHistoryScreen.send();
        BaseActivity hostActivity = activity;
        hostActivity.getClass();
        int id = lionTransaction.getId();
        Intent intent = new Intent(hostActivity, LionTransactionDetailActivity.class);
        // The id is stored as an int extra and read back on the detail screen as a serializable
        // Integer.
        intent.putExtra("argTransactionId", id);
        hostActivity.startActivity(intent);
    }

    static LionTransactions getTransactions(LionTransactionHistoryHandler handler) {
        return handler.transactions;
    }

    static LionTransactionHistoryActivity getActivity(LionTransactionHistoryHandler handler) {
        return handler.activity;
    }

    static void setTransactions(LionTransactionHistoryHandler handler, LionTransactions transactions) {
        handler.transactions = transactions;
    }
}
