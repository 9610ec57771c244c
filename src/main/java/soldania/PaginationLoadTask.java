/*
 * Database task that reads the first stored challenge pagination from the challenge list DAO and
 * hands it to the given listener; the Void input is unused.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataListener;

import java.sql.SQLException;

final class PaginationLoadTask extends DatabaseTask<Void, SoldaniaChallengeListPagination> {
	@Override
	protected SoldaniaChallengeListPagination dbOperation(Void[] input) throws SQLException {
		return SoldaniaChallengeRepository.getChallengeListDao().selectFirst();
	}

	PaginationLoadTask(DataListener listener) {
		super(listener);
	}
}
