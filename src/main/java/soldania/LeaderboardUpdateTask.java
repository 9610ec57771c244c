/*
 * Records that a leaderboard was viewed at the user's current position. It finds the stored row
 * matching the given leaderboard, copies that leaderboard's user position into the row's last
 * viewed position, and updates it. It has no listener and always returns null.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataListener;

import java.sql.SQLException;

final class LeaderboardUpdateTask extends DatabaseTask {
   final SoldaniaLeaderboard leaderboard;

   LeaderboardUpdateTask(SoldaniaLeaderboard leaderboard) {
      super((DataListener)null);
      this.leaderboard = leaderboard;
   }

   protected final Object dbOperation(Object[] params) throws SQLException {
      Void[] voids = (Void[])params;
      SoldaniaLeaderboard stored = SoldaniaLeaderboardRepository.getDao().selectLeaderboard(this.leaderboard);
      // When no stored row matches, nothing is written; this task never creates a row.
      if(stored != null) {
         stored.setLastViewedPosition(this.leaderboard.getUserPosition());
         SoldaniaLeaderboardRepository.getDao().update(stored);
      }

      return null;
   }
}
