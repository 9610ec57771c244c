/*
 * Posts a LoyaltyGetCustomerInfoSsoParam as JSON to the SOL customer path and reads the reply as a
 * SolUser. It authorises with the param's access token in the same way as DradaTixRequest, but it
 * does not override method().
 */
package app.loyalty3;

import com.google.gson.Gson;
import app.json.GsonProvider;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.LoyaltyGetCustomerInfoSsoParam;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Map;

import request2.JsonPostRequest;

@Instrumented
public final class SsoCustomerRequest extends JsonPostRequest<LoyaltyGetCustomerInfoSsoParam, SolUser> {

    @Override
    public final Map headers(LoyaltyGetCustomerInfoSsoParam param) {
        Map<String, String> superHeaders = super.headers(param);
        // Adds "Basic " plus the raw access token to the map built by super.
        superHeaders.put("Authorization", "Basic " + param.getAccessToken());
        return superHeaders;
    }

    @Override
    public final String url(LoyaltyGetCustomerInfoSsoParam param) {
        return super.url(param) + "/api/sol/v1/customer";
    }

    @Override
    public final String body(LoyaltyGetCustomerInfoSsoParam params) {
        Gson gson = GsonProvider.getGson();
        // A non-null Gson always passes the instanceof test, so the instrumented serialiser is the
        // one used.
        return !(gson instanceof Gson) ? gson.toJson(params) : GsonInstrumentation.toJson(gson, params);
    }
}
