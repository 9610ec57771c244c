package app.challenges;

import app.annotations.Method;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengesRanking;
import robbins.service.RobbinsChallengesService;

/**
 * Fetches one page of the ranking of a challenge, starting at the given position.
 */
@Method(HttpMethod.GET)
public final class LeaderboardRequest extends RobbinsChallengesService<LeaderboardParam, SoldaniaChallengesRanking> {

    @Override
    public String url(LeaderboardParam param) {
        return getChallengesUrl() + "/" + param.getChallengeId() + "/Leaderboard?init=" + param.getStart() + "&count=" + param.getPageSize();
    }
}
