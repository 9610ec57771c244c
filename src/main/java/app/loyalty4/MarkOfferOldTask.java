/*
 * Clears the new flag of one offer, recounts the new offers among all stored ones, and shows that
 * count on the offers badge.
 */
package app.loyalty4;

import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class MarkOfferOldTask extends DatabaseTask {
    final String offerId;
    private int newOfferCount;

    MarkOfferOldTask(String offerId) {
        super(null);
        this.offerId = offerId;
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        OfferUtils.getOfferDao().updateLoyaltyOfferAsOld(offerId);
        // dbOperation returns null, so the count reaches doPostExecute through this field. The
        // recount reads all rows after the update, so the changed offer is already excluded.
        newOfferCount = OfferUtils.countNewOffers(OfferUtils.getOfferDao().selectAll());
        return null;
    }

    @Override
    protected final void doPostExecute(Object result) {
        BadgeIcon.LoyaltyOffers.updateCount(newOfferCount);
    }
}
