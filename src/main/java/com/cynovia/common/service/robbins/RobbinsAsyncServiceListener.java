/*
 * Request listener base for Robbins calls that run background work before delivering to the UI.
 * Subclasses supply both success stages. Both failure entry points send the service error to
 * RobbinsErrorLog before the base listener handles it.
 */
package com.cynovia.common.service.robbins;

import request.AsyncRequestListener;

import com.cynovia.common.service.robbins.error.RobbinsErrorLog;

import app.network.request.HttpRequest;

import com.cynovia.mgcommon.core.listener.Listener;

import java.sql.SQLException;

import error.ServiceError;

public abstract class RobbinsAsyncServiceListener<T> extends AsyncRequestListener<T> {

	public RobbinsAsyncServiceListener() {
		super();
	}

	public RobbinsAsyncServiceListener(final Listener listener) {
		super(listener);
	}

	/**
	 * Declared to throw SQLException, so implementations can pass database errors up from this
	 * stage.
	 */
	@Override
	public abstract T onSuccessBackground(T data, Boolean synchronizing) throws SQLException;

	@Override
	public abstract void onSuccessUi(T data);

	/**
	 * Logs the error before the base class handles the failure and finishes the
	 * request.
	 */
	@Override
	public void callOnFailureAndFinish(HttpRequest<T> request, String errorCode, ServiceError serviceError) {
		RobbinsErrorLog.report(serviceError);
		super.callOnFailureAndFinish(request, errorCode, serviceError);
	}

	@Override
	public void callOnFailureAndFinish(ServiceError serviceError) {
		// Same report-then-delegate order for the form without a request or error code.
		RobbinsErrorLog.report(serviceError);
		super.callOnFailureAndFinish(serviceError);
	}
}
