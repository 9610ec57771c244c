/*
 * Second step of the leaderboard overview fetch. Once an authorization arrives, it sends a
 * leaderboard request with the access token. The request uses a LeaderboardRankingListener, which
 * reaches the final receiver through this object's callback field. A failed authorization delivers
 * the error there and cancels both overview timings the caller started.
 */
package soldania;

import com.cynovia.common.model.robbins.RobbinsAuthorization;

import soldania.api.SoldaniaLeaderboardRequest;
import callback.FullCallback;
import callback.SimpleCallback;
import analytics2.AnalyticsHelper;
import app.ui.util.ListenerTracker;
import robbins.service.RobbinsJourneyParam;
import error.ServiceError;

final class LeaderboardAuthCallback extends SimpleCallback {
   final FullCallback callback;

   LeaderboardAuthCallback(FullCallback listener, FullCallback callback) {
      super(listener);
      this.callback = callback;
   }

   public final void onResult(Object result) {
      RobbinsAuthorization authorization = (RobbinsAuthorization)result;
      // A null authorization does nothing: no data or failure is delivered and the overview
      // timings are left running.
      if(authorization != null) {
         SoldaniaLeaderboardRequest request = new SoldaniaLeaderboardRequest();
         // The access token is the only request parameter.
         RobbinsJourneyParam param = new RobbinsJourneyParam(authorization.getAccessToken());
         LeaderboardRankingListener listener = new LeaderboardRankingListener(this, this.callback);
         request.execute(param, listener);
      }

   }

   public final void onFailure(ServiceError error) {
      ListenerTracker.deliverFailure(this.callback, error);
      AnalyticsHelper.cancelTiming("RankingOverviewSuccess");
      AnalyticsHelper.cancelTiming("RankingOverviewFail");
   }
}
