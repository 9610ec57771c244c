/*
 * Completes a change-email request: onSuccessBackground copies the new address onto the signed-in
 * user and stores it through LoyaltyAccount.saveUser, then onSuccessUi passes the Void result to
 * the callback.
 */
package app.loyalty4;

import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import com.telnono.motoristphoenix.MotoristConfig;
import app.account.email.ChangeEmailParams;
import request2.OnlineResponseListener;

import java.sql.SQLException;

final class EmailUpdateCallback extends OnlineResponseListener {
	final RefreshCallback callback;
	final ChangeEmailParams emailSource;

	EmailUpdateCallback(RefreshListener listener, RefreshCallback callback, ChangeEmailParams emailSource) {
		super(listener);
		this.callback = callback;
		this.emailSource = emailSource;
	}

	@Override
	public final Object onSuccessBackground(Object result, Boolean skipPersist) throws SQLException {
		Void response = (Void) result;
		// Requires a signed-in user, since MotoristConfig.solUser is dereferenced without a null
		// check.
		MotoristConfig.solUser.setEmail(emailSource.getEmail());
		// saveUser stamps the update date, replaces the stored user row and sets this user as
		// current again.
		LoyaltyAccount.saveUser(MotoristConfig.solUser);
		return response;
	}

	@Override
	public final void onSuccessUi(Object obj) {
		Void result = (Void) obj;
		ListenerTracker.deliverData(callback, result);
	}
}
