/*
 * Fills the transactions card on the signed-in loyalty screen. bindTexts sets the card's fixed
 * strings, then draws at most three transactions of the current SolUser into the container, and
 * shows the empty state when there is no user or no transaction. The card's button opens the full
 * transaction list. Each row's holder gets this section as its click listener, so a tapped row can
 * open its details screen.
 */
package app.loyalty.signedin;

import android.content.Intent;
import android.view.View;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.SolTransaction;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions.BaseTransactionViewHolder;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions.SmartOnlineTransactionDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions.SmartOnlineTransactionsActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions.TransactionViewHolder;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions.TransactionsAdapter;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import loyalty.view.LoyaltySignedInView;

import java.util.ArrayList;
import java.util.List;

public final class LoyaltyTransactionsSection extends LoyaltySignedInView implements TransactionsAdapter.OnTransactionClickListener
{
    public LoyaltyTransactionsSection(final BaseActivity _activity, final View _rootView)
    {
        super(_activity, _rootView);
    }

    @Override
    protected final int getRootViewId()
    {
        return R.id.loyalty_signedin_transactions;
    }

    @Override
    protected final void onButtonClicked()
    {
        GAEvent.DriversClubLoyaltyClickMyTransactions.send();
        this.activity.startActivity(
                new Intent(this.activity, SmartOnlineTransactionsActivity.class));
    }

    /**
     * A null MotoristConfig.solUser is treated like a user with no transactions, so the card then
     * shows its empty state.
     */
    public final void bindTexts()
    {
        headerText.setText(T.solSignedIn.titleMyTransactions);
        emptyTitle.setText(T.solSignedIn.textNoTransactions);
        emptyText.setText(T.solSignedIn.textCheckAfterPurchase);
        button.setText(T.solSignedIn.buttonViewAllTransactions);
        SolUser solUser = MotoristConfig.solUser;
        if (solUser != null)
        {
            this.showRecentTransactions(solUser.getTransactions());
        }
        else
        {
            this.showRecentTransactions(new ArrayList());
        }
    }

    @Override
    public final void onTransactionSelected(final SolTransaction _transaction)
    {
        // The whole SolTransaction is stored under the "item" extra, so the receiving activity has
        // to use that same key to read it back.
        this.activity.startActivity(new Intent(this.activity, SmartOnlineTransactionDetailsActivity.class)
                .putExtra("item", _transaction));
    }

    private void showRecentTransactions(final List<SolTransaction> _transactions)
    {
        // Renders a copy of at most the first three entries: five transactions give indexes 0 to
        // 2, two give both, and none gives an empty list that turns on the empty state.
        ArrayList<SolTransaction> transactions = new ArrayList<>(
                _transactions.subList(0, Math.min(3, _transactions.size())));

        this.showEmptyState(transactions.isEmpty());
        // Old rows are cleared first, so a repeated bindTexts call replaces the rows instead of
        // adding to them.
        container.removeAllViews();
        for (SolTransaction transaction : transactions)
        {
            // The "NL" market uses its own row layout and every other market the default one;
            // attachToRoot is false because addView attaches the row below.
            View view = inflater.inflate(AppConfig.currentMarket.getCountryCode().equals("NL")
                            ? R.layout.layout_transaction_nl_item : R.layout.layout_transaction_item,
                    container, false);
            // This section is passed to the holder as its click listener, and binding happens once
            // the row is already in the container.
            BaseTransactionViewHolder holder = new TransactionViewHolder(view, this);
            container.addView(view);
            holder.bind(transaction);
        }
    }
}
