/*
 * POSTs a CreateTermsParams object, serialized whole by the shared Gson instance, to the terms URL
 * built by the parent class.
 */
package com.cynovia.common.service.robbins.terms;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.mgcommon.webservice.HttpMethod;

import app.annotations.Method;

import app.json.GsonProvider;

@Method(HttpMethod.POST)
@Instrumented
public class CreateTermsWebService extends RobbinsTermsWebService<CreateTermsParams, RobbinsFlag> {



    @Override
    public String body(CreateTermsParams terms) {
        return GsonProvider.getGson().toJson(terms);
    }


    @Override
    public String url(CreateTermsParams params) {
        // Only delegates, so unlike the update service no guid is appended to the URL.
        return super.url(params);
    }
}
