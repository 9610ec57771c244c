/*
 * Request parameter for the Robbins challenges service; it only carries the authorization value up
 * to the base class.
 */
package robbins.service;

import com.cynovia.common.service.robbins.param.RobbinsBaseAuthorizationParam;

public class RobbinsChallengesParam extends RobbinsBaseAuthorizationParam {
    public RobbinsChallengesParam(String authorization) { super(authorization); }
}
