/*
 * Shared base for the terms services. It takes the parent URL and appends TermsAndConditionsV2
 * with no separator, and subclasses may append more, such as a guid.
 */
package com.cynovia.common.service.robbins.terms;

import com.cynovia.common.service.robbins.RobbinsBaseParam;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;

public abstract class RobbinsTermsWebService<P extends RobbinsBaseParam, L> extends RobbinsWebServiceV3<P, L> {

    @Override
    public String url(P params) {
        final StringBuilder stringBuilder = new StringBuilder();
        final String url = super.url(params);
        stringBuilder.append(url);
        stringBuilder.append("TermsAndConditionsV2");
        return stringBuilder.toString();
    }
}
