/*
 * Marks every stored loyalty offer as no longer new, then sets the offers badge to zero directly
 * without recounting. dbOperation returns null.
 */
package app.loyalty4;

import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class ClearOldOffersTask extends DatabaseTask {
    @Override
    protected final void doPostExecute(Object result) {
        BadgeIcon.LoyaltyOffers.updateCount(0);
    }

    ClearOldOffersTask() {
        super(null);
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        OfferUtils.getOfferDao().updateAllLoyaltyOffersAsOld();
        return null;
    }
}
