/*
 * Declares a single step that runs a request with params through a ResponseHandler and reports to
 * a listener, with a refresh flag.
 */
package app.webservice.callback;

import com.cynovia.mgcommon.webservice.ResponseHandler;

import request.BaseRequestListener;

public abstract class WebServiceHandler<P, L, E> {
	public abstract void handleRequest(ResponseHandler<P,L,E> responseHandler, P params, BaseRequestListener<L> listener, Boolean refresh);

}
