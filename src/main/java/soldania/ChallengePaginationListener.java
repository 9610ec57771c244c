/*
 * Passes a challenge list pagination result through unchanged: onSuccessBackground only casts it,
 * and onSuccessUi hands it to the callback held by the wrapper.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;

import callback.RefreshCallback;
import app.ui.util.ListenerTracker;

import java.sql.SQLException;

final class ChallengePaginationListener extends RobbinsAsyncServiceListener {
   final SoldaniaChallengeRepository.ChallengePaginationCallback wrapper;

   ChallengePaginationListener(SoldaniaChallengeRepository.ChallengePaginationCallback wrapper, RefreshCallback callback) {
      super(callback);
      this.wrapper = wrapper;
   }

   public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
      // Nothing is stored or transformed here; any other result type fails this cast with a
      // ClassCastException.
      return (SoldaniaChallengeListPagination)result;
   }

   public final void onSuccessUi(Object result) {
      SoldaniaChallengeListPagination pagination = (SoldaniaChallengeListPagination)result;
      ListenerTracker.deliverData(this.wrapper.callback, pagination);
   }
}
