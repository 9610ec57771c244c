/*
 * Reads every stored leaderboard as a database task; the empty parameter array is ignored and the
 * list is the result for the DataListener given to the constructor.
 */
package soldania;

import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataListener;

import java.sql.SQLException;

final class LeaderboardSelectAllTask extends DatabaseTask {
   LeaderboardSelectAllTask(DataListener listener) {
      super(listener);
   }

   protected final Object dbOperation(Object[] params) throws SQLException {
      Void[] voids = (Void[])params;
      return SoldaniaLeaderboardRepository.getDao().selectAll();
   }
}
