/*
 * Stand-in backend, the Air Miles Smiles gifts: ReadOfferGifts.ws and ActivateOfferGift.ws under
 * /loyalty/ (app.offers2.OfferGiftRequest: the whole JSON body encrypted as the loyalty fields
 * are, with the member's username and encrypted password), and the gifts' texts the app reads by
 * product id (app.offers2.GiftsRequest). Each member's offers and gifts come from
 * data/smiles.json; the gift a member activates is kept in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class SmilesRoutes {

    /** Each member's offers (by card id), as loaded and changed by activations. */
    private static final Map<String, JsonArray> OFFERS = new LinkedHashMap<>();
    private static JsonObject data;

    private SmilesRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST " + LoyaltyRoutes.BASE + "ReadOfferGifts.ws", SmilesRoutes::readOfferGifts);
        b.route("POST " + LoyaltyRoutes.BASE + "ActivateOfferGift.ws", SmilesRoutes::activateOfferGift);
        b.route("GET /rest/offers/gifts", SmilesRoutes::gifts);
    }

    private static synchronized void load() {
        LoyaltyRoutes.load();
        if (data == null) {
            data = JsonParser.parseString(StandInBackend.data("smiles.json")).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("offers")) {
                JsonObject offer = e.getAsJsonObject();
                OFFERS.computeIfAbsent(offer.get("cardid").getAsString(), k -> new JsonArray()).add(offer.deepCopy());
            }
        }
    }

    /** The member the decrypted body names, with the right password; null otherwise. */
    private static JsonObject member(JsonObject body) {
        JsonObject member = body.has("username") ? LoyaltyRoutes.byUsername(body.get("username").getAsString()) : null;
        String password = body.has("password") ? LoyaltyRoutes.plain(body.get("password").getAsString()) : null;
        return member != null && member.get("password").getAsString().equals(password) ? member : null;
    }

    private static JsonObject answer(String code) {
        JsonObject answer = new JsonObject();
        JsonArray errors = new JsonArray();
        JsonObject error = new JsonObject();
        error.addProperty("Code", code);
        errors.add(error);
        answer.add("Respons_Foutmelding", errors);
        return answer;
    }

    private static JsonObject body(StandInBackend.Request r) {
        return JsonParser.parseString(LoyaltyRoutes.plain(r.body.trim())).getAsJsonObject();
    }

    /** The member's offers with their gifts; an offer is activated once one of its gifts is chosen. */
    private static synchronized StandInBackend.Reply readOfferGifts(StandInBackend.Request r) {
        load();
        JsonObject member = member(body(r));
        if (member == null) {
            return StandInBackend.Reply.json(answer("E44").toString());
        }
        JsonArray wrappers = new JsonArray();
        for (JsonElement e : OFFERS.getOrDefault(member.get("cardid").getAsString(), new JsonArray())) {
            JsonObject offer = e.getAsJsonObject();
            JsonObject sent = new JsonObject();
            sent.addProperty("OfferNr", offer.get("OfferNr").getAsString());
            sent.addProperty("OfferValidFrom", day(offer.get("valid_from_day").getAsInt()));
            sent.addProperty("OfferValidTo", day(offer.get("valid_to_day").getAsInt()));
            boolean activated = false;
            for (JsonElement g : offer.getAsJsonArray("gifts")) {
                activated |= g.getAsJsonObject().has("GiftChosen") && g.getAsJsonObject().get("GiftChosen").getAsBoolean();
            }
            sent.addProperty("Activated", String.valueOf(activated));
            sent.addProperty("OfferUsed", "false");
            sent.add("Gift", offer.getAsJsonArray("gifts").deepCopy());
            JsonArray offers = new JsonArray();
            offers.add(sent);
            JsonObject wrapper = new JsonObject();
            wrapper.add("Offer", offers);
            wrappers.add(wrapper);
        }
        JsonObject answer = answer("E00");
        answer.add("Respons_OphalenGiftsOffers", wrappers);
        return StandInBackend.Reply.json(answer.toString());
    }

    /** Chooses the gift "itemnr" of the member's offer "offernr": the offer's other gifts are no longer chosen. */
    private static synchronized StandInBackend.Reply activateOfferGift(StandInBackend.Request r) {
        load();
        JsonObject body = body(r);
        JsonObject member = member(body);
        if (member == null) {
            return StandInBackend.Reply.json(answer("E44").toString());
        }
        String offerNr = body.has("offernr") ? body.get("offernr").getAsString() : "";
        String itemNr = body.has("itemnr") ? body.get("itemnr").getAsString() : "";
        JsonObject found = null;
        for (JsonElement e : OFFERS.getOrDefault(member.get("cardid").getAsString(), new JsonArray())) {
            if (e.getAsJsonObject().get("OfferNr").getAsString().equals(offerNr)) {
                for (JsonElement g : e.getAsJsonObject().getAsJsonArray("gifts")) {
                    if (g.getAsJsonObject().get("ItemNr").getAsString().equals(itemNr)) {
                        found = e.getAsJsonObject();
                    }
                }
            }
        }
        JsonObject message = new JsonObject();
        if (found == null) {
            message.addProperty("MessageID", "01");
            message.addProperty("Message", "No such gift in the member's offers");
        } else {
            for (JsonElement g : found.getAsJsonArray("gifts")) {
                g.getAsJsonObject().addProperty("GiftChosen", String.valueOf(g.getAsJsonObject().get("ItemNr").getAsString().equals(itemNr)));
            }
            message.addProperty("MessageID", "00");
            message.addProperty("Message", "Gift activated");
        }
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject answer = answer("E00");
        answer.add("Respons_Activatie", messages);
        return StandInBackend.Reply.json(answer.toString());
    }

    /** The texts of the gifts with the product ids asked for ("productId", comma-separated). */
    private static synchronized StandInBackend.Reply gifts(StandInBackend.Request r) {
        load();
        java.util.List<String> ids = Arrays.asList(String.valueOf(r.param("productId")).split(","));
        JsonArray gifts = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (ids.contains(e.getAsJsonObject().get("productId").getAsString())) {
                gifts.add(e.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("productId", gifts);
        return StandInBackend.Reply.json(answer.toString());
    }

    private static String day(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd-MM-yyyy 00:00:00", Locale.US).format(day.getTime());
    }
}
