package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

/**
 * The receipts list: what its screen shows and what its presenter does.
 */
public interface TransactionsContract {

    /** The receipts screen. */
    interface View extends TransactionsScreen {
    }

    /** Loads the receipts and fills the pages. */
    interface Presenter {
        void loadTransactions();

        void loadPage(int index);
    }
}
