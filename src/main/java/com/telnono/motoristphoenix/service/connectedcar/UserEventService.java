package com.telnono.motoristphoenix.service.connectedcar;

import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import app.annotations.Method;
import app.json.GsonProvider;
import request.BaseRequestListener;
import urls.UrlBuilder;

/**
 * Posts a user event (an event name and the anonymous user id) to the Robbins "UserEvents"
 * endpoint.
 */
@Method(HttpMethod.POST)
public class UserEventService extends RobbinsWebServiceV3<GeneralUserEventServiceParam, Object> {

    @Override
    public String body(GeneralUserEventServiceParam params) {
        return GsonProvider.getGson().toJson(params);
    }

    @Override
    public String url(GeneralUserEventServiceParam params) {
        return UrlBuilder.build(new StringBuilder(), super.url(params), "UserEvents");
    }

    /** Sends the event; the listener may be null when the answer is not needed. */
    public void sendEvent(GeneralUserEventServiceParam param, BaseRequestListener<Object> listener) {
        execute(param, listener);
    }
}
