/*
 * Base for market GET requests with JSON data. Every subclass inherits the application and
 * content_version query params and a URL ending in "dynamo/". Each subclass calls super first,
 * then adds its own endpoint name and params on top.
 */
package market.api;

import app.annotations.DataType;
import app.annotations.Method;
import com.cynovia.common.Environment;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import config.EnvironmentHolder;
import request3.TimestampedParams;

@Method(HttpMethod.GET)
@DataType(HttpDataType.JSON)
public class BaseMarketRequest<P, L> extends TimestampedParams<P, L, Void> {

    public BaseMarketRequest() {
        // The no-argument form passes an empty journey id.
        super("");
    }

    @Override
    public Map<String, String> params(P p) {
        Map<String, String> params = super.params(p);
        params.put("application", "motorist");
        params.put("content_version", "7.1.0");
        return params;
    }

    @Override
    public String url(P p) {
        String host = super.url(p);
        // QA builds use the gateway of their own host (the dev one unless a run sets the backend).
        if (EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.QA) {
            // In QA the inherited host is dropped, and the final base becomes the backend URL plus
            // "/gateway/v2/dynamo/". Subclasses then append their endpoint name after this.
            host = EnvironmentHolder.getBackendUrl() + "/gateway/v2/";
        }
        return host + "dynamo/";
    }

    public BaseMarketRequest(String journeyId) {
        super(journeyId);
    }

}
