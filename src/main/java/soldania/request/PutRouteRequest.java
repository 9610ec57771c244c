/*
 * PUT request whose body is the route from a PutRouteParam, serialised to JSON with the shared
 * Gson instance through the New Relic instrumentation wrapper. The URL, headers and parameters
 * come from the base service.
 */
package soldania.request;

import app.annotations.Method;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;
import robbins.service.RobbinsJourneyService;
import app.json.GsonProvider;

@Method(HttpMethod.PUT)
@Instrumented
public final class PutRouteRequest extends RobbinsJourneyService {
    @Override
    public final String body(Object body) {
        PutRouteParam param = (PutRouteParam) body;
        Gson gson = GsonProvider.getGson();
        return GsonInstrumentation.toJson(gson, param.getRoute());
    }
}
