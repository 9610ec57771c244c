/*
 * Passes the security question list, or a service error, to the refresh listener. When the server
 * returns an empty question list, it also reports that to analytics.
 */
package app.loyalty4;

import analytics2.AnalyticsTracker;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.telnono.motoristphoenix.service.loyalty.listsecurityquestions.QuestionListWrapper;
import com.cynovia.mgcommon.core.listener.Listener;
import error.ServiceError;
import request2.CallbackResponseListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

final class SecurityQuestionsCallback extends CallbackResponseListener {
	final RefreshListener callback;

	SecurityQuestionsCallback(Listener listener, RefreshListener callback) {
		super(listener);
		this.callback = callback;
	}

	@Override
	public final void onFailure(ServiceError serviceError) {
		ListenerTracker.deliverFailure(callback, serviceError);
	}

	@Override
	public final void onSuccessUi(Object result) {
		String responseBody;
		QuestionListWrapper wrapper = (QuestionListWrapper) result;
		// True only for a non-null wrapper whose question list is present but empty; a null
		// wrapper or a null list is not reported.
		if (!(wrapper == null || wrapper.getQuestions() == null || !wrapper.getQuestions().isEmpty())) {
			HashMap map = new HashMap();
			if (getResponse() != null) {
				// The raw body is decoded as UTF-8 for the event; if no response is stored, an
				// empty string is sent instead.
				responseBody = new String(getResponse().data, StandardCharsets.UTF_8);
			} else {
				responseBody = "";
			}
			map.put("response", responseBody);
			map.put("ExceptionName", "loyaltyMissingSQ");
			AnalyticsTracker.getInstance().addEventParams("Exception", map);
		}
		// The wrapper is delivered in every case, including when it is null or empty.
		ListenerTracker.deliverData(callback, wrapper);
	}
}
