/*
 * Stand-in backend, home part: the dashboard card order of a market. The answer is computed from
 * the request (market language, the timestamp of the order the app already holds) and
 * stubs/backend/data/home_dashboard.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

final class HomeRoutes {

    private static JsonObject data;

    private HomeRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("GET /gateway/v2/dynamo/getDashboardCards", HomeRoutes::dashboardCards);
    }

    private static synchronized JsonObject data() {
        if (data == null) {
            data = JsonParser.parseString(StandInBackend.data("home_dashboard.json")).getAsJsonObject();
        }
        return data;
    }

    /**
     * The market's order (by its language, else the default one) with its timestamp. An app that
     * already holds this timestamp gets an empty card list, which it reads as "no change".
     */
    static StandInBackend.Reply dashboardCards(StandInBackend.Request request) {
        String lang = request.param("lang");
        if (lang == null || lang.isEmpty()) {
            return StandInBackend.Reply.error(400, "lang is required");
        }
        JsonObject orders = data().getAsJsonObject("orders");
        String key = lang.toLowerCase(Locale.ROOT);
        JsonArray cards = orders.has(key) ? orders.getAsJsonArray(key) : orders.getAsJsonArray("default");
        String timestamp = data().get("timestamp").getAsString();

        JsonObject reply = new JsonObject();
        reply.addProperty("timestamp", timestamp);
        reply.add("dashboard_cards", timestamp.equals(request.param("timestamp")) ? new JsonArray() : cards.deepCopy());
        return StandInBackend.Reply.json(reply.toString());
    }
}
