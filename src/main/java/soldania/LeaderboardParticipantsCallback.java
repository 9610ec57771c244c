/*
 * Holds one participants page request until an authorization is available, then calls
 * JourneyLeaderboardService. The ParticipantsDetailListener it creates reads the leaderboard,
 * ordering and callback back through its parent reference. It also uses the ordering to decide
 * whether to record the viewed position.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam;
import com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardService;
import com.cynovia.common.model.robbins.RobbinsAuthorization;

import callback.RefreshListener;
import callback.SimpleCallback;
import analytics2.AnalyticsHelper;
import app.ui.util.ListenerTracker;
import error.ServiceError;

final class LeaderboardParticipantsCallback extends SimpleCallback {
   /**
    * Page number and page size are passed to the service unchanged; no range is checked here.
    */
   final int page;
   final int pageSize;
   /**
    * Supplies the ranking type and vehicle make for the request, so it must be non-null when
    * onResult runs.
    */
   final SoldaniaLeaderboard leaderboard;
   final JourneyLeaderboardParam.LeaderboardOrdering ordering;
   final RefreshListener callback;

   LeaderboardParticipantsCallback(int page, int pageSize, SoldaniaLeaderboard leaderboard, JourneyLeaderboardParam.LeaderboardOrdering ordering, RefreshListener callback) {
      super();
      this.page = page;
      this.pageSize = pageSize;
      this.leaderboard = leaderboard;
      this.ordering = ordering;
      this.callback = callback;
   }

   public final void onResult(Object result) {
      RobbinsAuthorization authorization = (RobbinsAuthorization)result;
      // A null authorization ends the request silently, with nothing delivered to the callback.
      if(authorization != null) {
         // Both timings are started together; ParticipantsDetailListener stops one and cancels the
         // other depending on the outcome.
         AnalyticsHelper.startTiming("LeaderboardParticipantsDetailSuccess");
         AnalyticsHelper.startTiming("LeaderboardParticipantsDetailFail");
         JourneyLeaderboardParam param = new JourneyLeaderboardParam(authorization.getAccessToken(), this.page, this.pageSize, this.leaderboard.getRankingType(), this.leaderboard.getVehicleMake(), this.ordering);
         ParticipantsDetailListener listener = new ParticipantsDetailListener(this, this.callback);
         new JourneyLeaderboardService().execute(param, listener);
      }

   }

   public final void onFailure(ServiceError error) {
      // The timings cancelled here are the LeaderboardUserDetail pair; the participants timings
      // are only started after a successful authorization in onResult.
      AnalyticsHelper.cancelTiming("LeaderboardUserDetailSuccess");
      AnalyticsHelper.cancelTiming("LeaderboardUserDetailFail");
      ListenerTracker.deliverFailure(this.callback, error);
   }
}
