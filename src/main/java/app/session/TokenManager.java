/*
 * Keeps the current access token in MotoristConfig.frnToken and makes concurrent requests for it
 * wait on a single refresh. requestToken answers at once while the token is unexpired. Otherwise
 * it queues the callback and, if no refresh is running, starts one. TokenRefreshCallback calls
 * storeToken and then completePending, which runs every queued callback with the same outcome and
 * resets the shared state.
 */
package app.session;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import auth.token.AccessTokenRequest;
import auth.token.RefreshTokenRequest;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.database.dao.frnv2.FrnV2TokenDao;
import com.telnono.motoristphoenix.database.dao.frnv2.FrnV2UserDao;
import com.telnono.motoristphoenix.model.frnv2.FrnV2ErrorResponse;
import com.telnono.motoristphoenix.model.frnv2.FrnV2Token;
import com.telnono.motoristphoenix.service.frnv2.FrnV2ErrorWrapper;
import com.telnono.motoristphoenix.service.frnv2.token.FrnV2TokenParam;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.util.DeviceUtils;
import com.cynovia.mgcommon.core.listener.Listener;
import com.cynovia.mgcommon.core.listener.TracingListener;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Since multiple modules may request the token while we are refreshing it we need to
 * hold any requests for the token while we do refresh.
 *
 */
@Instrumented
public final class TokenManager
{
	private static FrnV2TokenDao tokenDao = new FrnV2TokenDao();

	private static FrnV2UserDao userDao = new FrnV2UserDao();

	/**
	 * Stays true from the first queued request until completePending; while it is true, later
	 * requests are only queued.
	 */
	private static boolean refreshing;

	private static ArrayList<PendingCallback> pendingCallbacks = new ArrayList<>();

	public static void requestToken(final PendingCallback callback)
	{
		// Paired with a notifyFinish either in the immediate path below or in completePending.
		ListenerTracker.notifyStart(callback);

		final FrnV2Token token = MotoristConfig.frnToken;
		// A token counts as usable only when its expiration is strictly later than now; a missing
		// expiration date is treated as expired.
		if (token != null && token.getExpirationDate() != null && token.getExpirationDate().getTime() > System.currentTimeMillis())
		{
			// if the current token is valid we can return immediately
			callback.onTokenReady();
			ListenerTracker.notifyFinish(callback);
		}
		else
		{
			// otherwise queue callback and make token refresh request
			pendingCallbacks.add(callback);
			if (!refreshing)
			{
				refreshing = true;
				// With no token at all, a new access token is requested using the device MAC
				// address; otherwise the stored refresh token is sent.
				if (MotoristConfig.frnToken == null)
				{
					FrnV2TokenParam frnV2TokenParam = new FrnV2TokenParam(DeviceUtils.getMacAddress());
					// Only the callback that started the refresh is passed as the listener; the
					// rest are reached through pendingCallbacks.
					new AccessTokenRequest().execute(frnV2TokenParam, new TokenRefreshCallback(callback));
				}
				else
				{
					new RefreshTokenRequest().execute(MotoristConfig.frnToken.getRefreshToken(), new TokenRefreshCallback(callback));
				}
			}
		}
	}

	static void storeToken(FrnV2Token newToken)
	{
		// The DAO write comes first, so a failure there leaves MotoristConfig.frnToken unchanged;
		// the SQLException is rethrown unchecked.
		try
		{
			tokenDao.cleanAndInsert(newToken);
		}
		catch (SQLException e)
		{
			throw new RuntimeException(e);
		}
		MotoristConfig.frnToken = newToken;
	}


	/**
	 * Execute all pending callbacks.
	 */
	static void completePending(boolean succeeded)
	{
		for (PendingCallback pendingCallback : pendingCallbacks)
		{
			if (succeeded)
			{
				pendingCallback.onTokenReady();
				ListenerTracker.notifyFinish(pendingCallback);
			}
			else
			{
				// A new error with the same fixed message is built for each waiting callback.
				final FrnV2ErrorResponse errorResponse = new FrnV2ErrorResponse();
				errorResponse.setMessage("Server is not accessible");
				ServiceError serviceError = new ServiceError();
				serviceError.setErrorResponse(new FrnV2ErrorWrapper(errorResponse));
				pendingCallback.onFailure(serviceError);
				ListenerTracker.notifyFinish(pendingCallback);
			}

		}

		// Reset only after every callback has run, so the next expired-token request starts a
		// fresh refresh.
		refreshing = false;
		pendingCallbacks.clear();

	}

	/**
	 * Restores only the stored user, taking the first row from the user DAO; the token itself is
	 * not loaded here.
	 */
	public static void restoreSession() throws SQLException
	{
		MotoristConfig.setFrnUser(userDao.selectFirst());
	}

	/**
	 * Callers subclass this to supply onTokenReady; the wrapped listener is handed to
	 * TracingListener.
	 */
	public abstract static class PendingCallback extends TracingListener
	{
		public PendingCallback(Listener listener)
		{
			super(listener);
		}

		public abstract void onTokenReady();
	}
}
