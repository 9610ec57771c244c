/*
 * Loads one loyalty transaction by id for the detail screen. loadTransaction shows the loading
 * state and asks the LionLoyaltyBusiness singleton for the data. In onData, it caches the result,
 * renders it and switches to content. renderTransaction can be called again later to redraw the
 * cached transaction; before any data arrives it does nothing.
 */
package app.loyalty.lion;

import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionFAQActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.transactions.LionTransactionDetailActivity;

import callback.DataCallback;

import loyalty.lion2.LionLoyaltyBusiness;

/**
 * lion transaction controller
 */
public final class LionTransactionController {

    private LionTransaction mCurrentTransaction;

    private LionTransactionDetailActivity mDetailActivity;

    public LionTransactionController(LionTransactionDetailActivity detailActivity) {
        mDetailActivity = detailActivity;
    }

    public final void loadTransaction(int transactionId) {
        mDetailActivity.showLoading();
        LionLoyaltyBusiness.getInstance().loadTransaction(transactionId,
                new DataCallback<LionTransaction>() {
                    @Override
                    public final void onData(LionTransaction data) {
                        // The transaction is stored before renderTransaction runs, because that
                        // method reads only this field.
                        mCurrentTransaction = data;
                        renderTransaction();
                        mDetailActivity.showContent();
                    }

                });
    }

    public final void renderTransaction() {
        // If onData delivers null, nothing is rendered, but showContent is still called after it.
        if (mCurrentTransaction != null) {
            mDetailActivity.showTransaction(mCurrentTransaction);
        }
    }

    public final void openFaq() {
        LionFAQActivity.start(mDetailActivity);
    }
}
