/*
 * Stand-in backend, loyalty part: the loyalty offers (promotions) of the app's API
 * (/gateway/v2/offers/). The offers come from stubs/backend/data/offers.json, their dates given as
 * days from today: general ones for every card, personal ones ("cards") only for the cards they
 * name; an offer is listed from its start until some days after its end, and runs at the stations
 * it names ("stations"), its pictures at the host the app called (media). Activations are kept
 * in memory per card and show as accepted in that card's later lists. The sign-in's offers calls
 * (/sso/api/oms/offers, .../activate, with its public API token: Germany's loyalty through the
 * sign-in) answer the same for the card the body names.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class OffersRoutes {

    static final String BASE = "/gateway/v2/offers/";
    private static final String DATE = "dd-MM-yyyy HH:mm:ss";

    /** Card id + "/" + promotion id -> the time it was activated. */
    private static final Map<String, String> ACTIVATED = new LinkedHashMap<>();
    private static JsonArray offers;

    private OffersRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST " + BASE + "query", OffersRoutes::query);
        b.route("PUT " + BASE + "activated/", OffersRoutes::activate);
        b.route("POST /sso/api/oms/offers", r -> SsoRoutes.knownApiToken(r) ? list(r, card(json(r), "cardId")) : StandInBackend.Reply.error(401, "unknown token"));
        b.route("PUT /sso/api/oms/offers/activate", OffersRoutes::ssoActivate);
    }

    /** The sign-in's activation: the body's offer for the card it names. */
    private static StandInBackend.Reply ssoActivate(StandInBackend.Request r) {
        if (!SsoRoutes.knownApiToken(r)) {
            return StandInBackend.Reply.error(401, "unknown token");
        }
        JsonObject body = json(r);
        return activate(card(body, "cardId"), body.has("offerId") ? body.get("offerId").getAsString() : "");
    }

    /** The offers of the card the query names, still visible now, with their activation state. */
    private static StandInBackend.Reply query(StandInBackend.Request r) {
        JsonObject body = json(r);
        return list(r, card(body.has("offer_query") ? body.getAsJsonObject("offer_query") : new JsonObject(), "card_id"));
    }

    private static synchronized StandInBackend.Reply list(StandInBackend.Request r, String cardId) {
        load();
        if (cardId == null) {
            return StandInBackend.Reply.error(400, "card_id missing");
        }
        Date now = new Date();
        JsonArray list = new JsonArray();
        for (JsonElement e : offers) {
            JsonObject offer = e.getAsJsonObject();
            if (offer.has("cards") && !offer.getAsJsonArray("cards").toString().contains("\"" + cardId + "\"")) {
                continue;
            }
            Date visibleUntil = day(offer.get("end_day").getAsInt() + offer.get("visible_days_after_end").getAsInt());
            if (visibleUntil.before(now) || day(offer.get("start_day").getAsInt()).after(now)) {
                continue;
            }
            JsonObject answer = new JsonObject();
            String id = offer.get("promotion_id").getAsString();
            String key = cardId + "/" + id;
            answer.addProperty("promotion_id", id);
            answer.add("title", offer.get("title"));
            answer.add("description", offer.get("description"));
            answer.add("media", media(offer, r));
            answer.addProperty("start_date", format(day(offer.get("start_day").getAsInt())));
            answer.addProperty("end_date", format(day(offer.get("end_day").getAsInt())));
            answer.addProperty("visibility_end_date", format(visibleUntil));
            answer.addProperty("accepted_status", ACTIVATED.containsKey(key) ? 1 : 0);
            if (ACTIVATED.containsKey(key)) {
                answer.addProperty("accepted_date", ACTIVATED.get(key));
            }
            answer.addProperty("award_status", 0);
            list.add(answer);
        }
        JsonObject reply = new JsonObject();
        reply.add("offers_list", list);
        return StandInBackend.Reply.json(reply.toString());
    }

    /** activated/{promotion id}/{offer id}: marks a known, running offer as activated for the posted card. */
    private static StandInBackend.Reply activate(StandInBackend.Request r) {
        String[] parts = r.path.substring(BASE.length() + "activated/".length()).split("/");
        String id = parts.length > 0 ? parts[0] : "";
        return activate(card(json(r), "card_id"), id);
    }

    private static synchronized StandInBackend.Reply activate(String cardId, String id) {
        load();
        if (cardId == null) {
            return StandInBackend.Reply.error(400, "card_id missing");
        }
        for (JsonElement e : offers) {
            JsonObject offer = e.getAsJsonObject();
            if (offer.get("promotion_id").getAsString().equals(id)) {
                if (day(offer.get("end_day").getAsInt()).before(new Date())) {
                    return StandInBackend.Reply.error(409, "offer expired");
                }
                ACTIVATED.putIfAbsent(cardId + "/" + id, format(new Date()));
                JsonObject reply = new JsonObject();
                reply.addProperty("promotion_id", id);
                reply.addProperty("accepted_date", ACTIVATED.get(cardId + "/" + id));
                return StandInBackend.Reply.json(reply.toString());
            }
        }
        return StandInBackend.Reply.error(404, "unknown offer");
    }

    private static JsonObject json(StandInBackend.Request r) {
        return r.body.trim().startsWith("{") ? JsonParser.parseString(r.body).getAsJsonObject() : new JsonObject();
    }

    /** The card the object's field names (the member's long card number gives its card), or null. */
    private static String card(JsonObject o, String field) {
        String cardId = o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
        LoyaltyRoutes.load();
        for (JsonObject member : LoyaltyRoutes.MEMBERS.values()) {
            if (member.get("long_cardid").getAsString().equals(cardId)) {
                cardId = member.get("cardid").getAsString();
            }
        }
        return cardId == null || cardId.isEmpty() ? null : cardId;
    }

    /**
     * The offer's media as the app gets them: its pictures' addresses ({backend}/media/images/…,
     * served by HelpRoutes.image) at the host the app called.
     */
    static JsonElement media(JsonObject offer, StandInBackend.Request r) {
        return JsonParser.parseString(offer.get("media").toString().replace("{backend}", r.backend()));
    }

    /** The ids of the stations the offer with this promotion id runs at (its "stations" in the data). */
    static synchronized java.util.Set<String> stationsOf(String promotionId) {
        load();
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (JsonElement e : offers) {
            JsonObject offer = e.getAsJsonObject();
            if (promotionId.equals(offer.get("promotion_id").getAsString()) && offer.has("stations")) {
                for (JsonElement station : offer.getAsJsonArray("stations")) {
                    ids.add(station.getAsString());
                }
            }
        }
        return ids;
    }

    private static void load() {
        if (offers == null) {
            offers = JsonParser.parseString(StandInBackend.data("offers.json")).getAsJsonObject().getAsJsonArray("offers");
        }
    }

    /** The end (23:59:59) of the day so many days from today. */
    private static Date day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTime();
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE, Locale.US).format(date);
    }
}
