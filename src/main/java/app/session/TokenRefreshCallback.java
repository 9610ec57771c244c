/*
 * Completes a token refresh for TokenManager. On success, the background step stores the new
 * access token and the UI step releases all waiting callbacks. On failure it clears the server's
 * error response and releases them with TokenManager's generic error.
 */
package app.session;

import error.ServiceError;
import app.web.FrnV2ResponseCallback;
import com.telnono.motoristphoenix.model.frnv2.FrnV2TokenWrapper;
import com.cynovia.mgcommon.core.listener.Listener;

import java.sql.SQLException;

/**
 * Tracks a pending request to refresh the token.
 *
 */
final class TokenRefreshCallback extends FrnV2ResponseCallback
{
	TokenRefreshCallback(Listener listener)
	{
		super(listener);
	}

	@Override
	public void onFailure(ServiceError serviceError)
	{
		// The server's error detail is dropped here; waiting callbacks receive the error that
		// completePending builds instead.
		serviceError.setErrorResponse(null);
		TokenManager.completePending(false);
	}

	@Override
	public Object onSuccessBackground(Object serverResponse, Boolean isCached) throws SQLException
	{
		FrnV2TokenWrapper data = (FrnV2TokenWrapper)serverResponse;
		// Runs before onSuccessUi, so MotoristConfig.frnToken already holds the new token when the
		// pending callbacks run.
		TokenManager.storeToken(data.getAccessToken());
		return data;
	}

	@Override
	public void onSuccessUi(Object data)
	{
		data = (FrnV2TokenWrapper)data;
		TokenManager.completePending(true);
	}
}
