/*
 * Sends a LoyaltyDradaTixParam as a JSON POST to the SSO migration path and reads the reply as a
 * MigrationWrapper. The param supplies both the request body and the access token placed in the
 * Authorization header.
 */
package app.loyalty3;

import com.google.gson.Gson;
import app.json.GsonProvider;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.LoyaltyDradaTixParam;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.MigrationWrapper;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import request2.JsonPostRequest;

@Instrumented
public final class DradaTixRequest extends JsonPostRequest<LoyaltyDradaTixParam, MigrationWrapper> {

    @Override
    public final HttpMethod method() {
        return HttpMethod.POST;
    }

    @Override
    public final Map headers(LoyaltyDradaTixParam param) {
        Map<String, String> superHeaders = super.headers(param);
        // The header map returned by super is modified and returned. The token is put after "Basic
        // " with no further encoding.
        superHeaders.put("Authorization", "Basic " + param.getAccessToken());
        return superHeaders;
    }

    @Override
    public final String url(LoyaltyDradaTixParam param) {
        // The path begins with a slash and is appended directly to the base URL from super.
        return super.url(param) + "/api/sol/v1/sso/migration";
    }

    @Override
    public final String body(LoyaltyDradaTixParam params) {
        Gson gson = GsonProvider.getGson();
        // A non-null Gson always passes the instanceof test, so serialisation goes through New
        // Relic's GsonInstrumentation.toJson.
        return !(gson instanceof Gson) ? gson.toJson(params) : GsonInstrumentation.toJson(gson, params);

    }
}
