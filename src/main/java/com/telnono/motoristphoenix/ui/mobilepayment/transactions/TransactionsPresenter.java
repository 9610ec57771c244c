/*
 * Fetches up to 50 of the user's latest transactions from the wallet service and splits them by
 * transaction type into personal and B2B lists. It stores all three arrays in MobilePaymentSession
 * for later lookup, then tells the view how many pages to build and fills each one. The two lists
 * are fields reused across loads, and the view receives them by reference.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.mgcommon.core.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import error.ServiceError;

/**
 * Receipts of the signed-in payments user, as the wallet lists them. Page 0 holds the personal
 * (B2C) receipts; a user with a B2B card gets a second page with the B2B ones.
 */
public class TransactionsPresenter implements TransactionsContract.Presenter {

    /** How many of the latest transactions are asked for. */
    protected static final int TRANSACTIONS_WANTED = 50;
    /** transactionType of a B2B transaction. */
    private static final int TYPE_B2B = 1;

    protected final TransactionsScreen view;
    protected final List<MppUserTransaction> personalTransactions = new ArrayList<>();
    protected final List<MppUserTransaction> b2bTransactions = new ArrayList<>();

    public TransactionsPresenter(TransactionsScreen view) {
        this.view = view;
    }

    @Override
    public void loadTransactions() {
        view.setLoading(true);
        // Both callbacks clear the loading state, but only success hides the no-internet header. A
        // failure or a null result goes on as an empty array, so the pages are still set up and
        // show empty lists.
        MppWalletManager.getWalletService().getUserTransactions(TRANSACTIONS_WANTED, new ResponseCallback<MppUserTransaction[]>() {
            @Override
            public void onSuccess(MppUserTransaction[] transactions) {
                view.setLoading(false);
                view.hideNoInternetHeader();
                onTransactionsLoaded(transactions == null ? new MppUserTransaction[0] : transactions);
            }

            @Override
            public void onFailure(ServiceError error) {
                view.setLoading(false);
                onTransactionsLoaded(new MppUserTransaction[0]);
            }
        });
    }

    protected void onTransactionsLoaded(MppUserTransaction[] transactions) {
        personalTransactions.clear();
        b2bTransactions.clear();
        // Only transactionType 1 counts as B2B; any other value, for example 0 or 2, lands in the
        // personal list.
        for (MppUserTransaction transaction : transactions) {
            if (transaction.getTransactionType() == TYPE_B2B) {
                b2bTransactions.add(transaction);
            } else {
                personalTransactions.add(transaction);
            }
        }
        MobilePaymentSession session = MobilePaymentSession.getInstance();
        session.setAllTransactions(transactions);
        session.setB2cTransactions(personalTransactions.toArray(new MppUserTransaction[0]));
        session.setB2bTransactions(b2bTransactions.toArray(new MppUserTransaction[0]));
        int pages = getPageCount();
        view.setupPages(pages);
        for (int i = 0; i < pages; i++) {
            loadPage(i);
        }
    }

    protected int getPageCount() {
        // Two pages when the user holds a B2B card, even with no B2B receipts yet, or when B2B
        // receipts arrived without a stored card; otherwise only the personal page.
        return MobilePaymentSession.getInstance().isB2BRegistered() || !b2bTransactions.isEmpty() ? 2 : 1;
    }

    @Override
    public void loadPage(int index) {
        // Any index other than 0 gets the B2B list.
        view.showTransactions(index == 0 ? personalTransactions : b2bTransactions, index);
    }
}
