/*
 * POST request that uploads a route as JSON and sends its distance threshold as a header. The body
 * rounds three score fields to two decimals only while serialising, then writes the unrounded
 * values back. Each headers override casts its argument to UploadRouteParam and delegates to the
 * overload that adds distanceThreshold, so whichever one the base service calls gives the same
 * map.
 */
package soldania.request;

import app.annotations.Method;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.service.robbins.RobbinsBaseParam;
import com.cynovia.mgcommon.webservice.HttpMethod;
import robbins.service.RobbinsJourneyParam;
import robbins.service.RobbinsJourneyService;
import app.json.GsonProvider;

import java.util.HashMap;
import java.util.Map;

@Method(HttpMethod.POST)
@Instrumented
public final class UploadRouteRequest extends RobbinsJourneyService {

    @Override
    public final String body(Object pboty) {
        UploadRouteParam param = (UploadRouteParam) pboty;

        // A null score field counts as 0. Because the float is written back afterwards, a field
        // that was null holds 0 once this method returns.
        float realPoints = param.getRoute().getPoints() != null ? param.getRoute().getPoints() : 0.0f;
        float realHarshAccelerationPercentage = param.getRoute().getHarshAccelerationPercentage() != null ? param.getRoute().getHarshAccelerationPercentage() : 0.0f;
        float realHarshBreakingPercentage = param.getRoute().getHarshBreakingPercentage() != null ? param.getRoute().getHarshBreakingPercentage() : 0.0f;


        // Example: 87.456 becomes 8745.6, rounds to 8746, then divides to 87.46; 12.3449 becomes
        // 1234.49, rounds to 1234, then 12.34.
        float roundedPoints = Math.round(realPoints * 100.0f) / 100.0f;
        float roundedRealHarshAccelerationPercentage = Math.round(realHarshAccelerationPercentage * 100.0f) / 100.0f;
        float roundedHarshBreakingPercentage = Math.round(realHarshBreakingPercentage * 100.0f) / 100.0f;

        param.getRoute().setPoints(roundedPoints);
        param.getRoute().setHarshAccelerationPercentage(roundedRealHarshAccelerationPercentage);
        param.getRoute().setHarshBreakingPercentage(roundedHarshBreakingPercentage);
        Gson gson = GsonProvider.getGson();
        String json = GsonInstrumentation.toJson(gson, param.getRoute());
        param.getRoute().setPoints(realPoints);

        param.getRoute().setHarshAccelerationPercentage(realHarshAccelerationPercentage);
        param.getRoute().setHarshBreakingPercentage(realHarshBreakingPercentage);

        return json;
    }

    public final HashMap headers(UploadRouteParam params) {
        HashMap map = super.headers(params);
        // Math.round on the float gives a whole number, so a threshold of 149.6 is sent as "150".
        map.put("distanceThreshold", String.valueOf(Math.round(params.getDistanceThreshold())));
        return map;
    }

    @Override
    public final Map headers(RobbinsBaseParam params) {
        return headers((UploadRouteParam) params);
    }

    @Override
    public final Map headers(Object params) {
        return headers((UploadRouteParam) params);
    }

    @Override
    public final HashMap headers(RobbinsJourneyParam params) {
        return headers((UploadRouteParam) params);
    }
}
