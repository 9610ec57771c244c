/*
 * Looks up one stored loyalty offer by its id through the shared offer DAO and returns it as the
 * task result for the listener given at construction.
 */
package app.loyalty4;

import callback.DataListener;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class SelectOfferByIdTask extends DatabaseTask {
    final String offerId;

    SelectOfferByIdTask(DataListener dataListener, String offerId) {
        super(dataListener);
        this.offerId = offerId;
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        return (LoyaltyOffer) OfferUtils.getOfferDao().selectById(offerId);
    }
}
