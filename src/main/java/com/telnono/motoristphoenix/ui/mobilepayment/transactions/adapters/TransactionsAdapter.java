/*
 * Binds receipts to rows: the site name as title, the timestamp as formatted by MppDateFormatter
 * as subtitle, and the total amount with its currency, formatted by MppBusiness, as the value. The
 * adapter holds its own copy of the list set by setItems. A tap on a row hands its transaction to
 * an optional listener.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppDateFormatter;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a receipt: station, date and amount; a tap goes to the listener.
 */
public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionHolder> {

    /** Told which receipt was tapped. */
    public interface TransactionClickListener {
        void onTransactionClicked(MppUserTransaction transaction);
    }

    private final Context context;
    private final List<MppUserTransaction> items = new ArrayList<>();
    /**
     * Null means taps do nothing. It is read when a tap happens, so a listener set after binding
     * still applies.
     */
    private TransactionClickListener listener;

    public TransactionsAdapter(Context context) {
        this.context = context;
    }

    public void setListener(TransactionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the items, so the caller's list, such as the presenter's reused lists, can be cleared
     * and refilled without changing the rows until setItems is called again; a null list throws.
     */
    public void setItems(List<MppUserTransaction> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public TransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionHolder(LayoutInflater.from(context).inflate(R.layout.item_mp_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(TransactionHolder holder, int position) {
        final MppUserTransaction transaction = items.get(position);
        holder.title.setText(transaction.getSiteName());
        holder.subtitle.setText(MppDateFormatter.formatDate(transaction.getTimestamp()));
        holder.value.setText(MppBusiness.formatPrice(transaction.getTotalAmount(), transaction.getCurrency()));
        // Replaced on every bind, so a recycled row reports the transaction it now shows rather
        // than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTransactionClicked(transaction);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TransactionHolder extends RecyclerView.ViewHolder {
        final MGTextView title;
        final MGTextView subtitle;
        final MGTextView value;

        /**
         * The car wash rows inflate the same layout, so these ids serve both kinds of row.
         */
        TransactionHolder(View itemView) {
            super(itemView);
            title = (MGTextView) itemView.findViewById(R.id.mp_transaction_title);
            subtitle = (MGTextView) itemView.findViewById(R.id.mp_transaction_subtitle);
            value = (MGTextView) itemView.findViewById(R.id.mp_transaction_value);
        }
    }
}
