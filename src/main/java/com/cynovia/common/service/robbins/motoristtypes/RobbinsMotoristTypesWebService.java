/*
 * Base for the motorist type services. It appends the "UserMotoristTypes" segment to the
 * RobbinsWebServiceV3 URL, so subclasses that call super.url start from that path and add their
 * own suffix.
 */
package com.cynovia.common.service.robbins.motoristtypes;

import urls.UrlBuilder;
import com.cynovia.common.service.robbins.RobbinsBaseParam;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;

public abstract class RobbinsMotoristTypesWebService<P extends RobbinsBaseParam, L> extends RobbinsWebServiceV3<P, L> {

    @Override
    public String url(P serviceParam) {
        String sourceUrl = super.url(serviceParam);
        StringBuilder urlBuilder = new StringBuilder();

        return UrlBuilder.append(urlBuilder, sourceUrl, "UserMotoristTypes");
    }
}
