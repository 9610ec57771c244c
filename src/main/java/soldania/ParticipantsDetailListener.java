/*
 * Handles one page of leaderboard participants. In onSuccessBackground, a page fetched with
 * efficiency ordering triggers a LeaderboardUpdateTask for the parent's leaderboard before the
 * page is returned unchanged. onSuccessUi stops the success timing and cancels the failure one
 * before delivering the page. onFailure does the reverse and tags the failure timing with the
 * status code. Both deliver to the parent's callback.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboardParticipantListWrapper;
import com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import callback.RefreshListener;
import analytics2.AnalyticsHelper;
import app.ui.util.ListenerTracker;
import error.ServiceError;

import java.sql.SQLException;

final class ParticipantsDetailListener extends RobbinsAuthAsyncServiceListener {
   final LeaderboardParticipantsCallback parent;

   ParticipantsDetailListener(LeaderboardParticipantsCallback parent, RefreshListener callback) {
      super(callback);
      this.parent = parent;
   }

   public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
      SoldaniaLeaderboardParticipantListWrapper wrapper = (SoldaniaLeaderboardParticipantListWrapper)result;
      // Only efficiency ordering updates the stored last viewed position; pages in other orderings
      // leave it untouched.
      if(JourneyLeaderboardParam.LeaderboardOrdering.EFFICIENCY == this.parent.ordering) {
         int order = SoldaniaLeaderboardRepository.DEFAULT_ORDER;
         // The update runs as its own task and is not awaited, so the page is returned before the
         // position is written.
         AsyncTaskInstrumentation.execute(new LeaderboardUpdateTask(this.parent.leaderboard), new Void[0]);
      }

      return wrapper;
   }

   public final void onSuccessUi(Object result) {
      SoldaniaLeaderboardParticipantListWrapper wrapper = (SoldaniaLeaderboardParticipantListWrapper)result;
      // Timings are closed before delivery, so the measured time excludes the callback's own work.
      AnalyticsHelper.stopTiming("LeaderboardParticipantsDetailSuccess", "");
      AnalyticsHelper.cancelTiming("LeaderboardParticipantsDetailFail");
      ListenerTracker.deliverData(this.parent.callback, wrapper);
   }

   public final void onFailure(ServiceError error) {
      ListenerTracker.deliverFailure(this.parent.callback, error);
      AnalyticsHelper.cancelTiming("LeaderboardParticipantsDetailSuccess");
      StringBuilder details = new StringBuilder("ErrorCode=");
      // Gives a detail such as "ErrorCode=500" for the failure timing.
      details.append(error.getStatusCode());
      AnalyticsHelper.stopTiming("LeaderboardParticipantsDetailFail", details.toString());
   }
}
