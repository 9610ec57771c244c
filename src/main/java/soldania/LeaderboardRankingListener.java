/*
 * Merges freshly fetched leaderboards with the stored ones and replaces the stored set. In
 * onSuccessBackground each leaderboard takes its last viewed position and id from a matching
 * stored row, or its own user position when none matches. Each is given the efficiency order, and
 * the whole list is written back. onSuccessUi delivers the list to the parent's callback and stops
 * the success timing. onFailure delivers the error and stops the failure timing with the status
 * code.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import callback.FullCallback;
import analytics2.AnalyticsHelper;
import app.ui.util.ListenerTracker;
import error.ServiceError;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

final class LeaderboardRankingListener extends RobbinsAuthAsyncServiceListener {
   /**
    * Gives access to the final callback; the parent holds no other state used here.
    */
   final LeaderboardAuthCallback parent;

   LeaderboardRankingListener(LeaderboardAuthCallback parent, FullCallback callback) {
      super(callback);
      this.parent = parent;
   }

   public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
      List leaderboards = (List)result;
      SoldaniaLeaderboard leaderboard;
      update:
      if(leaderboards != null) {
         Iterator iterator = leaderboards.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break update;
            }

            // keep the last viewed position and id of the stored copy
            leaderboard = (SoldaniaLeaderboard)iterator.next();
            // The DAO decides which stored row matches; the fetched object is then edited in
            // place.
            SoldaniaLeaderboard stored = SoldaniaLeaderboardRepository.getDao().selectLeaderboard(leaderboard);
            if(stored != null) {
               leaderboard.setLastViewedPosition(stored.getLastViewedPosition());
               // Copying the stored id lets the written row keep the stored identity.
               leaderboard.setId(stored.getId());
            } else {
               // A leaderboard seen for the first time counts as viewed at the user's current
               // position.
               leaderboard.setLastViewedPosition(leaderboard.getUserPosition());
            }

            // Every fetched leaderboard gets the efficiency ordinal as its order.
            leaderboard.setOrder(JourneyLeaderboardParam.LeaderboardOrdering.EFFICIENCY.ordinal());
         }
      }

      if(leaderboards != null) {
         // A null list leaves stored rows untouched, while an empty list is still passed to
         // cleanAndInsert.
         SoldaniaLeaderboardRepository.getDao().cleanAndInsert(leaderboards);
      }

      return leaderboards;
   }

   public final void onSuccessUi(Object result) {
      List leaderboards = (List)result;
      // With a null list nothing is delivered, but the timings below are still closed.
      if(leaderboards != null) {
         ListenerTracker.deliverData(this.parent.callback, leaderboards);
      }

      AnalyticsHelper.stopTiming("RankingOverviewSuccess", "");
      AnalyticsHelper.cancelTiming("RankingOverviewFail");
   }

   public final void onFailure(ServiceError error) {
      ListenerTracker.deliverFailure(this.parent.callback, error);
      AnalyticsHelper.cancelTiming("RankingOverviewSuccess");
      // The failure timing carries a detail such as "ErrorCode=404", built from the error's status
      // code.
      StringBuilder details = new StringBuilder("ErrorCode=");
      details.append(error.getStatusCode());
      AnalyticsHelper.stopTiming("RankingOverviewFail", details.toString());
   }
}
