package app.challenges;

import app.annotations.Method;
import com.cynovia.mgcommon.webservice.HttpMethod;

import robbins.service.RobbinsChallengesService;

/**
 * Accepts a challenge another user shared, by the invitation id.
 */
@Method(HttpMethod.POST)
public final class ShareChallengeRequest extends RobbinsChallengesService<ShareParam, Void> {

    @Override
    public String url(ShareParam param) {
        return getChallengesUrl() + "/Accept/" + param.getInvitedId();
    }
}
