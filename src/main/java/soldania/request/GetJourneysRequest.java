/*
 * GET request for the user's journeys, with the response parsed into a JourneyListWrapper. Its URL
 * is the base service URL with /GetJourneys appended through UrlBuilder, while headers and
 * parameters come from the base service.
 */
package soldania.request;

import app.annotations.Method;
import com.telnono.motoristphoenix.service.soldania.journey.JourneyListWrapper;
import com.cynovia.mgcommon.webservice.HttpMethod;
import robbins.service.RobbinsJourneyParam;
import robbins.service.RobbinsJourneyService;
import urls.UrlBuilder;

@Method(HttpMethod.GET)
public final class GetJourneysRequest extends RobbinsJourneyService<RobbinsJourneyParam, JourneyListWrapper> {
    @Override
    public final String url(RobbinsJourneyParam params) {
        String base = super.url(params);
        return UrlBuilder.append(new StringBuilder(), base, "/GetJourneys");
    }
}
