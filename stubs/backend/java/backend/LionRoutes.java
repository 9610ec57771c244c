/*
 * Stand-in backend, Lion (Go+) loyalty part: the commerce calls under /commerce/. The app first
 * trades an SSO access code (from SsoRoutes) for LOD credentials (auth/getCredentials, renewed by
 * auth/refreshCredentials), then sends the LOD access token as the Authorization-Token header to
 * read the member's offers and transactions and to activate (reactivate) or deactivate an offer.
 * Members, offers, transactions and the Go+ partners come from data/lion.json (dates kept as days
 * from today); offer states change in memory as the app posts. The partners list is the
 * "go_plus_partners" market functionality (LoyaltyRoutes.marketFunctionality asks partners()).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LionRoutes {

    /** LOD access tokens and refresh tokens: token to the member's e-mail. */
    static final Map<String, String> ACCESS = new ConcurrentHashMap<>();
    static final Map<String, String> REFRESH = new ConcurrentHashMap<>();
    private static JsonObject data;

    private LionRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST /commerce/auth/getCredentials", LionRoutes::getCredentials);
        b.route("POST /commerce/auth/refreshCredentials", LionRoutes::refreshCredentials);
        b.route("GET /commerce/customer/offers", LionRoutes::offers);
        b.route("POST /commerce/customer/offers/", LionRoutes::offerAction);
        b.route("GET /commerce/customer/transactions", LionRoutes::transactions);
        b.route("GET /lion/partners/", LionRoutes::partnerPage);
    }

    static synchronized JsonObject data() {
        if (data == null) {
            data = JsonParser.parseString(StandInBackend.data("lion.json")).getAsJsonObject();
        }
        return data;
    }

    /** A Go+ partner's page (/lion/partners/FLAG): its title and subtitle. */
    static StandInBackend.Reply partnerPage(StandInBackend.Request r) {
        String flag = r.path.substring("/lion/partners/".length());
        for (JsonElement e : partners()) {
            if (flag.equals(e.getAsJsonObject().get("sso_flag").getAsString())) {
                return LoyaltyRoutes.page("<h1>" + SsoRoutes.escape(e.getAsJsonObject().get("title").getAsString()) + "</h1><p>"
                        + SsoRoutes.escape(e.getAsJsonObject().get("subtitle").getAsString()) + "</p>");
            }
        }
        return StandInBackend.Reply.error(404, "no Go+ partner " + flag);
    }

    /** The Go+ partners, as the market functionality lists them. */
    static JsonArray partners() {
        return data().getAsJsonArray("partners").deepCopy();
    }

    /** The member of the SSO account the access code belongs to; only activated Lion accounts have one. */
    static StandInBackend.Reply getCredentials(StandInBackend.Request r) {
        String code = SsoRoutes.text(SsoRoutes.body(r), "accessCode");
        String email = code == null ? null : SsoRoutes.ACCESS_CODES.remove(code);
        JsonObject account = SsoRoutes.account(email);
        if (account == null || !data().getAsJsonObject("members").has(email.toLowerCase(Locale.ROOT))
                || !account.has("lion") || !account.getAsJsonObject("lion").get("activated").getAsBoolean()) {
            return SsoRoutes.unauthorized();
        }
        return StandInBackend.Reply.json(issue(email.toLowerCase(Locale.ROOT)).toString());
    }

    static StandInBackend.Reply refreshCredentials(StandInBackend.Request r) {
        String token = SsoRoutes.text(SsoRoutes.body(r), "refreshToken");
        String email = token == null ? null : REFRESH.remove(token);
        if (email == null) {
            return SsoRoutes.unauthorized();
        }
        return StandInBackend.Reply.json(issue(email).toString());
    }

    private static JsonObject issue(String email) {
        String access = "lod-" + UUID.randomUUID();
        String refresh = "lodr-" + UUID.randomUUID();
        ACCESS.put(access, email);
        REFRESH.put(refresh, email);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", access);
        out.addProperty("refreshToken", refresh);
        return out;
    }

    /** The member whose LOD token the request carries, or null. */
    private static JsonObject member(StandInBackend.Request r) {
        String token = r.headers.get("authorization-token");
        String email = token == null ? null : ACCESS.get(token);
        return email == null ? null : data().getAsJsonObject("members").getAsJsonObject(email);
    }

    static synchronized StandInBackend.Reply offers(StandInBackend.Request r) {
        JsonObject member = member(r);
        if (member == null) {
            return SsoRoutes.unauthorized();
        }
        JsonArray offers = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("offers")) {
            JsonObject offer = e.getAsJsonObject().deepCopy();
            offer.addProperty("validFrom", day(offer.remove("validFromDay").getAsInt()));
            offer.addProperty("validTo", day(offer.remove("validToDay").getAsInt()));
            offers.add(offer);
        }
        JsonObject out = new JsonObject();
        out.addProperty("loyaltyCard", member.get("loyaltyCard").getAsString());
        out.add("offers", offers);
        return StandInBackend.Reply.json(out.toString());
    }

    /**
     * offers/{customerOfferId}/actions/reactivate|deactivate: refused (409) when the offer does not
     * allow it or has expired, else the offer's state is changed.
     */
    static synchronized StandInBackend.Reply offerAction(StandInBackend.Request r) {
        JsonObject member = member(r);
        if (member == null) {
            return SsoRoutes.unauthorized();
        }
        String[] parts = r.path.substring("/commerce/customer/offers/".length()).split("/");
        if (parts.length != 3 || !"actions".equals(parts[1])) {
            return StandInBackend.Reply.error(404, "no route for " + r.path);
        }
        boolean activate = "reactivate".equals(parts[2]);
        if (!activate && !"deactivate".equals(parts[2])) {
            return StandInBackend.Reply.error(404, "no action " + parts[2]);
        }
        for (JsonElement e : member.getAsJsonArray("offers")) {
            JsonObject offer = e.getAsJsonObject();
            if (offer.get("customerOfferId").getAsString().equals(parts[0])) {
                boolean allowed = offer.get(activate ? "activationAllowed" : "deactivationAllowed").getAsBoolean();
                if (!allowed || offer.get("validToDay").getAsInt() < 0) {
                    return StandInBackend.Reply.error(409, (activate ? "activation" : "deactivation") + " not allowed");
                }
                offer.addProperty("active", activate);
                return new StandInBackend.Reply(200, "application/json; charset=utf-8", "");
            }
        }
        return StandInBackend.Reply.error(404, "no offer " + parts[0]);
    }

    /** The member's transactions, newest first, with what each saved and the total saved. */
    static StandInBackend.Reply transactions(StandInBackend.Request r) {
        JsonObject member = member(r);
        if (member == null) {
            return SsoRoutes.unauthorized();
        }
        JsonArray transactions = new JsonArray();
        float totalSaved = 0f;
        for (JsonElement e : member.getAsJsonArray("transactions")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("loyaltyCard", member.get("loyaltyCard").getAsString());
            t.add("loyalty", loyalty);
            Calendar when = Calendar.getInstance();
            when.add(Calendar.DAY_OF_MONTH, in.get("dayOffset").getAsInt());
            t.addProperty("transactionDateTime", when.getTimeInMillis());
            JsonObject site = new JsonObject();
            site.addProperty("siteId", in.get("siteId").getAsLong());
            for (String field : new String[]{"name", "city", "address", "postcode"}) {
                site.add(field, in.get(field));
            }
            site.addProperty("countryCode", "GB");
            t.add("siteData", site);
            float total = 0f;
            float discount = 0f;
            JsonArray items = new JsonArray();
            for (JsonElement ie : in.getAsJsonArray("items")) {
                JsonObject i = ie.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("amount", i.get("amount"));
                item.add("originalAmount", i.get("originalAmount"));
                item.add("quantity", i.get("quantity"));
                item.addProperty("detailType", "SALE");
                JsonObject product = new JsonObject();
                product.add("name", i.get("name"));
                product.add("productType", i.get("productType"));
                item.add("productData", product);
                JsonArray offerInfos = new JsonArray();
                if (i.has("offerId")) {
                    JsonObject info = new JsonObject();
                    info.add("loyaltyOfferID", i.get("offerId"));
                    info.add("reason", i.get("reason"));
                    offerInfos.add(info);
                }
                item.add("offerInfos", offerInfos);
                items.add(item);
                total += i.get("originalAmount").getAsFloat();
                discount += i.get("originalAmount").getAsFloat() - i.get("amount").getAsFloat();
            }
            t.add("saleItems", items);
            t.addProperty("totalAmount", total);
            t.addProperty("totalDiscountAmount", discount);
            t.addProperty("currencyCode", "GBP");
            JsonObject qv = new JsonObject();
            qv.add("earned", in.get("qvEarned"));
            qv.add("current", in.get("qvCurrent"));
            qv.add("target", in.get("qvTarget"));
            t.add("qvBase", qv);
            transactions.add(t);
            totalSaved += discount;
        }
        JsonObject out = new JsonObject();
        out.add("transactions", transactions);
        out.addProperty("totalSaved", totalSaved);
        return StandInBackend.Reply.json(out.toString());
    }

    private static String day(int days) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.add(Calendar.DAY_OF_MONTH, days);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(day.getTime());
    }
}
