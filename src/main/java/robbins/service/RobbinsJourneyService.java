/*
 * Base for the Robbins journey web services. It replaces the inherited headers with its own fixed
 * set plus the caller's authorization. It points every request at the journey endpoint under the
 * shared API base URL.
 */
package robbins.service;

import com.cynovia.common.service.robbins.RobbinsWebServiceV3;

import java.util.HashMap;

import app.offers.ApiRequestBase;

public abstract class RobbinsJourneyService<P extends RobbinsJourneyParam, L> extends RobbinsWebServiceV3<P, L> {

    @Override
    public HashMap headers(P param) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("RobbinsApplicationName", "Giles");
        headers.put("Authorization", param.getAuthorization());
        return headers;
    }

    /**
     * The parameter is not read; every subclass request goes to the same journey URL unless a
     * subclass overrides this.
     */
    @Override public String url(final P p){
        return ApiRequestBase.getBaseUrl() + "/apishell/v2/robbins/Journey";
    }

}
