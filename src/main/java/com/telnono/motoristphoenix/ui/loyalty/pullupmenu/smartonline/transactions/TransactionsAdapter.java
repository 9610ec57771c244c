/*
 * Feeds a list of transactions into a RecyclerView using a single holder type. setTransactions
 * replaces the whole backing list and triggers a full redraw, and getItemCount reports that list's
 * size. onBindViewHolder hands each position's item to BaseTransactionViewHolder.bind. Row taps
 * reach the listener given at construction through each holder.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.SolTransaction;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public final class TransactionsAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 until the first setTransactions.
     */
    private ArrayList<SolTransaction> transactions = new ArrayList<>();

    private OnTransactionClickListener listener;
    private LayoutInflater inflater;

    public TransactionsAdapter(Activity activity, OnTransactionClickListener listener) {
        inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The market with country code "NL" gets a separate row layout. Both layouts are read by
        // the same holder, so they need the same view IDs.
        int layoutId = AppConfig.currentMarket.getCountryCode().equals("NL") ? R.layout.layout_transaction_nl_item : R.layout.layout_transaction_item;
        View view = inflater.inflate(layoutId,parent,false);
        return new TransactionViewHolder(view, this.listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TransactionViewHolder.
        BaseTransactionViewHolder transactionHolder = (BaseTransactionViewHolder) holder;
        SolTransaction transaction = this.transactions.get(position);
        transactionHolder.bind(transaction);
    }

    public final void setTransactions(List<SolTransaction> dataList) {
        // Clear then addAll replaces the contents with the caller's elements, so later changes to
        // the caller's list do not reach the adapter.
        this.transactions.clear();
        this.transactions.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return transactions.size();
    }

    /**
     * Implemented by SmartOnlineTransactionsActivity to open the detail screen for the tapped
     * transaction.
     */
    public interface OnTransactionClickListener {
        void onTransactionSelected(SolTransaction data);
    }
}
