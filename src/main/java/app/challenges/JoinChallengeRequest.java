package app.challenges;

import app.annotations.Method;
import com.cynovia.mgcommon.webservice.HttpMethod;
import robbins.service.RobbinsChallengesService;

/**
 * Signs the user up for a challenge.
 */
@Method(HttpMethod.POST)
public final class JoinChallengeRequest extends RobbinsChallengesService<JoinParam, Void> {

    @Override
    public String url(JoinParam param) {
        return getChallengesUrl() + "/" + param.getChallengeId() + "/Join";
    }
}
