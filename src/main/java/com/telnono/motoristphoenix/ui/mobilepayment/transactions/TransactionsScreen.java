/*
 * Callbacks through which the presenters drive the receipts screen: page setup, loading state, the
 * offline header and the rows of each page.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import java.util.List;

/**
 * Callbacks MpTransactionsActivity receives.
 */
public interface TransactionsScreen {

    void setupPages(int listsNumber);

    void showPage(int index);

    void setLoading(boolean isVisible);

    void hideNoInternetHeader();

    void showTransactions(List<MppUserTransaction> items, int index);

    void showCarwashItems(List<CarwashItemWrapper> items, int index);
}
