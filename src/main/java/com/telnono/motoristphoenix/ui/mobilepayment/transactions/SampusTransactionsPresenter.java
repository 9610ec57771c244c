/*
 * Splits the loaded receipts across two pages. Each load rebuilds two lists: every fill-up, and a
 * flat list of the car wash codes found in them, tagged with their station. The base presenter
 * runs after both lists are filled, and loadPage shows the list for the requested page.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import com.telnono.motoristphoenix.model.mpp.MppCarwashItems;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Receipts in a Sampus market: page 0 holds all fill-ups, page 1 the car wash codes bought with
 * them.
 */
public class SampusTransactionsPresenter extends TransactionsPresenter {

    private final List<MppUserTransaction> allTransactions = new ArrayList<>();
    private final List<CarwashItemWrapper> carwashItems = new ArrayList<>();

    public SampusTransactionsPresenter(TransactionsScreen view) {
        super(view);
    }

    @Override
    protected void onTransactionsLoaded(MppUserTransaction[] transactions) {
        // Cleared first, so a reload replaces the earlier entries instead of adding to them.
        allTransactions.clear();
        carwashItems.clear();
        for (MppUserTransaction transaction : transactions) {
            allTransactions.add(transaction);
            if (transaction.getCarwashDetails() != null && transaction.getCarwashDetails().getCarwashItems() != null) {
                for (MppCarwashItems item : transaction.getCarwashDetails().getCarwashItems()) {
                    // The site address goes in as the street and the city is null, so
                    // getSiteAddress returns the address unchanged.
                    carwashItems.add(new CarwashItemWrapper(item, transaction.getSiteName(), transaction.getSiteAddress(), null));
                }
            }
        }
        // Called last, so anything the base class triggers, such as loading a page, sees the
        // filled lists.
        super.onTransactionsLoaded(transactions);
    }

    @Override
    protected int getPageCount() {
        return 2;
    }

    @Override
    public void loadPage(int index) {
        // Any index other than 0 shows the car wash page; the second argument is the page index.
        if (index == 0) {
            view.showTransactions(allTransactions, 0);
        } else {
            view.showCarwashItems(carwashItems, 1);
        }
    }
}
