/*
 * Fills the common part of a transaction list row, the date and a location line, and then hands
 * the same transaction to a subclass hook for the rest of the row. The constructor looks up the
 * two text views once. Each call to bind refills them and calls onTransactionBound last, so
 * subclasses run after the shared fields are set.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.SolTransaction;
import com.telnono.motoristphoenix.model.loyalty.SolTransactionDetails;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.util.time.DateUtils;
import util.StringUtils;

public abstract class BaseTransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Click target passed in by the adapter; subclasses decide whether to attach it to the row.
     */
    protected TransactionsAdapter.OnTransactionClickListener listener;

    private MGTextView dateView;
    private MGTextView locationView;

    public BaseTransactionViewHolder(View itemView, TransactionsAdapter.OnTransactionClickListener
            listener) {
        super(itemView);

        dateView = itemView.findViewById(R.id.transaction_item_date);
        locationView = itemView.findViewById(R.id.transaction_item_location);
        this.listener = listener;
    }

    /**
     * Declared final so every subclass keeps the same date and location logic and the same call
     * order ending in onTransactionBound.
     */
    public final void bind(SolTransaction transaction) {
        dateView.setText(DateUtils.formatDate(transaction.getTransactionDate()));

        // Try to use either station name or product name.
        String locationText;
        // With no station name, the first product detail whose name is non-null and non-empty is
        // used, e.g. names "", null, "Wash" give "Wash"; if none qualifies the text stays "".
        if (StringUtils.isEmpty(transaction.getStationName())) {
            locationText = "";
            for (SolTransactionDetails details : transaction.getProductDetails()) {
                if (details.getName() != null && !details.getName().isEmpty()) {
                    locationText = details.getName();
                    break;
                }
            }
        } else {
            locationText = transaction.getStationName();
        }

        // The text is parsed as HTML, so markup or entities in station or product names render
        // rather than show raw.
        locationView.setText(Html.fromHtml(locationText));
        // An empty result hides the row so a blank line takes no space.
        locationView.setVisibility(StringUtils.isEmpty(locationText) ? View.GONE : View.VISIBLE);

        // Provide opportunity for subclasses to bind additional data
        onTransactionBound(transaction);
    }

    protected abstract void onTransactionBound(SolTransaction item);
}
