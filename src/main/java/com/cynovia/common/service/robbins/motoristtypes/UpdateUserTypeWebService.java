/*
 * Sends a PUT to the UserMotoristTypes URL plus the guid part. The JSON body is an
 * UpdateUserTypesParams serialized by the shared Gson through GsonInstrumentation, and the reply
 * is read as UserTypeWrapper.
 */
package com.cynovia.common.service.robbins.motoristtypes;

import app.annotations.Method;
import app.json.GsonProvider;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;

@Method(HttpMethod.PUT)
@Instrumented
public class UpdateUserTypeWebService extends RobbinsMotoristTypesWebService<UpdateUserTypesParams, UserTypeWrapper> {

    @Override
    public String url(UpdateUserTypesParams serviceParam) {
        String sourceUrl = super.url(serviceParam);
        StringBuilder urlBuilder = new StringBuilder().append(sourceUrl);

        //append the guid
        urlBuilder.append(getGuidIfNeeded(serviceParam != null ? serviceParam.getGuid() : null));

        return urlBuilder.toString();
    }

    @Override
    public String body(UpdateUserTypesParams serviceParam) {
        // The body carries the "odata.type" and "MotoristTypeIds" keys that UpdateUserTypesParams
        // declares.
        return GsonInstrumentation.toJson(GsonProvider.getGson(), serviceParam);
    }
}
