/*
 * Feeds a RecyclerView with a header showing the total saved, one row per LionTransaction, and an
 * optional footer. Position 0 is always the header, positions 1 to n map to transactions index 0
 * to n-1, and the footer takes the last position only when showFooter is set. setData replaces all
 * three inputs and refreshes the list, and each transaction row gets a TransactionClickListener
 * that reports taps to the listener.
 */
package app.loyalty.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.ui.loyalty.lion.transactions.LionTransactionHistoryHandler;
import com.cynovia.common.T;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import formatting.AmountFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, getItemCount adds one extra position and getItemViewType turns the last position
     * into the footer.
     */
    private boolean showFooter;
    private TransactionListener listener;
    private float totalSaved = 0;
    /**
     * Starts empty so that before setData the list shows only the header, with a totalSaved of 0.
     */
    private List<LionTransaction> transactions = new ArrayList();

    public TransactionsAdapter(LionTransactionHistoryHandler listener) {
        this.showFooter = false;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types follow getItemViewType: 0 is the header, 2 the footer, and anything else a
        // transaction, read at position minus one to skip the header.
        if (this.getItemViewType(position) == 0) {
            ((HeaderViewHolder) holder).bind(this.totalSaved);
        } else if (this.getItemViewType(position) == 2) {
            ((FooterViewHolder) holder).bind();
        } else {
            ((TransactionViewHolder) holder).bind(this.transactions.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.row_lion_transaction_header, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.layout_footer_view, parent, false);
            return new FooterViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.row_lion_transaction, parent, false);
            TransactionViewHolder transactionViewHolder = new TransactionViewHolder(v);
            // The listener reads the holder's position at click time rather than here, so a
            // recycled holder still maps to the row it currently shows.
            v.setOnClickListener(new TransactionClickListener(this, transactionViewHolder));
            return transactionViewHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == this.getItemCount() - 1 && showFooter) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // One slot for the header plus one for the footer when shown; the list must not be null
        // because size() is called on it.
        return this.transactions.size() + (showFooter ? 2 : 1);
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up in the rows
     * after a refresh.
     */
    public void setData(float totalSaved, List<LionTransaction> transactions, boolean showFooter) {
        this.totalSaved = totalSaved;
        this.transactions = transactions;
        this.showFooter = showFooter;
        this.notifyDataSetChanged();
        this.notifyDataSetChanged();
    }

    TransactionListener getListener() {
        return listener;
    }

    List<LionTransaction> getTransactions() {
        return transactions;
    }

    /**
     * Receiver for taps on transaction rows; the constructor takes a LionTransactionHistoryHandler
     * as this listener.
     */
    public interface TransactionListener {
        void openTransactionDetail(LionTransaction transaction);
    }

    private final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private MGTextView headerText;
        private MGTextView headerTotal;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.headerText = itemView.findViewById(R.id.transaction_history_header_text);
            this.headerTotal = itemView.findViewById(R.id.transaction_history_total_amount);
        }

        public void bind(float totalSaved) {
            headerText.setText(T.loyaltyLionTransactions.totalSaved);
            this.headerTotal.setText(AmountFormatter.format(totalSaved));
        }
    }

    private final class FooterViewHolder extends RecyclerView.ViewHolder {
        private MGTextView footerText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.footerText = itemView.findViewById(R.id.layout_footer_text);
        }

        public void bind() {
            footerText.setText(T.loyaltyLionTransactions.transactionListFooter);
        }
    }

    final class TransactionViewHolder extends RecyclerView.ViewHolder {
        private MGTextView dateView;
        private MGTextView amountView;
        private MGTextView directionView;
        private MGTextView discountView;
        /**
         * Built once per holder from the date pattern in AppConfig and the device's default
         * locale.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat(AppConfig.getConfig().getDateFormat(), Locale.getDefault());

        public TransactionViewHolder(View itemView) {
            super(itemView);
            this.dateView = itemView.findViewById(R.id.transaction_date);
            this.amountView = itemView.findViewById(R.id.transaction_amount);
            this.directionView = itemView.findViewById(R.id.transaction_direction);
            this.discountView = itemView.findViewById(R.id.transaction_discount);
        }

        public void bind(LionTransaction transaction) {
            dateView.setText(this.dateFormat.format(transaction.getDate()));
            // Shows the net amount, total minus discount: a total of 50.0 with a discount of 5.0
            // passes 45.0 to AmountFormatter.
            this.amountView.setText(AmountFormatter.format(transaction.getTotalAmount().floatValue()
                    - transaction.getTotalDiscountAmount().floatValue()));
            this.directionView.setText(transaction.getName());
            // The savings line appears only for a positive discount and is set to GONE otherwise,
            // so a recycled row never keeps an earlier transaction's discount.
            if (transaction.getTotalDiscountAmount() > 0) {
                this.discountView.setVisibility(View.VISIBLE);
                this.discountView.setText(AmountFormatter.format(transaction.getTotalDiscountAmount().floatValue())
                        + " " + T.loyaltyLionTransactions.transactionListSaved);
            } else {
                this.discountView.setVisibility(View.GONE);
            }
        }
    }
}
