/*
 * Request parameter for the Robbins journey service; it only carries the authorization value up to
 * the base class.
 */
package robbins.service;

import com.cynovia.common.service.robbins.param.RobbinsBaseAuthorizationParam;

public class RobbinsJourneyParam extends RobbinsBaseAuthorizationParam {
    public RobbinsJourneyParam(String authorization){
        super(authorization);
    }
}
