/*
 * Clears the stored loyalty account and its offers inside a database task, then sets the loyalty
 * offers badge count to zero afterwards.
 */
package app.loyalty4;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.LionOfferDao;
import com.telnono.motoristphoenix.database.dao.loyalty.smiles.SmilesGiftDao;
import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import callback.DataCallback;

import java.sql.SQLException;

final class ClearLoyaltyOffersTask extends DatabaseTask {
	ClearLoyaltyOffersTask(DataCallback callback) {
		super(callback);
	}

	@Override
	protected final Object dbOperation(Object[] params) throws SQLException {
		// clearUser also deletes the loyalty offers table and sets the in-memory user to null,
		// before the gift and offer tables are emptied.
		LoyaltyAccount.clearUser();
		new SmilesGiftDao().deleteAll();
		new LionOfferDao().clearCascade();
		return null;
	}

	@Override
	protected final void doPostExecute(Object result) {
		BadgeIcon.LoyaltyOffers.updateCount(0);
	}
}
