/*
 * Turns the result of clearing loyalty data into an SsoCallback call: success gives
 * onSuccess(null) and failure gives onError("SOL"). A null callback means both results are
 * ignored.
 */
package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;

import callback.DataCallback;

import error.ServiceError;

final class LogoutRequestCallback extends DataCallback<Void> {

	private final SsoBusiness.SsoCallback callback;

	LogoutRequestCallback(SsoBusiness.SsoCallback ssoCallback) {
		this.callback = ssoCallback;
	}

	@Override
	public final void onData(Void result) {
		if (callback != null) {
			callback.onSuccess(null);
		}
	}

	@Override
	public final void onFailure(ServiceError error) {
		if (callback != null) {
			callback.onError("SOL");
		}
	}
}
