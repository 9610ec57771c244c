/*
 * Passes another user's stats through unchanged. onSuccessBackground only casts the result,
 * onSuccessUi delivers it, and onFailure delivers the service error. Both outcomes go to the same
 * callback in the OtherUserCallback wrapper that started the request.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaOtherUser;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import callback.RefreshListener;
import app.ui.util.ListenerTracker;
import error.ServiceError;

import java.sql.SQLException;

final class OtherUserListener extends RobbinsAuthAsyncServiceListener {
   final SoldaniaLeaderboardRepository.OtherUserCallback wrapper;

   OtherUserListener(SoldaniaLeaderboardRepository.OtherUserCallback wrapper, RefreshListener callback) {
      super(callback);
      this.wrapper = wrapper;
   }

   public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
      // The user data is not stored locally.
      return (SoldaniaOtherUser)result;
   }

   public final void onSuccessUi(Object result) {
      SoldaniaOtherUser user = (SoldaniaOtherUser)result;
      ListenerTracker.deliverData(this.wrapper.callback, user);
   }

   public final void onFailure(ServiceError error) {
      ListenerTracker.deliverFailure(this.wrapper.callback, error);
   }
}
