/*
 * GET request for user rankings. It appends "/GetUserRankings" to the journey service URL and
 * reads the response as a list of leaderboard entries.
 */
package soldania.api;

import app.annotations.Method;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.List;

import robbins.service.RobbinsJourneyParam;
import robbins.service.RobbinsJourneyService;
import urls.UrlBuilder;

@Method(HttpMethod.GET)
public final class SoldaniaLeaderboardRequest extends RobbinsJourneyService<RobbinsJourneyParam, List<SoldaniaLeaderboard>> {

    /**
     * Only the URL is overridden; headers and params come unchanged from the journey service.
     */
    @Override
    public final String url(RobbinsJourneyParam authentication) {
        return UrlBuilder.join(new StringBuilder(), super.url(authentication), "/GetUserRankings");
    }
}
