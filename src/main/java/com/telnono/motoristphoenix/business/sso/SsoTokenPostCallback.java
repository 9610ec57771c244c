/*
 * Continues a loyalty login after a public token has been posted: the response's API token is used
 * to fetch the loyalty user in one of two ways, chosen by whether the loyalty service is already
 * activated in SSO. If it is not activated, the credentials given at construction go to a
 * DradaTixRequest handled by MigrationUserCallback. If it is activated, customer info is requested
 * by the current account's uid, with LoyaltyCustomerInfoCallback as the handler. Both handlers
 * give the caller a UserWrapper.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.LoyaltyGetCustomerInfoSsoParam;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.LoyaltyDradaTixParam;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;
import config.AppConfig;
import error.ServiceError;
import app.loyalty3.CustomerInfoParam;
import app.loyalty3.SsoCustomerRequest;
import app.loyalty3.DradaTixRequest;
import request.UiRequestListener;
import request2.OnlineResponseListener;

final class SsoTokenPostCallback extends UiRequestListener {
	final CustomerInfoParam loyaltyData;
	final OnlineResponseListener callback;

	SsoTokenPostCallback(CustomerInfoParam loyaltyData, OnlineResponseListener callback) {
		this.loyaltyData = loyaltyData;
		this.callback = callback;
	}

	@Override
	public void onFailure(ServiceError error) {
		callback.onFailure(error);
	}

	@Override
	public void onSuccessUi(Object data) {
		final SsoPostPublicTokenService.Response response = (SsoPostPublicTokenService.Response) data;
		//check if migrated...
		if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()) {
			String apiToken = response.getApiToken();

			//check if credentials have been set
			if (loyaltyData == null) {
				// Without credentials the request cannot be built, so the caller gets a bare
				// ServiceError and the flow stops here.
				callback.callOnFailureAndFinish(new ServiceError());
				return;
			}

			LoyaltyDradaTixParam loyaltyPetition = new LoyaltyDradaTixParam(AppConfig.currentMarket.getIsoCode(), loyaltyData.getUsername(), loyaltyData.getPassword(), apiToken);
			DradaTixRequest loyaltyRegisterRequest = new DradaTixRequest();
			loyaltyRegisterRequest.execute(loyaltyPetition, new MigrationUserCallback(callback));
		} else {
			String apiToken = response.getApiToken();
			// The uid read here is the decrypted one held in SsoBusiness's current account.
			LoyaltyGetCustomerInfoSsoParam loyaltyPetition = new LoyaltyGetCustomerInfoSsoParam(AppConfig.currentMarket.getIsoCode(), SsoBusiness.getInstance().account.getUid(),
					apiToken);
			SsoCustomerRequest loyaltyRegisterRequest = new SsoCustomerRequest();
			loyaltyRegisterRequest.execute(loyaltyPetition, new LoyaltyCustomerInfoCallback(callback));
		}
	}
}
