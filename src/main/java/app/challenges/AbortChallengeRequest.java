package app.challenges;

import app.annotations.Method;
import com.cynovia.mgcommon.webservice.HttpMethod;
import robbins.service.RobbinsChallengesService;

/**
 * Takes the user out of a challenge.
 */
@Method(HttpMethod.POST)
public final class AbortChallengeRequest extends RobbinsChallengesService<AbortParam, Void> {

    @Override
    public String url(AbortParam param) {
        return getChallengesUrl() + "/" + param.getChallengeId() + "/Leave";
    }
}
