/*
 * Stand-in backend, mobile payment part: the Braintree client configuration the app's Braintree
 * library (2.22) fetches from the configUrl of the app's client token (MppConfig), at
 * GET /braintree/merchants/{merchantId}/client_api/v1/configuration?configVersion=3&authorizationFingerprint=...
 * The answer is a plain sandbox configuration for that merchant: no Kount, no PayPal, no analytics,
 * so the library's device data collection answers at once, without Braintree's own services.
 * A request without the fingerprint is refused (401) as Braintree does.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class BraintreeRoutes {

    private static final String BASE = "/braintree/merchants/";
    private static final String CONFIGURATION = "/client_api/v1/configuration";

    private BraintreeRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("GET " + BASE, BraintreeRoutes::configuration);
    }

    private static StandInBackend.Reply configuration(StandInBackend.Request request) {
        String path = request.path;
        if (!path.endsWith(CONFIGURATION) || path.length() <= BASE.length() + CONFIGURATION.length()) {
            return StandInBackend.Reply.error(404, "no route for GET " + path);
        }
        String merchantId = path.substring(BASE.length(), path.length() - CONFIGURATION.length());
        String fingerprint = request.query.get("authorizationFingerprint");
        if (merchantId.contains("/") || fingerprint == null || fingerprint.isEmpty()) {
            return StandInBackend.Reply.error(401, "authorization required");
        }
        String host = request.headers.get("host");
        String clientApiUrl = (host == null ? System.getProperty(StandInBackend.URL_PROPERTY) : "http://" + host)
                + BASE + merchantId + "/client_api";
        JsonObject kount = new JsonObject();
        kount.addProperty("kountMerchantId", "");
        JsonObject configuration = new JsonObject();
        configuration.addProperty("clientApiUrl", clientApiUrl);
        configuration.addProperty("environment", "sandbox");
        configuration.addProperty("merchantId", merchantId);
        configuration.add("challenges", new JsonArray());
        configuration.add("analytics", new JsonObject());
        configuration.addProperty("paypalEnabled", false);
        configuration.addProperty("threeDSecureEnabled", false);
        configuration.add("kount", kount);
        return StandInBackend.Reply.json(configuration.toString());
    }
}
