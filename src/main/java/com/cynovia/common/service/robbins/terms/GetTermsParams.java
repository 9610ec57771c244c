/*
 * Holds the values used to read terms. The GET service sends type, market and version as request
 * headers rather than in a body, and hands the id to the superclass.
 */
package com.cynovia.common.service.robbins.terms;

import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;

public class GetTermsParams extends RobbinsGuidBaseParam {

    protected String type;
    protected String market;

    private String version;


    public GetTermsParams(String anonymousUserId, String type, String market, String version) {
        super(anonymousUserId);
        this.type = type;
        this.market = market;
        this.version = version;
    }


    public String getMarket() {
        return market;
    }

    public String getType() {
        return type;
    }


    public String getVersion() {
        return version;
    }
}
