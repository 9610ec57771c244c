/*
 * Handles the login response for LoyaltyAccount.loginSso. A failure with a
 * SmartOnlineErrorResponse has its status logged before the normal failure handling. A success
 * merges the request's credentials into the returned user and saves it according to skipPersist;
 * the user is then delivered and the stored error status reset.
 */
package app.loyalty4;

import analytics2.AnalyticsTracker;
import app.loyalty3.CustomerInfoParam;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.UserWrapper;
import error.ServiceError;
import request2.OnlineResponseListener;

import java.sql.SQLException;

final class UserWrapperCallback extends OnlineResponseListener {
	final RefreshListener callback;
	final CustomerInfoParam loginRequest;

	UserWrapperCallback(RefreshCallback listener, CustomerInfoParam loginRequest, RefreshCallback callback) {
		super(listener);
		this.loginRequest = loginRequest;
		this.callback = callback;
	}

	@Override
	public final void onFailure(ServiceError serviceError) {
		if (serviceError.getErrorResponse() instanceof SmartOnlineErrorResponse) {
			LoyaltyAccount.handleLoginError(serviceError);
		}
		super.onFailure(serviceError);
	}

	@Override
	public final Object onSuccessBackground(Object obj, Boolean skipPersist) throws SQLException {
		UserWrapper wrapper = (UserWrapper) obj;
		SolUser user = wrapper.getLogin();
		// Without a login user or a request nothing is saved, but the wrapper is still returned
		// and a null user is delivered.
		if (user != null && this.loginRequest != null) {
			CustomerInfoParam request = this.loginRequest;
			// updateUserQuietly rethrows SQLException as a RuntimeException, so a storage failure
			// leaves onSuccessBackground unchecked.
			LoyaltyAccount.updateUserQuietly(user, skipPersist.booleanValue(), request.getUsername(), request.getPassword(), request.getCardId(), wrapper.getOfferOptinStatus());
		}
		return wrapper;
	}

	@Override
	public final void onSuccessUi(Object result) {
		UserWrapper wrapper = (UserWrapper) result;
		ListenerTracker.deliverData(callback, wrapper.getLogin());
		// Resetting to NO_ERROR lets the next login failure be logged even if its status repeats
		// an earlier one.
		AnalyticsTracker.getInstance().sessionCount = LoyaltyAccount.NO_ERROR;
	}
}
