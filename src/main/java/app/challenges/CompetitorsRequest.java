package app.challenges;

import app.annotations.Method;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import java.util.List;
import robbins.service.RobbinsChallengesService;

/**
 * Fetches the participants of a challenge.
 */
@Method(HttpMethod.GET)
public final class CompetitorsRequest extends RobbinsChallengesService<ChallengeParam, List<SoldaniaChallengeParticipant>> {

    @Override
    public String url(ChallengeParam param) {
        return getChallengesUrl() + "/" + param.getChallengeId() + "/Competitors";
    }
}
