/*
 * Concrete list row that adds the signed point value and a points label to the date and location
 * filled by the base class. It forwards taps to the adapter's listener with the transaction it
 * last bound.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions;

import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.SolTransaction;
import com.cynovia.common.T;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public final class TransactionViewHolder extends BaseTransactionViewHolder {
    private MGTextView valueView;
    private MGTextView labelView;

    public TransactionViewHolder(View itemView, TransactionsAdapter.OnTransactionClickListener
            listener) {
        super(itemView, listener);
        valueView = itemView.findViewById(R.id.transaction_item_value);
        labelView = itemView.findViewById(R.id.transaction_item_label);
    }

    @Override
    protected final void onTransactionBound(SolTransaction data) {
        valueView.setText(data.getTransactionSign() + data.getPoints());
        labelView.setText(T.solSignedIn.valuePoints);

        // The tag holds the current transaction, so after recycling onClick reports the row's
        // latest bind; with no listener, neither the tag nor the click handler is set.
        if (listener != null) {
            itemView.setTag(data);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View v) {
        listener.onTransactionSelected((SolTransaction) itemView.getTag());
    }
}
