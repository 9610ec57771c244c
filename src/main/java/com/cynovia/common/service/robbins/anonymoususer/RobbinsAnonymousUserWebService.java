/*
 * Base for the general user services. Every subclass inherits the V3 headers plus a fixed
 * RobbinsApplicationVersion of 1.0.0, and a URL made of the V3 base with a GeneralUser segment
 * appended, which subclasses then extend.
 */
package com.cynovia.common.service.robbins.anonymoususer;

import com.cynovia.common.service.robbins.RobbinsBaseParam;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;

import java.util.Map;

import urls.UrlBuilder;

public abstract class RobbinsAnonymousUserWebService<P extends RobbinsBaseParam, L>
        extends RobbinsWebServiceV3<P, L>
{
    @Override
    public Map<String, String> headers(P param)
    {
        Map<String, String> headers = super.headers(param);
        //noinspection SpellCheckingInspection
        headers.put("RobbinsApplicationVersion", "1.0.0");
        return headers;
    }

    @Override
    public String url(P param)
    {
        //noinspection SpellCheckingInspection
        return UrlBuilder.appendPath(new StringBuilder(), super.url(param), "GeneralUser");
    }
}
