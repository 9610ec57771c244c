/*
 * Lists loyalty transactions. On creation it wires the views, the help icon, a
 * LionTransactionHistoryHandler and a TransactionsAdapter that reports taps to that handler. Each
 * resume requests the transactions again through LionLoyaltyBusiness with a TransactionsCallback
 * bound to the handler. The callback then calls showLoading, showTransactions, showEmpty or
 * showError, which switch between the list, the empty or error panel and the loader.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.transactions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loyalty.transactions.TransactionsAdapter;
import app.misc.LastItemSpacingDecoration;
import loyalty.lion2.LionLoyaltyBusiness;

import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.LoadingView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import constants.AppConstants;

public class LionTransactionHistoryActivity extends BaseActionBarActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE;
    private RecyclerView transactionList;
    private LoadingView loader;
    private LinearLayout emptyContainer;
    private MGTextView emptySubtitle;
    private LionTransactionHistoryHandler listener;
    private TransactionsAdapter adapter;
    /**
     * Kept in a field so it can be removed and re-added across loads; the divider decoration in
     * onCreate is a separate object added only once.
     */
    private LastItemSpacingDecoration itemDecoration = new LastItemSpacingDecoration();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    protected final void onCreateInternal(Bundle bundle) {
        super.onCreateInternal(bundle);
        // Created before the adapter because the adapter reports transaction taps to it.
        listener = new LionTransactionHistoryHandler(this);
        setScreenTitles(T.loyaltyLionTransactions.transactionHistoryTitle, null);
        int appConstant = AppConstants.appConstant;
        topBar.setBackgroundColor(getResources().getColor(R.color.white, null));
        ImageView imageView = (ImageView) findViewById(R.id.secondaryButton);
        transactionList = (RecyclerView) findViewById(R.id.lion_transaction_list);
        loader = (LoadingView) findViewById(R.id.lion_transaction_loader);
        emptyContainer = (LinearLayout) findViewById(R.id.lion_transaction_empty_container);
        TextView emptyTitle = findViewById(R.id.lion_transaction_empty_title);
        emptySubtitle = findViewById(R.id.lion_transaction_empty_subtitle);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.help_info_icon));
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(this);
        emptyTitle.setText(T.loyaltyLionTransactions.noReceipts);
        // The subtitle starts with the error text; showEmpty and showError each set their own text
        // before showing the panel.
        emptySubtitle.setText(T.loyaltyLionTransactions.noReceiptsErrorSubtitle);
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionsAdapter(listener);
        transactionList.setAdapter(adapter);
        RecyclerView recyclerView = transactionList;
        Context context = this;
        // Dividers get side margins, one is drawn above the first row, and a larger offset is left
        // at the end of the list.
        RecyclerDividerItemDecoration itemDecoration = new RecyclerDividerItemDecoration(context);
        itemDecoration.applySideMargin();
        itemDecoration.setShowFirstDivider(true);
        itemDecoration.setLargeEndOffset();
        recyclerView.addItemDecoration(itemDecoration);
        listener.getClass();
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        LionTransactionHistoryHandler handler = listener;
        handler.getClass();
        LionLoyaltyBusiness business = LionLoyaltyBusiness.getInstance();
        TransactionsCallback callback = new TransactionsCallback(handler);
        business.getClass();
        LionLoyaltyBusiness.loadTransactions(callback);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lion_transaction_history;
    }

    public final void showTransactions(float totalSaved, List<LionTransaction> transactions) {
        // The true flag marks that real transactions are present; showEmpty passes false with an
        // empty list.
        adapter.setData(totalSaved, transactions, true);
        // Removing before adding keeps exactly one copy of the last-item spacing, however many
        // times results arrive.
        transactionList.removeItemDecoration(itemDecoration);
        transactionList.addItemDecoration(itemDecoration);
        transactionList.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
    }

    /**
     * The list stays visible with no rows next to the empty panel, so the adapter still gets the
     * saved total, e.g. 12.50 with zero transactions.
     */
    public final void showEmpty(float totalSaved) {
        emptySubtitle.setText(T.loyaltyLionTransactions.noReceiptsEmptySubtitle);
        ArrayList emptyList = new ArrayList();
        TransactionsAdapter adapter = this.adapter;
        adapter.setData(totalSaved, emptyList, false);
        RecyclerView recyclerView = transactionList;
        LastItemSpacingDecoration itemDecoration = this.itemDecoration;
        recyclerView.removeItemDecoration(itemDecoration);
        transactionList.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.VISIBLE);
        loader.setVisibility(View.GONE);
    }

    /**
     * Unlike showEmpty, the list is hidden and only the panel with the error text is shown.
     */
    public final void showError() {
        emptySubtitle.setText(T.loyaltyLionTransactions.noReceiptsErrorSubtitle);
        emptyContainer.setVisibility(View.VISIBLE);
        transactionList.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
    }

    public final void showLoading() {
        loader.setVisibility(View.VISIBLE);
        transactionList.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the help icon is handled; any other view is ignored.
        if (v.getId() != R.id.secondaryButton) {
            return;
        }
        listener.openFaq();
    }
}
