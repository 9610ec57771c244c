/*
 * UI-only counterpart of the Robbins async listener. Subclasses handle success on the UI, and both
 * failure entry points report the error to RobbinsErrorLog before the base UiRequestListener runs
 * its own failure handling.
 */
package com.cynovia.common.service.robbins;

import request.UiRequestListener;

import com.cynovia.common.service.robbins.error.RobbinsErrorLog;

import app.network.request.HttpRequest;

import com.cynovia.mgcommon.core.listener.Listener;

import error.ServiceError;

public abstract class RobbinsSyncServiceListener<T> extends UiRequestListener<T> {

	public RobbinsSyncServiceListener() {
		super();
	}

	public RobbinsSyncServiceListener(final Listener listener) {
		super(listener);
	}

	@Override
	public abstract void onSuccessUi(T model);

	/**
	 * Logs the error before delegating, as the async listener does.
	 */
	@Override
	public void callOnFailureAndFinish(HttpRequest<T> request, String errorCode, ServiceError serviceError) {
		RobbinsErrorLog.report(serviceError);
		super.callOnFailureAndFinish(request, errorCode, serviceError);
	}

	@Override
	public void callOnFailureAndFinish(ServiceError serviceError) {
		// Single-argument failure path, reported the same way before delegating.
		RobbinsErrorLog.report(serviceError);
		super.callOnFailureAndFinish(serviceError);
	}
}
