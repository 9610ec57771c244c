/*
 * PUTs the same CreateTermsParams JSON that creation uses. The difference is the URL: the terms
 * URL gets the params guid appended through getGuidIfNeeded.
 */
package com.cynovia.common.service.robbins.terms;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import app.annotations.Method;

import app.json.GsonProvider;

@Method(HttpMethod.PUT)
@Instrumented
public class UpdateTermsWebService extends RobbinsTermsWebService<CreateTermsParams, RobbinsFlag> {

    @Override
    public String body(CreateTermsParams terms) {
        return GsonProvider.getGson().toJson(terms);
    }

    @Override
    public String url(CreateTermsParams params) {
        return new StringBuilder()
                .append(super.url(params))
                .append(RobbinsWebServiceV3.getGuidIfNeeded( params != null ? params.getGuid() : null))
                .toString();
    }



}
