/*
 * Handles a successful vehicle clear call by doing no background work and delivering the empty
 * result to the callback in the VehicleClearCallback wrapper. There is no failure override here,
 * so failures reach whatever the base class does with the callback passed to super.
 */
package soldania;

import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;

import callback.RefreshCallback;
import app.ui.util.ListenerTracker;

import java.sql.SQLException;

final class VehicleClearListener extends RobbinsAsyncServiceListener {
   final SoldaniaChallengeRepository.VehicleClearCallback wrapper;

   VehicleClearListener(SoldaniaChallengeRepository.VehicleClearCallback wrapper, RefreshCallback callback) {
      super(callback);
      this.wrapper = wrapper;
   }

   public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
      Void nothing = ((Void)result);
      return null;
   }

   public final void onSuccessUi(Object result) {
      Void nothing = ((Void)result);
      // The delivered value is the Void result, so the callback gets no data, only the signal.
      ListenerTracker.deliverData(this.wrapper.callback, nothing);
   }
}
