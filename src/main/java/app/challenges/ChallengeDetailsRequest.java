package app.challenges;

import app.annotations.Method;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import robbins.service.RobbinsChallengesService;

/**
 * Fetches one challenge with its details.
 */
@Method(HttpMethod.GET)
public final class ChallengeDetailsRequest extends RobbinsChallengesService<ChallengeParam, SoldaniaChallenge> {

    @Override
    public String url(ChallengeParam param) {
        return getChallengesUrl() + "/" + param.getChallengeId();
    }
}
