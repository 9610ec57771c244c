/*
 * Stand-in backend, news part: the news and the promotions of a market (the lists the config's
 * news_and_products URLs name). The answer is computed from the request (its market) and
 * stubs/backend/data/news.json; a market without news gets an empty list.
 * Badges: the user activity the app reports (UserActivity/{id}/ShareDone, RegistrationCompleted,
 * RegistrationPageVisited) is kept per user; the awarded badges are computed from it and from the
 * journeys the same caller uploaded, by the rules of news.json's "badge_awards".
 * Promotions the user opened (UserPromotions, posted with the GeneralUserId header) are kept per user.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class NewsRoutes {

    private static final String USER_ACTIVITY = "/apishell/v2/robbins/UserActivity/";

    private static JsonObject data;
    /** Per user id: each activity reported and when it was first reported. */
    private static final Map<String, Map<String, String>> ACTIVITY = new HashMap<>();

    /** Per user id: the promotions the user has opened, by their id. */
    private static final Map<String, Map<String, JsonElement>> PROMOTIONS_SEEN = new HashMap<>();

    private NewsRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("GET /content/news", request -> list(request, "news"));
        b.route("GET /content/promotions", request -> list(request, "promotions"));
        b.route("GET " + USER_ACTIVITY, NewsRoutes::awardedBadges);
        b.route("POST " + USER_ACTIVITY, NewsRoutes::activity);
        b.route("POST /apishell/v2/robbins/UserPromotions", NewsRoutes::promotionsSeen);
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

    /** POST UserPromotions {"Promotions": [...]}: the user's opened promotions are kept; the answer is empty. */
    static synchronized StandInBackend.Reply promotionsSeen(StandInBackend.Request request) {
        String user = request.headers.get("generaluserid");
        if (user == null || user.isEmpty() || user.equals("null")) {
            return StandInBackend.Reply.error(400, "GeneralUserId is required");
        }
        JsonElement body = request.body == null || request.body.isEmpty() ? null : JsonParser.parseString(request.body);
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("Promotions")) {
            return StandInBackend.Reply.error(400, "Promotions are required");
        }
        Map<String, JsonElement> seen = PROMOTIONS_SEEN.computeIfAbsent(user, k -> new LinkedHashMap<>());
        for (JsonElement promotion : body.getAsJsonObject().getAsJsonArray("Promotions")) {
            JsonElement id = promotion.isJsonObject() ? promotion.getAsJsonObject().get("PromotionId") : null;
            seen.put(id != null ? id.toString() : promotion.toString(), promotion);
        }
        return new StandInBackend.Reply(200, "application/json; charset=utf-8", "");
    }

    private static String now() {
        return utc().format(new Date());
    }

    private static SimpleDateFormat utc() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** POST UserActivity/{id}/{Activity}: the activity is kept, with the time it was first reported. */
    static synchronized StandInBackend.Reply activity(StandInBackend.Request request) {
        String[] parts = request.path.substring(USER_ACTIVITY.length()).split("/");
        if (parts.length != 2 || parts[0].isEmpty() || parts[0].equals("null")) {
            return StandInBackend.Reply.error(404, "no user activity " + request.path);
        }
        ACTIVITY.computeIfAbsent(parts[0], k -> new LinkedHashMap<>()).putIfAbsent(parts[1], now());
        return new StandInBackend.Reply(200, "application/json; charset=utf-8", "");
    }

    /** GET UserActivity/{id}/AwardedBadges: the badges whose rule the user's activity or journeys meet. */
    static synchronized StandInBackend.Reply awardedBadges(StandInBackend.Request request) {
        String[] parts = request.path.substring(USER_ACTIVITY.length()).split("/");
        if (parts.length != 2 || !parts[1].equals("AwardedBadges")) {
            return StandInBackend.Reply.error(404, "no route for GET " + request.path);
        }
        if (parts[0].isEmpty() || parts[0].equals("null")) {
            return StandInBackend.Reply.error(404, "no user " + parts[0]);
        }
        Map<String, String> activity = ACTIVITY.getOrDefault(parts[0], new HashMap<>());
        // the app's badge call has no credentials: the journeys are those uploaded with the credentials paired with the user
        java.util.List<JsonObject> journeys = DriveRoutes.routesFor(RobbinsRoutes.credentialsOf(parts[0]));
        JsonArray awarded = new JsonArray();
        JsonObject rules = data().has("badge_awards") ? data().getAsJsonObject("badge_awards") : new JsonObject();
        for (Map.Entry<String, JsonElement> rule : rules.entrySet()) {
            String date = met(rule.getValue().getAsJsonObject(), activity, journeys);
            if (date != null) {
                JsonObject badge = new JsonObject();
                badge.addProperty("BadgeId", Long.parseLong(rule.getKey()));
                badge.addProperty("AwardedDate", date);
                awarded.add(badge);
            }
        }
        return StandInBackend.Reply.json(awarded.toString());
    }

    /**
     * When the rule was first met, or null: {"activity": name} by a reported activity;
     * {"journey_min_distance": metres} and {"journey_start_hour_before": hour} by an uploaded journey.
     */
    private static String met(JsonObject rule, Map<String, String> activity, java.util.List<JsonObject> journeys) {
        if (rule.has("activity")) {
            return activity.get(rule.get("activity").getAsString());
        }
        for (JsonObject journey : journeys) {
            boolean ok = true;
            if (rule.has("journey_min_distance")) {
                ok = journey.has("Distance") && journey.get("Distance").getAsDouble() >= rule.get("journey_min_distance").getAsDouble();
            }
            if (ok && rule.has("journey_start_hour_before")) {
                ok = hour(journey) >= 0 && hour(journey) < rule.get("journey_start_hour_before").getAsInt();
            }
            if (ok) {
                return now();
            }
        }
        return null;
    }

    /** The hour of the journey's StartTime ("2026-12-13T08:00:00..."), or -1. */
    private static int hour(JsonObject journey) {
        JsonElement start = journey.get("StartTime");
        if (start == null || !start.isJsonPrimitive() || start.getAsString().length() < 13) {
            return -1;
        }
        try {
            return Integer.parseInt(start.getAsString().substring(11, 13));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
