/*
 * GET request for a single route, with the response parsed into a SoldaniaRoute. The route id is
 * sent as a RouteId header added to the base headers, not in the URL. The URL is the base service
 * URL with /GetRoute appended.
 */
package soldania.request;

import app.annotations.Method;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.mgcommon.webservice.HttpMethod;
import robbins.service.RobbinsJourneyService;
import urls.UrlBuilder;

import java.util.HashMap;

@Method(HttpMethod.GET)
public final class GetRouteRequest extends RobbinsJourneyService<GetRouteParam, SoldaniaRoute> {

    @Override
    public final HashMap headers(GetRouteParam params) {
        HashMap headers = super.headers(params);
        headers.put("RouteId", params.getRouteId());
        return headers;
    }

    @Override
    public final String url(GetRouteParam params) {
        String base = super.url(params);
        return UrlBuilder.append(new StringBuilder(), base, "/GetRoute");
    }
}
