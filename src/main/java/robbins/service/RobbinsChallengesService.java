/*
 * Base for the Robbins challenges web services. It takes the headers built by the Robbins V3
 * superclass and adds the caller's Authorization value. It also exposes the challenges endpoint
 * URL for subclasses to use.
 */
package robbins.service;

import com.cynovia.common.service.robbins.RobbinsWebServiceV3;

import java.util.Map;

import app.offers.ApiRequestBase;

public abstract class RobbinsChallengesService<P extends RobbinsChallengesParam, L> extends RobbinsWebServiceV3<P, L> {

    /**
     * Changes the map returned by super.headers in place, so that map must be mutable. The
     * Authorization entry replaces any value the superclass set under the same key.
     */
    @Override public final Map<String, String> headers(P p){
        Map<String, String> headers = super.headers(p);
        headers.put("Authorization", p.getAuthorization());
        return headers;
    }

    /**
     * Static because the URL depends only on the shared API base URL and not on a request. The
     * fixed path is appended directly to that base.
     */
    public static String getChallengesUrl() {
        return ApiRequestBase.getBaseUrl() + "/apishell/v2/robbins/Challenges";
    }

}
