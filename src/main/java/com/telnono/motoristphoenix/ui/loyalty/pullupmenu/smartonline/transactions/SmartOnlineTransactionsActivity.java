/*
 * Shows the signed-in loyalty user's point balance and transaction list, and opens the detail
 * screen for a tapped row. onCreateInternal connects a TransactionsAdapter with this activity as
 * its click listener. It first fills the screen from the user stored in MotoristConfig, then
 * starts a loyalty login whose UserLoadCallback calls showUser to repaint with fresh data. Both
 * the stored and the fetched user pass through updateUser, so they follow the same visibility
 * rules.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.SolTransaction;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import app.loyalty4.SolLoyaltyService;

public class SmartOnlineTransactionsActivity extends BaseActionBarActivity implements TransactionsAdapter.OnTransactionClickListener {
    public static final int NO_VALUE = 0;

    private RelativeLayout userLayout;
    private MGTextView userBalanceLabel;
    private MGTextView userBalanceValue;
    private MGTextView userUpdatedText;

    private RecyclerView transactionsRecyclerView;
    private LinearLayout emptyLayout;

    private TransactionsAdapter adapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_sol_transactions;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        userLayout = findViewById(R.id.transactions_user_layout);
        userBalanceLabel = findViewById(R.id.user_balance_label);
        userBalanceValue = findViewById(R.id.user_balance_value);
        userUpdatedText = findViewById(R.id.user_updated_text);

        transactionsRecyclerView = findViewById(R.id.transactions_recycler_view);
        emptyLayout = findViewById(R.id.transactions_empty_layout);

        MGTextView emptyTitle = findViewById(R.id.empty_title);
        emptyTitle.setText(T.solTransactions.noTransactionsTitle);

        MGTextView emptyText = findViewById(R.id.empty_text);
        emptyText.setText(T.solTransactions.noTransactionsSubtitle);

        // The activity is passed twice: as the context for the adapter's inflater, and as the
        // listener that receives row taps in onTransactionSelected.
        adapter = new TransactionsAdapter(this, this);
        transactionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        transactionsRecyclerView.setAdapter(adapter);

        titleView.setText(T.solTransactions.topTitle);

        // Top subtitle
        subTitleView.setVisibility(View.VISIBLE);
        subTitleView.setText(T.solTransactions.topSubtitle);

        // First update using the SolUser object stored in the config.
        updateUser(MotoristConfig.solUser);

        // Let's try to get latest data.
        SolLoyaltyService.loginToLoyalty(new UserLoadCallback(this), false);
    }

    @Override
    public final void onTransactionSelected(SolTransaction data) {
        // The transaction goes in as a serializable extra under "item", the key
        // SmartOnlineTransactionDetailsActivity reads back.
        Intent intent = new Intent(this, SmartOnlineTransactionDetailsActivity.class);
        intent.putExtra("item", data);
        startActivity(intent);
    }

    /**
     * Package-level static entry point so UserLoadCallback can reach the private updateUser.
     */
    static void showUser(SmartOnlineTransactionsActivity activity, SolUser user) {
        activity.updateUser(user);
    }

    private void updateUser(SolUser user) {
        // A null user only hides the header; the list and empty layout keep their previous state.
        if (user != null) {
            userLayout.setVisibility(View.VISIBLE);

            // Update the User Balance.
            userBalanceValue.setText(String.valueOf(
                    user.getPointBalanceMinusPending()));
            userBalanceLabel.setText(T.solTransactions.labelPointBalance);
            userUpdatedText.setText(T.solTransactions.textLastUpdate);

            // Update the Transactions.
            List<SolTransaction> transactions = user.getTransactions();
            // The adapter copies the items into its own list and redraws all rows.
            adapter.setTransactions(transactions);
            // Exactly one of the list and the empty-state layout is visible. An empty list shows
            // the no-transactions message instead of a blank list.
            boolean empty = transactions.isEmpty();

            transactionsRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        } else {
            userLayout.setVisibility(View.GONE);
        }
    }
}
