/*
 * Static entry points for leaderboard data. fetchLeaderboards first reads cached rows through
 * LeaderboardSelectAllTask. In onFinish it starts authorization, leading to
 * LeaderboardAuthCallback and then LeaderboardRankingListener, which stores the fresh list and
 * delivers it again. fetchParticipants and fetchOtherUser likewise get an authorization before
 * calling their service. The static DAO is shared with the tasks and listeners through getDao.
 */
package soldania;

import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaLeaderboardDao;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboardParticipantListWrapper;
import com.telnono.motoristphoenix.model.soldania.SoldaniaOtherUser;
import com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsAuthorization;

import soldania.api.AccountRequest;
import soldania.api.SoldaniaUserStatRequest;
import callback.DataCallback;
import callback.FullCallback;
import callback.RefreshCallback;
import callback.RefreshListener;
import callback.SimpleCallback;
import analytics2.AnalyticsHelper;
import app.robbins.sync.RobbinsSyncManager;
import app.ui.util.ListenerTracker;
import error.ServiceError;

import java.util.List;

@Instrumented
public final class SoldaniaLeaderboardRepository {
   /**
    * Shared default order value, set to 0 in the static block.
    */
   public static final int DEFAULT_ORDER;
   private static SoldaniaLeaderboardDao leaderboardDao;

   static {
      DEFAULT_ORDER = 0;
      // One DAO instance is created when the class loads and shared by every task and listener
      // through getDao.
      leaderboardDao = new SoldaniaLeaderboardDao();
   }

   /**
    * A null leaderboard counts as not market; only the exact ranking type "Market" matches, case
    * included.
    */
   public static boolean isMarketRanking(SoldaniaLeaderboard leaderboard) {
      boolean market;
      if(leaderboard != null && "Market".equals(leaderboard.getRankingType())) {
         market = true;
      } else {
         market = false;
      }

      return market;
   }

   static SoldaniaLeaderboardDao getDao() {
      return leaderboardDao;
   }

   public static void fetchOtherUser(String accountId, RefreshListener<SoldaniaOtherUser> callback) {
      // The account id travels in OtherUserCallback until the access token is available.
      RobbinsSyncManager.getInstance().getAuthorization(new SoldaniaLeaderboardRepository.OtherUserCallback(accountId, callback));
   }

   public static void fetchParticipants(final SoldaniaLeaderboard leaderboard, final int page, final int pageSize, final JourneyLeaderboardParam.LeaderboardOrdering ordering, final RefreshCallback<SoldaniaLeaderboardParticipantListWrapper> callback) {
      RobbinsSyncManager.getInstance().getAuthorization(new LeaderboardParticipantsCallback(page, pageSize, leaderboard, ordering, callback));
   }

   /**
    * The callback can receive two lists: first the cached rows, then the refreshed list once the
    * service answers.
    */
   public static void fetchLeaderboards(final FullCallback<List<SoldaniaLeaderboard>> leaderboardsCallback) {
      DataCallback dataCallback = new DataCallback() {
         public final void onData(Object result) {
            List leaderboards = (List)result;
            // Nothing is delivered when the cache read yields null.
            if(leaderboards != null) {
               ListenerTracker.deliverResult(leaderboardsCallback, leaderboards);
            }

         }

         // The service refresh starts once the cache read has finished, so cached data is offered
         // before the network result.
         public final void onFinish() {
            // after the cached leaderboards, refresh them from the service
            AnalyticsHelper.startTiming("RankingOverviewSuccess");
            AnalyticsHelper.startTiming("RankingOverviewFail");
            // The same callback serves both as the SimpleCallback listener and as the target of
            // the final delivery.
            FullCallback current = leaderboardsCallback;
            RobbinsSyncManager.getInstance().getAuthorization(new LeaderboardAuthCallback(current, current));
            super.onFinish();
         }
      };
      AsyncTaskInstrumentation.execute(new LeaderboardSelectAllTask(dataCallback), new Void[0]);
   }

   /**
    * Second step of fetchOtherUser: it turns an authorization into a user stat request for the
    * stored account id.
    */
   static final class OtherUserCallback extends SimpleCallback {
      final String accountId;
      final RefreshListener callback;

      OtherUserCallback(String accountId, RefreshListener callback) {
         // The callback goes both to the base class and to a field, because OtherUserListener
         // delivers through the field.
         super(callback);
         this.accountId = accountId;
         this.callback = callback;
      }

      public final void onFailure(ServiceError error) {
         ListenerTracker.deliverFailure(this.callback, error);
      }

      public final void onResult(Object result) {
         RobbinsAuthorization authorization = (RobbinsAuthorization)result;
         // A null authorization ends the request with nothing delivered.
         if(authorization != null) {
            SoldaniaUserStatRequest request = new SoldaniaUserStatRequest();
            AccountRequest param = new AccountRequest(authorization.getAccessToken(), this.accountId);
            OtherUserListener listener = new OtherUserListener(this, this.callback);
            request.execute(param, listener);
         }

      }
   }
}
