/*
 * Completes a change-password request by writing the new password onto the signed-in user, storing
 * it through LoyaltyAccount.saveUser, and passing the Void result to the callback.
 */
package app.loyalty4;

import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import password.ChangePasswordParams;
import request2.OnlineResponseListener;

import java.sql.SQLException;

final class PasswordUpdateCallback extends OnlineResponseListener {
	final RefreshListener callback;
	final ChangePasswordParams passwordSource;

	PasswordUpdateCallback(RefreshCallback listener, RefreshCallback callback, ChangePasswordParams passwordSource) {
		super(listener);
		this.callback = callback;
		this.passwordSource = passwordSource;
	}

	@Override
	public final Object onSuccessBackground(Object result, Boolean skipPersist) throws SQLException {
		Void response = (Void) result;
		// Requires a signed-in user; a null solUser throws on the next line.
		SolUser user = MotoristConfig.solUser;
		user.setPassword(this.passwordSource.getNewPassword());
		// The stored row is replaced as well, so a later restoreSession reads the new password.
		LoyaltyAccount.saveUser(user);
		return response;
	}

	@Override
	public final void onSuccessUi(Object obj) {
		Void result = (Void) obj;
		ListenerTracker.deliverData(callback, result);
	}
}
