/*
 * Stand-in backend, loyalty part: the loyalty server's "Name.ws" services under /loyalty/ and the
 * loyalty message functionality. The app posts each service as a url-encoded form (see
 * request2.EncryptedFormRequest): "operation" = Name and, last, "key" = lower-case hex SHA-256 of
 * "Name.ws|" + the fields before it as name=value joined by "&" + "|" + the loyalty key; password
 * fields are AES/GCM under the SHA-256 of the loyalty key (Base64 of 12-byte IV + cipher text).
 * This stand-in checks the signature and decrypts the password fields the same way (a field the
 * app sends as it was typed, as with the AirMiles sign-in, is taken as it is). The loyalty key is
 * the one the app reads at start (res/raw/rawk).
 *
 * Members, catalogue, gifts and links come from data/loyalty.json; balances, transactions, wish
 * lists, passwords and e-mails change in memory as the app posts. Every answer carries
 * "response_status": 0 on success, a negative app.loyalty4.ErrorCodes value on an error.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class LoyaltyRoutes {

    static final String BASE = "/loyalty/";

    // app.loyalty4.ErrorCodes
    static final int OK = 0;
    static final int BAD_SIGNATURE = -10;
    static final int FORGOT_WRONG_DOB = -403;
    static final int FORGOT_WRONG_CARD = -402;
    static final int FORGOT_WRONG_ANSWER = -702;
    static final int INVALID_CARD_ID = -901;
    static final int NO_USER = -902;
    static final int INVALID_PASSWORD = -906;
    static final int INVALID_USER_ID = -909;
    static final int CARD_ALREADY_MIGRATED_SSO = -908;
    static final int SESSION_INVALID = -922;
    static final int OLD_EMAIL_INCORRECT = -611;
    static final int OLD_PASSWORD_INCORRECT = -612;
    static final int NO_VALID_PRODUCT_WITH_CODE = -1312;
    static final int NOT_ENOUGH_POINTS = -1313;

    /** Services whose success the app reads as Void (their callbacks cast the answer to Void). */
    static final java.util.Set<String> VOID_SERVICES = new java.util.HashSet<>(java.util.Arrays.asList(
            "ChangePassLoggedIn", "RedeemGift", "ChangeEmail"));

    /** Members by card id, as loaded from the data file and changed by the app's posts. */
    static final Map<String, JsonObject> MEMBERS = new LinkedHashMap<>();
    /** Cards whose old sign-in the SSO migration check accepted: they may move to a new account. */
    static final java.util.Set<String> MIGRATION_CHECKED = java.util.concurrent.ConcurrentHashMap.newKeySet();
    static JsonObject data;
    private static String key;

    private LoyaltyRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST " + BASE + "GetBaseInfo.ws", r -> call(r, "GetBaseInfo", LoyaltyRoutes::baseInfo));
        b.route("POST " + BASE + "GetCustomerInfo.ws", r -> call(r, "GetCustomerInfo", LoyaltyRoutes::customerInfo));
        b.route("POST " + BASE + "ListCatalogCategories.ws", r -> call(r, "ListCatalogCategories", LoyaltyRoutes::categories));
        b.route("POST " + BASE + "ListCategoryProducts.ws", r -> call(r, "ListCategoryProducts", LoyaltyRoutes::products));
        b.route("POST " + BASE + "RedeemGift.ws", r -> call(r, "RedeemGift", LoyaltyRoutes::redeem));
        b.route("POST " + BASE + "WishList.ws", r -> call(r, "WishList", LoyaltyRoutes::wishList));
        b.route("POST " + BASE + "ChangePassLoggedIn.ws", r -> call(r, "ChangePassLoggedIn", LoyaltyRoutes::changePassword));
        b.route("POST " + BASE + "ChangeEmail.ws", r -> call(r, "ChangeEmail", LoyaltyRoutes::changeEmail));
        b.route("POST " + BASE + "GetNotifications.ws", r -> call(r, "GetNotifications", LoyaltyRoutes::notifications));
        b.route("POST " + BASE + "GetMigrationInfo.ws", r -> call(r, "GetMigrationInfo", f -> migration(f.get("username"), f.get("password"))));
        b.route("POST " + BASE + "ListUserSecurityQuestions.ws", r -> call(r, "ListUserSecurityQuestions", LoyaltyRoutes::securityQuestions));
        b.route("POST " + BASE + "PersonalizeUser.ws", LoyaltyRoutes::personalize);
        b.route("GET /gateway/v2/dynamo/getMarketFunctionality", LoyaltyRoutes::marketFunctionality);
        b.route("GET /cms/shop-offers", LoyaltyRoutes::shopOffersPage);
        b.route("POST /api/sol/v1/customer", LoyaltyRoutes::ssoCustomer);
        b.route("POST /api/sol/v1/sso/migration", LoyaltyRoutes::ssoMigration);
        b.route("POST " + RobbinsRoutes.ROBBINS + "UserLoginHistory", LoyaltyRoutes::loginHistory);
        SmilesRoutes.register(b);
        b.route("GET " + BASE + "pages/personal_data.html", LoyaltyRoutes::personalDataPage);
        b.route("POST " + BASE + "pages/personal_data.html", LoyaltyRoutes::personalDataSave);
        b.route("GET " + BASE + "pages/catalogue.html", LoyaltyRoutes::cataloguePage);
    }

    /** Loyalty logins and refreshes the app reported (GeneralUserId, OnlineStatus, LoyaltyId), in order. */
    static final java.util.List<JsonObject> LOGIN_HISTORY = new java.util.ArrayList<>();

    private static synchronized StandInBackend.Reply loginHistory(StandInBackend.Request r) {
        JsonObject entry = JsonParser.parseString(r.body).getAsJsonObject();
        if (!entry.has("GeneralUserId") || !entry.has("LoyaltyId")) {
            return StandInBackend.Reply.error(400, "GeneralUserId and LoyaltyId are required");
        }
        LOGIN_HISTORY.add(entry);
        return StandInBackend.Reply.json("null");
    }

    /** One service: checks the signature over the posted fields, then answers. */
    private interface Service {
        JsonObject answer(Map<String, String> form) throws IOException;
    }

    private static synchronized StandInBackend.Reply call(StandInBackend.Request r, String name, Service service)
            throws IOException {
        load();
        Map<String, String> form = StandInBackend.parse(r.body);
        JsonObject answer;
        if (!name.equals(form.get("operation")) || !signature(name + ".ws", form).equals(form.get("key"))) {
            answer = status(BAD_SIGNATURE);
        } else {
            answer = service.answer(form);
        }
        if (VOID_SERVICES.contains(name) && answer.get("response_status").getAsInt() == OK) {
            // the app reads these answers as Void: a success carries no content
            return StandInBackend.Reply.json("null");
        }
        return StandInBackend.Reply.json(answer.toString().replace("{backend}", r.backend()));
    }

    // ---- services ----------------------------------------------------------------------------

    private static JsonObject baseInfo(Map<String, String> form) {
        JsonObject answer = data.getAsJsonObject("base_info").deepCopy();
        answer.addProperty("country_code", form.get("country_code"));
        answer.addProperty("language", form.get("language"));
        answer.addProperty("response_status", OK);
        return answer;
    }

    private static JsonObject customerInfo(Map<String, String> form) {
        String username = form.getOrDefault("username", "");
        String cardId = form.getOrDefault("cardid", "");
        if (username.isEmpty() && cardId.isEmpty()) {
            return status(INVALID_USER_ID);
        }
        JsonObject member = username.isEmpty() ? MEMBERS.get(cardId) : byUsername(username);
        if (member == null) {
            return status(username.isEmpty() ? INVALID_CARD_ID : NO_USER);
        }
        if (!passwordMatches(member, form.get("password"))) {
            return status(INVALID_PASSWORD);
        }
        JsonObject answer = status(OK);
        answer.add("login", login(member));
        answer.add("offer_optin_status", member.get("offer_optin_status"));
        answer.add("links", links(member));
        return answer;
    }

    /** The member as the app reads it (SolUser): without password and lists, with balance date and transaction points. */
    private static JsonObject login(JsonObject member) {
        JsonObject login = member.deepCopy();
        login.remove("password");
        login.remove("security_questions");
        login.remove("notifications");
        login.remove("wish_list");
        login.remove("offer_optin_status");
        login.addProperty("balance_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date()));
        login.addProperty("transactions_available", login.getAsJsonArray("transactions").size());
        // what the spendable points (balance less pending) are worth at the data's rate, e.g. 1200 at 0.01: "€ 12,00"
        JsonObject rate = data.getAsJsonObject("points_to_cash");
        double cash = (member.get("point_balance").getAsLong() - member.get("pending_points").getAsLong()) * rate.get("cash_per_point").getAsDouble();
        login.addProperty("points_to_cash_currency", rate.get("currency_sign").getAsString() + " "
                + String.format(Locale.US, "%.2f", cash).replace(".", rate.get("decimal_separator").getAsString()));
        for (JsonElement t : login.getAsJsonArray("transactions")) {
            // a transaction's points: what its products earned or cost (its type gives the sign)
            long points = 0;
            for (JsonElement product : t.getAsJsonObject().getAsJsonArray("product_details")) {
                points += product.getAsJsonObject().get("points").getAsLong();
            }
            t.getAsJsonObject().addProperty("points", Math.abs(points));
        }
        return login;
    }

    /**
     * The Sol customer of an SSO account (app.loyalty3.SsoCustomerRequest): the public API token as
     * "Basic" authorization, the account by "uuid", its member by the card the SSO loyalty page connected.
     */
    private static synchronized StandInBackend.Reply ssoCustomer(StandInBackend.Request r) {
        load();
        SsoRoutes.load();
        if (!SsoRoutes.knownApiToken(r)) {
            return SsoRoutes.unauthorized();
        }
        String uid = SsoRoutes.text(SsoRoutes.body(r), "uuid");
        JsonObject account = null;
        for (JsonObject a : SsoRoutes.ACCOUNTS.values()) {
            if (uid != null && uid.equals(SsoRoutes.text(a, "uid"))) {
                account = a;
            }
        }
        JsonObject loyalty = account == null || !account.has("loyalty") ? null : account.getAsJsonObject("loyalty");
        String card = loyalty == null ? null : SsoRoutes.text(loyalty, "cardId");
        for (JsonObject member : MEMBERS.values()) {
            if (card != null && card.equals(SsoRoutes.text(member, "long_cardid"))) {
                JsonObject customer = login(member);
                customer.add("links", links(member));
                return StandInBackend.Reply.json(customer.toString().replace("{backend}", r.backend()));
            }
        }
        return StandInBackend.Reply.error(404, "no loyalty customer for this account");
    }

    /**
     * An old loyalty account read for its move to the sign-in (app.loyalty3.DradaTixRequest): the
     * public API token as "Basic" authorization, the member by "username" (e-mail or card number)
     * and "password"; a card some SSO account connected already answers -908.
     */
    private static synchronized StandInBackend.Reply ssoMigration(StandInBackend.Request r) {
        load();
        SsoRoutes.load();
        if (!SsoRoutes.knownApiToken(r)) {
            return SsoRoutes.unauthorized();
        }
        JsonObject in = SsoRoutes.body(r);
        return StandInBackend.Reply.json(migration(SsoRoutes.text(in, "username"), SsoRoutes.text(in, "password")).toString());
    }

    /** The old member of a username (e-mail or card number) and password, as the move to the sign-in reads it (MigrationWrapper). */
    private static JsonObject migration(String username, String password) {
        JsonObject member = username == null || username.isEmpty() ? null : byUsername(username.replace(" ", ""));
        if (member == null) {
            return status(username == null || username.isEmpty() ? INVALID_USER_ID : NO_USER);
        }
        if (!passwordMatches(member, password)) {
            return status(INVALID_PASSWORD);
        }
        String card = member.get("long_cardid").getAsString();
        for (JsonObject a : SsoRoutes.ACCOUNTS.values()) {
            if (a.has("loyalty") && card.equals(SsoRoutes.text(a.getAsJsonObject("loyalty"), "cardId"))) {
                return status(CARD_ALREADY_MIGRATED_SSO);
            }
        }
        MIGRATION_CHECKED.add(card);
        JsonObject answer = status(OK);
        answer.addProperty("card_id", card);
        answer.addProperty("dob", member.get("dob").getAsString());
        boolean optIn = member.get("offer_optin_status").getAsInt() == 1;
        answer.addProperty("general_marketing", optIn);
        answer.addProperty("personal_marketing", optIn);
        JsonObject fields = new JsonObject();
        fields.add("firstName", member.get("first_name"));
        fields.add("lastName", member.get("family_name"));
        fields.add("email", member.get("email"));
        answer.add("fields", fields);
        return answer;
    }

    private static JsonObject categories(Map<String, String> form) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement p : data.getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("catid").equals(category.get("catid"))) {
                    count++;
                }
            }
            category.addProperty("numreditems", String.valueOf(count));
            list.add(category);
        }
        JsonObject answer = status(OK);
        answer.add("list", list);
        return answer;
    }

    private static JsonObject products(Map<String, String> form) {
        String catId = form.getOrDefault("catid", "");
        JsonObject member = MEMBERS.get(form.getOrDefault("cardid", ""));
        if (member != null && !passwordMatches(member, form.get("password"))) {
            return status(INVALID_PASSWORD);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (catId.isEmpty() || catId.equals(product.get("catid").getAsString())) {
                list.add(withWish(product, member));
            }
        }
        JsonObject answer = status(OK);
        answer.add("list", list);
        return answer;
    }

    /** Spends the member's points on one product; the redemption shows in the transactions. */
    private static JsonObject redeem(Map<String, String> form) {
        JsonObject member = MEMBERS.get(form.getOrDefault("cardid", ""));
        if (member == null) {
            return status(INVALID_CARD_ID);
        }
        if (!passwordMatches(member, form.get("password"))) {
            return status(INVALID_PASSWORD);
        }
        JsonObject product = product(form.get("code"));
        if (product == null || !product.get("redeem").getAsBoolean()) {
            return status(NO_VALID_PRODUCT_WITH_CODE);
        }
        int quantity = Integer.parseInt(form.getOrDefault("quantity", "1"));
        long cost = product.get("points").getAsLong() * quantity;
        long balance = member.get("point_balance").getAsLong();
        if (balance - member.get("pending_points").getAsLong() < cost) {
            return status(NOT_ENOUGH_POINTS);
        }
        member.addProperty("point_balance", balance - cost);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("station_name", product.get("name").getAsString());
        transaction.addProperty("transaction_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date()));
        transaction.addProperty("type", 1);
        transaction.addProperty("total_discount_save", 0.0);
        transaction.addProperty("total_invoicable_amount", 0.0);
        JsonArray details = new JsonArray();
        JsonObject detail = new JsonObject();
        detail.addProperty("name", product.get("name").getAsString());
        detail.addProperty("quantity", quantity);
        detail.addProperty("points", -cost);
        details.add(detail);
        transaction.add("product_details", details);
        JsonArray transactions = new JsonArray();
        transactions.add(transaction);
        transactions.addAll(member.getAsJsonArray("transactions"));
        member.add("transactions", transactions);
        JsonObject answer = status(OK);
        answer.addProperty("transaction_id", "R-" + transactions.size());
        answer.addProperty("point_balance", balance - cost);
        return answer;
    }

    private static JsonObject wishList(Map<String, String> form) {
        JsonObject member = MEMBERS.get(form.getOrDefault("cardid", ""));
        if (member == null) {
            return status(INVALID_CARD_ID);
        }
        if (!passwordMatches(member, form.get("password"))) {
            return status(INVALID_PASSWORD);
        }
        JsonArray wishes = member.getAsJsonArray("wish_list");
        String action = form.getOrDefault("actionid", "get");
        String item = form.getOrDefault("itemid", "");
        if ("add".equals(action) || "delete".equals(action) || "remove".equals(action)) {
            if (product(item) == null) {
                return status(NO_VALID_PRODUCT_WITH_CODE);
            }
            JsonArray kept = new JsonArray();
            for (JsonElement e : wishes) {
                if (!e.getAsString().equals(item)) {
                    kept.add(e);
                }
            }
            if ("add".equals(action)) {
                kept.add(item);
            }
            member.add("wish_list", kept);
            wishes = kept;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : wishes) {
            JsonObject product = product(e.getAsString());
            if (product != null) {
                list.add(withWish(product, member));
            }
        }
        JsonObject answer = status(OK);
        answer.add("list", list);
        return answer;
    }

    private static JsonObject changePassword(Map<String, String> form) {
        JsonObject member = MEMBERS.get(form.getOrDefault("cardid", ""));
        if (member == null) {
            return status(INVALID_CARD_ID);
        }
        if (!passwordMatches(member, form.get("old_password"))) {
            return status(OLD_PASSWORD_INCORRECT);
        }
        String newPassword = plain(form.get("new_password"));
        if (newPassword == null || newPassword.isEmpty()) {
            return status(INVALID_PASSWORD);
        }
        member.addProperty("password", newPassword);
        return status(OK);
    }

    private static JsonObject changeEmail(Map<String, String> form) {
        JsonObject member = MEMBERS.get(form.getOrDefault("cardid", ""));
        if (member == null) {
            return status(INVALID_CARD_ID);
        }
        if (!passwordMatches(member, form.get("password"))) {
            return status(INVALID_PASSWORD);
        }
        String email = form.getOrDefault("email", "").trim();
        if (!email.contains("@") || email.equalsIgnoreCase(member.get("email").getAsString())) {
            return status(OLD_EMAIL_INCORRECT);
        }
        member.addProperty("email", email);
        member.addProperty("username", email);
        JsonObject answer = status(OK);
        answer.addProperty("email", email);
        return answer;
    }

    private static JsonObject notifications(Map<String, String> form) {
        JsonObject member = MEMBERS.get(form.getOrDefault("cardid", ""));
        if (member == null) {
            return status(INVALID_CARD_ID);
        }
        if (!passwordMatches(member, form.get("password"))) {
            return status(INVALID_PASSWORD);
        }
        JsonObject answer = status(OK);
        answer.add("qid", member.get("notifications"));
        return answer;
    }

    /** The forgot-password step: the member's questions, for a card number and date of birth. */
    private static JsonObject securityQuestions(Map<String, String> form) {
        JsonObject member = MEMBERS.get(form.getOrDefault("cardid", ""));
        if (member == null) {
            member = byUsername(form.getOrDefault("cardid", ""));
        }
        if (member == null) {
            return status(FORGOT_WRONG_CARD);
        }
        if (!member.get("dob").getAsString().equals(form.get("dob"))) {
            return status(FORGOT_WRONG_DOB);
        }
        JsonArray questions = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("security_questions")) {
            JsonObject q = new JsonObject();
            q.add("id", e.getAsJsonObject().get("id"));
            q.add("question", e.getAsJsonObject().get("question"));
            questions.add(q);
        }
        JsonObject answer = status(OK);
        answer.addProperty("nr_of_questions", questions.size());
        answer.add("questions", questions);
        return answer;
    }

    /** The forgot-password answer (a JSON body): right answers set the new password. */
    private static synchronized StandInBackend.Reply personalize(StandInBackend.Request r) {
        load();
        JsonObject body = r.body.trim().startsWith("{") ? JsonParser.parseString(r.body).getAsJsonObject() : new JsonObject();
        // the app sends the card number as "token" (PersonalizeUserData)
        String cardId = body.has("cardid") ? body.get("cardid").getAsString() : body.has("token") ? body.get("token").getAsString() : "";
        JsonObject member = MEMBERS.get(cardId);
        if (member == null) {
            member = byUsername(cardId);
        }
        if (member == null) {
            return StandInBackend.Reply.json(status(FORGOT_WRONG_CARD).toString());
        }
        String given = new Gson().toJson(body).toLowerCase(Locale.ROOT);
        for (JsonElement e : member.getAsJsonArray("security_questions")) {
            String answer = e.getAsJsonObject().get("answer").getAsString().toLowerCase(Locale.ROOT);
            if (!given.contains("\"" + answer + "\"")) {
                return StandInBackend.Reply.json(status(FORGOT_WRONG_ANSWER).toString());
            }
        }
        // the app reads this answer as Void: a success carries no content
        return StandInBackend.Reply.json("null");
    }

    /** The CMS functionality the app asks for; the loyalty messages and the market's shop offers are this part's, others are empty. */
    private static synchronized StandInBackend.Reply marketFunctionality(StandInBackend.Request r) {
        load();
        JsonObject answer = new JsonObject();
        if ("loyalty_message".equals(r.param("functionality"))) {
            // the messages' dates are kept as days from today
            JsonArray messages = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("loyalty_messages")) {
                JsonObject message = e.getAsJsonObject().deepCopy();
                message.addProperty("start_date", daysFromToday(message.remove("start_day").getAsInt()));
                message.addProperty("expiration_date", daysFromToday(message.remove("end_day").getAsInt()));
                messages.add(message);
            }
            answer.add("loyalty_message", messages);
        } else if ("go_plus_partners".equals(r.param("functionality"))) {
            answer.add("go_plus_partners", LionRoutes.partners());
        } else if ("shop_offers_v2_list".equals(r.param("functionality"))) {
            answer.add("shop_offers_v2_list", shopOffersV2(r.param("lang")));
        }
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        return StandInBackend.Reply.json(answer.toString().replace("{backend}", r.backend()));
    }

    /** The loyalty web pages ({backend} addresses), the personal details page's for this member's card. */
    private static JsonArray links(JsonObject member) {
        JsonArray links = data.getAsJsonArray("links").deepCopy();
        for (JsonElement link : links) {
            if ("personal_data".equals(link.getAsJsonObject().get("rel").getAsString())) {
                link.getAsJsonObject().addProperty("href", link.getAsJsonObject().get("href").getAsString() + "?cardid=" + member.get("cardid").getAsString());
            }
        }
        return links;
    }

    /** The personal details page of the card in "cardid": the member's names, to change and send. */
    private static synchronized StandInBackend.Reply personalDataPage(StandInBackend.Request r) {
        load();
        JsonObject member = MEMBERS.get(String.valueOf(r.param("cardid")));
        if (member == null) {
            return StandInBackend.Reply.error(404, "no card " + r.param("cardid"));
        }
        return personalDataForm(member, null);
    }

    /** The personal details form with the member's names, under the message when there is one. */
    private static StandInBackend.Reply personalDataForm(JsonObject member, String message) {
        return page((message != null ? "<p id='message' class='error'>" + SsoRoutes.escape(message) + "</p>" : "") + "<h1>Personal details</h1><form method='post' action='" + BASE + "pages/personal_data.html'>"
                + "<input type='hidden' name='cardid' value='" + SsoRoutes.escape(member.get("cardid").getAsString()) + "'>"
                + "<input id='first_name' name='first_name' value='" + SsoRoutes.escape(member.get("first_name").getAsString()) + "'>"
                + "<input id='family_name' name='family_name' value='" + SsoRoutes.escape(member.get("family_name").getAsString()) + "'>"
                + "<button id='send' type='submit'>Send</button></form>");
    }

    /**
     * Stores the names sent for the card, then sends the browser to the page's address with ?status=OK;
     * an empty first name gets the page again with its message.
     */
    private static synchronized StandInBackend.Reply personalDataSave(StandInBackend.Request r) {
        load();
        JsonObject member = MEMBERS.get(String.valueOf(r.param("cardid")));
        if (member == null) {
            return StandInBackend.Reply.error(400, "a card is required");
        }
        if (r.param("first_name") == null || r.param("first_name").trim().isEmpty()) {
            return personalDataForm(member, "Please enter your first name.");
        }
        member.addProperty("first_name", r.param("first_name").trim());
        if (r.param("family_name") != null) {
            member.addProperty("family_name", r.param("family_name").trim());
        }
        return SsoRoutes.redirect(r.backend() + BASE + "pages/personal_data.html?status=OK");
    }

    /** The gift catalogue page: the catalogue's products with their points. */
    private static synchronized StandInBackend.Reply cataloguePage(StandInBackend.Request r) {
        load();
        StringBuilder items = new StringBuilder("<h1>Gift catalogue</h1><ul>");
        for (JsonElement e : data.getAsJsonArray("products")) {
            items.append("<li>").append(SsoRoutes.escape(e.getAsJsonObject().get("name").getAsString())).append(": ")
                    .append(e.getAsJsonObject().get("points").getAsString()).append(" points</li>");
        }
        return page(items.append("</ul>").toString());
    }

    /** A plain web page. */
    static StandInBackend.Reply page(String body) {
        return new StandInBackend.Reply(200, "text/html; charset=utf-8",
                "<!doctype html><html><head><meta name='viewport' content='width=device-width'></head><body>" + body + "</body></html>");
    }

    /** The shop offers of the market with this ISO code (data: shop_offers_v2_list by country), dated from today (UTC). */
    private static JsonArray shopOffersV2(String isoCode) {
        JsonObject market = StartRoutes.market(isoCode);
        JsonObject byCountry = data.getAsJsonObject("shop_offers_v2_list");
        JsonArray offers = new JsonArray();
        if (market != null && byCountry.has(market.get("country_code").getAsString())) {
            for (JsonElement e : byCountry.getAsJsonArray(market.get("country_code").getAsString())) {
                JsonObject offer = e.getAsJsonObject().deepCopy();
                offer.addProperty("start_date", java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(offer.remove("start_day").getAsInt()) + " 00:00");
                offer.addProperty("end_date", java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(offer.remove("end_day").getAsInt()) + " 00:00");
                offers.add(offer);
            }
        }
        return offers;
    }

    /** The offers hub's HTML tab: a page of the shop offers of the market with this ISO code ("lang"). */
    private static synchronized StandInBackend.Reply shopOffersPage(StandInBackend.Request r) {
        load();
        StringBuilder html = new StringBuilder("<html><body><h1>Shop offers</h1><ul>");
        for (JsonElement e : shopOffersV2(r.param("lang"))) {
            html.append("<li>").append(e.getAsJsonObject().get("title").getAsString()).append(" (until ")
                    .append(e.getAsJsonObject().get("end_date").getAsString(), 0, 10).append(")</li>");
        }
        return new StandInBackend.Reply(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString());
    }

    // ---- helpers -----------------------------------------------------------------------------

    static synchronized void load() {
        if (data != null) {
            return;
        }
        data = JsonParser.parseString(StandInBackend.data("loyalty.json")).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject().deepCopy();
            MEMBERS.put(member.get("cardid").getAsString(), member);
        }
        try {
            key = new String(Files.readAllBytes(Paths.get("src", "main", "res", "raw", "rawk.txt")), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            key = "";
        }
    }

    private static String daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd-MM-yyyy 00:00:00", Locale.US).format(day.getTime());
    }

    private static JsonObject status(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("response_status", code);
        answer.addProperty("version", "1.19");
        return answer;
    }

    static JsonObject byUsername(String username) {
        for (JsonObject member : MEMBERS.values()) {
            if (username.equalsIgnoreCase(member.get("username").getAsString())
                    || username.equals(member.get("long_cardid").getAsString())
                    || username.equals(member.get("cardid").getAsString())) {
                return member;
            }
        }
        return null;
    }

    private static JsonObject product(String code) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.get("code").getAsString().equals(code) || product.get("id").getAsString().equals(code)) {
                return product;
            }
        }
        return null;
    }

    private static JsonObject withWish(JsonObject product, JsonObject member) {
        JsonObject copy = product.deepCopy();
        boolean wished = false;
        if (member != null) {
            for (JsonElement e : member.getAsJsonArray("wish_list")) {
                wished |= e.getAsString().equals(product.get("id").getAsString());
            }
        }
        copy.addProperty("isInWishList", wished);
        return copy;
    }

    private static boolean passwordMatches(JsonObject member, String field) {
        String given = plain(field);
        return given != null && given.equals(member.get("password").getAsString());
    }

    /** A password field as sent: decrypted when it is the app's cipher text, else as it is. */
    static String plain(String field) {
        if (field == null || field.isEmpty()) {
            return null;
        }
        try {
            byte[] in = Base64.getDecoder().decode(field.trim());
            if (in.length > 12 + 16) {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, in, 0, 12));
                return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // not cipher text: the field was sent as typed
        }
        return field;
    }

    /** The signature the app computes: SHA-256 hex of "Name.ws|fields|key", over the fields before "key". */
    static String signature(String service, Map<String, String> form) {
        StringBuilder text = new StringBuilder(service).append('|');
        boolean first = true;
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (entry.getKey().equals("key")) {
                break;
            }
            if (!first) {
                text.append('&');
            }
            first = false;
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append('|').append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
