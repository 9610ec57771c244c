/*
 * Passes the transactions load into its loader. Stored data goes to setTransactions and refreshed
 * data to setRefreshedTransactions, and each write triggers a delivery attempt.
 */
package lion;

import callback.BaseCallback;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.cynovia.mgcommon.webservice.error.MGFailureType;
import error.ServiceError;

final class TransactionsLoadCallback extends BaseCallback
{
    final LionDataLoader owner;

    TransactionsLoadCallback(final LionDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onData(final Object o) {
        // CallbackWrapper hands the final (network) answer to onData and the stored one to onRefresh.
        final LionTransactions transactions = (LionTransactions)o;
        LionDataLoader.setRefreshedTransactions(this.owner, transactions);
    }

    @Override
    public final void onRefresh(final Object o) {
        final LionTransactions transactions = (LionTransactions)o;
        LionDataLoader.setTransactions(this.owner, transactions);
    }

    @Override
    public final void onFailure(final ServiceError serviceError) {
        // Only an HTTP_ERROR marks the transactions side finished. Any other failure leaves the
        // flag false, so loadIfMissing cannot run from this loader, but delivery is still retried
        // with the values held.
        if (serviceError.getFailureType() == MGFailureType.HTTP_ERROR) {
            LionDataLoader.markTransactionsDone(this.owner);
        }
        LionDataLoader.tryDeliver(this.owner);
    }
}
