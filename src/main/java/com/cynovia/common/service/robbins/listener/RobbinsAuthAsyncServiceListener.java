/*
 * Routes the outcome of an asynchronous request. A failure whose status code is 401 is handed to
 * the RobbinsSyncManager singleton's queue, together with this listener. Every other failure, and
 * every response, goes through AsyncRequestListener's normal path. Subclasses must supply both
 * success steps.
 */
package com.cynovia.common.service.robbins.listener;

import error.ServiceError;
import app.network.request.HttpRequest;
import app.robbins.sync.RobbinsSyncManager;
import com.cynovia.mgcommon.core.listener.Listener;
import request.AsyncRequestListener;

import java.sql.SQLException;

/**
 * A service listener that allow a service to return a Robbins Authentification Exception and 
 * have it treated independantly. 
 */
public abstract class RobbinsAuthAsyncServiceListener<T> extends
		AsyncRequestListener<T> {
	
	@Override
	public void callOnFailureAndFinish(HttpRequest<T> request, String responseString,
			ServiceError serviceError) {
		
		// The null check covers failures that carry no status code, and equals compares against
		// the boxed value 401. So 401 goes to the queue, while 500 or null falls through to super.
		// In the 401 case, super's failure-and-finish path is not run here.
		if(serviceError.getStatusCode() != null && serviceError.getStatusCode().equals(401)) {
			RobbinsSyncManager.getInstance().enqueueRequest(request, this);
		}else {
			super.callOnFailureAndFinish(request, responseString, serviceError);
		}
	}

	public RobbinsAuthAsyncServiceListener(Listener listener) {
		super(listener);
	}
	
	@Override
	public void callOnResponse(HttpRequest<T> request, String responseString,
			Boolean cached) {
		
		super.callOnResponse(request, responseString, cached);
	}

	@Override
	public abstract void onSuccessUi(T serviceData);
	
	@Override
	public abstract T onSuccessBackground(T serviceData, Boolean cached) throws SQLException;

}
