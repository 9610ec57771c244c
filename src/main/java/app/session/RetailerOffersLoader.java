/*
 * Fetches the offers for a retailer once a usable token is available. fetch hands TokenManager a
 * pending callback wrapping the listener. When that callback's onTokenReady runs, it starts a
 * retailer offers request with the given params. The background step passes the response through
 * unchanged, and the UI step and the failure path each report to the listener through
 * ListenerTracker.
 */
package app.session;

import error.ServiceError;
import app.frn.FrnOffersRetailerRequest;
import app.ui.util.ListenerTracker;
import app.web.FrnV2ResponseCallback;
import callback.RefreshListener;
import com.telnono.motoristphoenix.model.frnv2.FrnV2OffersRetailer;
import com.telnono.motoristphoenix.service.frnv2.offerdetailsexplanation.FrnV2OffersRetailerParam;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import java.sql.SQLException;

/**
 * Attempts to retrieve the token and then loads the offers for the given retailer from the network.
 *
 */
public final class RetailerOffersLoader
{
	public static void fetch(final FrnV2OffersRetailerParam params, final RefreshListener<FrnV2OffersRetailer> listener)
	{
		// If the stored token is still valid this runs onTokenReady at once; otherwise the request
		// waits in TokenManager's queue until a refresh finishes.
		TokenManager.requestToken(new TokenManager.PendingCallback(listener)
		{

			@Override
			public void onTokenReady()
			{
				ResponseHandler offersForRetailerResponseService = new FrnOffersRetailerRequest();
				offersForRetailerResponseService.execute(params, new FrnV2ResponseCallback(listener)
				{
					@Override
					public void onSuccessUi(Object data)
					{
						FrnV2OffersRetailer frnResponseData = (FrnV2OffersRetailer)data;
						ListenerTracker.deliverData(listener, frnResponseData);
					}

					@Override
					public void onFailure(ServiceError serviceError)
					{
						ListenerTracker.deliverFailure(listener, serviceError);
					}

					@Override
					public Object onSuccessBackground(Object data, Boolean isFromCache) throws SQLException
					{
						// Only casts the response and returns it; no storage work happens here,
						// and onSuccessUi receives this object.
						return (FrnV2OffersRetailer)data;
					}
				});
			}
		});
	}
}
