/*
 * Opens the detail view for a tapped transaction row by looking up its LionTransaction in the
 * adapter's list and passing it to the adapter's listener.
 */
package app.loyalty.transactions;

import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.ui.loyalty.lion.transactions.LionTransactionHistoryHandler;

final class TransactionClickListener implements View.OnClickListener {
    final TransactionsAdapter adapter;
    final TransactionsAdapter.TransactionViewHolder holder;

    /**
     * Subtracts one from the adapter position because position 0 is the header row; for example,
     * position 3 maps to transactions index 2.
     */
    @Override
    public final void onClick(View view) {
        // -1: the holder has no position in the adapter
        if (holder.getAdapterPosition() != -1) {
            ((LionTransactionHistoryHandler) adapter.getListener())
                    .openTransactionDetail((LionTransaction) adapter.getTransactions().get(holder.getAdapterPosition() - 1));
        }
    }

    TransactionClickListener(TransactionsAdapter transactionsAdapter, TransactionsAdapter.TransactionViewHolder transactionViewHolder) {
        this.adapter = transactionsAdapter;
        this.holder = transactionViewHolder;
    }
}
