/*
 * Stand-in backend, news part: the news and the promotions of a market (the lists the config's
 * news_and_products URLs name). The answer is computed from the request (its market) and
 * stubs/backend/data/news.json; a market without news gets an empty list.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class NewsRoutes {

    private static JsonObject data;

    private NewsRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("GET /content/news", request -> list(request, "news"));
        b.route("GET /content/promotions", request -> list(request, "promotions"));
    }

    private static synchronized JsonObject data() {
        if (data == null) {
            data = JsonParser.parseString(StandInBackend.data("news.json")).getAsJsonObject();
        }
        return data;
    }

    /** The items of one kind for the market named in the request, newest first as stored. */
    static StandInBackend.Reply list(StandInBackend.Request request, String kind) {
        String market = request.param("market");
        if (market == null || market.isEmpty()) {
            return StandInBackend.Reply.error(400, "market is required");
        }
        JsonObject markets = data();
        JsonArray items = markets.has(market) && markets.getAsJsonObject(market).has(kind)
                ? markets.getAsJsonObject(market).getAsJsonArray(kind).deepCopy() : new JsonArray();
        return StandInBackend.Reply.json(items.toString());
    }
}
