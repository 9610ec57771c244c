/*
 * Receives the result of activating loyalty with the stored SOL credentials during the migration
 * readiness check. A success, a non-SmartOnline error or any other status calls the caller's
 * onDone at once. Status CODE_MINUS_2501 sends the already-migrated analytics event and first logs
 * the loyalty service out; LogoutCallback then calls onDone. The callback field is package-visible
 * because LogoutCallback reads it.
 */
package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.cynovia.common.util.googleanalitics.GAEvent;

import callback.RefreshCallback;

import app.loyalty4.ErrorCodes;

import error.ServiceError;

final class ReadyForMigrationCallback extends RefreshCallback<Void> {

	private final SsoLoyaltyService service;
	final SsoBusiness.SsoLogoutCallback callback;

	ReadyForMigrationCallback(SsoLoyaltyService ssoLoyaltyService, SsoBusiness.SsoLogoutCallback callback) {
		this.service = ssoLoyaltyService;
		this.callback = callback;
	}

	@Override
	public final void onFailure(ServiceError error) {
		if (error.getErrorResponse() instanceof SmartOnlineErrorResponse) {
			SmartOnlineErrorResponse errorResponse = (SmartOnlineErrorResponse) error.getErrorResponse();
			if (errorResponse != null && errorResponse.getResponseStatus() != null && errorResponse.getResponseStatus().equals(ErrorCodes.CODE_MINUS_2501)) {
				GAEvent.AddServiceErrorAlreadyMigrated.send("SOL");
				service.logout(new LogoutCallback(this));
			} else {
				callback.onDone();
			}
		} else {
			callback.onDone();
		}
	}

	@Override
	public final void onRefresh(Void result) {
		callback.onDone();
	}
}
