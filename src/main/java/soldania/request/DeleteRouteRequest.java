/*
 * DELETE request whose parameters are the common journey service parameters plus routeId from a
 * DeleteRouteParam. Any other parameter type fails in the cast.
 */
package soldania.request;

import app.annotations.Method;
import com.cynovia.mgcommon.webservice.HttpMethod;
import robbins.service.RobbinsJourneyService;

import java.util.Map;

@Method(HttpMethod.DELETE)
public final class DeleteRouteRequest extends RobbinsJourneyService {

    @Override
    public final Map params(Object params) {
        DeleteRouteParam param = (DeleteRouteParam) params;
        Map<String, String> commonParams = super.params(param);
        commonParams.put("routeId", param.getRouteId());
        return commonParams;
    }
}
