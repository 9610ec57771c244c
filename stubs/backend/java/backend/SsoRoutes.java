/*
 * Stand-in backend, sign-in and account part: the SSO server the app signs in with. Sign-in is a
 * stand-in only: it signs in the accounts held in data/sso_accounts.json (or created by
 * registration), refuses a wrong password, and hands out access and refresh tokens that the app
 * then sends (X-SSO-Authorization: Bearer ...). Access tokens expire after the lifetime set in the
 * data file; an expired or unknown token gets HTTP 401, after which the app refreshes through its
 * own refresh call (/api/v2/auth/token/refresh). Every route answers both under "/api/..." and
 * "/sso/api/...", since the app builds SSO URLs from both bases. The sign-in pages the app opens in
 * its web view (/sso/widget/...) are plain HTML forms; on success they send the browser to
 * sso://sda_login?accessCode=... (or sda_signup), which the app exchanges for the account.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SsoRoutes {

    /** Accounts by lower-cased e-mail; each holds "email", "password", "uid" and the account sections. */
    static final Map<String, JsonObject> ACCOUNTS = new ConcurrentHashMap<>();
    /** Public API tokens handed out by /api/auth/token. */
    static final Map<String, Long> API_TOKENS = new ConcurrentHashMap<>();
    /** Auth codes for the widget pages. */
    static final Map<String, Long> AUTH_CODES = new ConcurrentHashMap<>();
    /** One-time access codes: code to e-mail. */
    static final Map<String, String> ACCESS_CODES = new ConcurrentHashMap<>();
    /** Access tokens: token to e-mail, and when each expires. */
    static final Map<String, String> ACCESS_TOKENS = new ConcurrentHashMap<>();
    static final Map<String, Long> ACCESS_EXPIRY = new ConcurrentHashMap<>();
    /** Refresh tokens: token to e-mail. */
    static final Map<String, String> REFRESH_TOKENS = new ConcurrentHashMap<>();
    /** The access code each profile page was opened with, by the page's auth code (forms sent with the auth code alone). */
    static final Map<String, String> PROFILE_PAGES = new ConcurrentHashMap<>();
    /** The last auth code each public API token was given: the access code asked for next belongs to its page. */
    static final Map<String, String> AUTH_BY_API_TOKEN = new ConcurrentHashMap<>();
    /** The account each security update (migration) page was opened with ("user"), by the page's auth code. */
    static final Map<String, JsonObject> MIGRATION_PAGES = new ConcurrentHashMap<>();
    /** The device (its "udid" in the page's address) each sign-in page was opened on, by the page's auth code. */
    static final Map<String, String> SIGN_IN_DEVICES = new ConcurrentHashMap<>();

    static volatile long accessLifetimeMillis = 600_000L;
    private static volatile boolean loaded;

    private SsoRoutes() {
    }

    static void register(StandInBackend b) {
        for (String base : new String[]{"", "/sso"}) {
            b.route("POST " + base + "/api/auth/token", SsoRoutes::publicToken);
            b.route("GET " + base + "/api/auth/authCode", SsoRoutes::authCode);
            b.route("POST " + base + "/api/auth/accessCode", SsoRoutes::accessCode);
            b.route("POST " + base + "/api/v2/auth/exchangeAccessCode", SsoRoutes::exchangeAccessCode);
            b.route("POST " + base + "/api/v2/auth/token/refresh", SsoRoutes::refresh);
            b.route("GET " + base + "/api/user", SsoRoutes::user);
            b.route("PUT " + base + "/api/user/profile", SsoRoutes::putProfile);
            b.route("PATCH " + base + "/api/consents", SsoRoutes::patchConsents);
            b.route("POST " + base + "/api/consents", SsoRoutes::patchConsents);
            // the v2 calls' answers are read as no content
            b.route("PATCH " + base + "/api/v2/consents", r -> noContent(patchConsents(r)));
            b.route("POST " + base + "/api/v2/loyalty/add", SsoRoutes::addLoyalty);
            b.route("POST " + base + "/api/payments", r -> putSection(r, "payments"));
            b.route("POST " + base + "/api/drive", SsoRoutes::postDrive);
            b.route("POST " + base + "/api/user/logout", SsoRoutes::logout);
            b.route("DELETE " + base + "/api/user", SsoRoutes::deleteAccount);
        }
        b.route("GET /sso/widget", SsoRoutes::widgetPage);
        b.route("POST /sso/widget/login", SsoRoutes::widgetLogin);
        b.route("POST /sso/widget/register", SsoRoutes::widgetRegister);
        b.route("POST /sso/widget/profile", SsoRoutes::widgetProfile);
        b.route("POST /sso/widget/loyalty", SsoRoutes::widgetLoyalty);
        b.route("POST /sso/widget/goplus", SsoRoutes::widgetGoPlus);
        b.route("POST /sso/widget/delete", SsoRoutes::widgetDelete);
        b.route("POST /sso/widget/securityUpdatePassword", SsoRoutes::widgetMigrate);
        b.route("POST /sso/widget/logout", r -> redirect("sso://logout"));
    }

    // ---- accounts -------------------------------------------------------------------------

    static synchronized void load() {
        if (loaded) {
            return;
        }
        JsonObject data = JsonParser.parseString(StandInBackend.data("sso_accounts.json")).getAsJsonObject();
        if (data.has("accessTokenLifetimeSeconds")) {
            accessLifetimeMillis = data.get("accessTokenLifetimeSeconds").getAsLong() * 1000L;
        }
        // a run may shorten it (-Dsso.accessTokenLifetimeSeconds=N) to see tokens expire and refresh
        if (System.getProperty("sso.accessTokenLifetimeSeconds") != null) {
            accessLifetimeMillis = Long.parseLong(System.getProperty("sso.accessTokenLifetimeSeconds")) * 1000L;
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject().deepCopy();
            ACCOUNTS.put(account.get("email").getAsString().toLowerCase(), account);
        }
        loaded = true;
    }

    static JsonObject account(String email) {
        load();
        return email == null ? null : ACCOUNTS.get(email.toLowerCase());
    }

    /** The account a request's bearer token belongs to, or null when the token is unknown or expired. */
    static JsonObject bearerAccount(StandInBackend.Request r) {
        String header = r.headers.get("x-sso-authorization");
        // the v2 consents and loyalty calls send it as "Authorization: Bearer ..."
        header = header == null ? r.headers.get("authorization") : header;
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String token = header.substring("Bearer ".length()).trim();
        String email = ACCESS_TOKENS.get(token);
        Long expiry = ACCESS_EXPIRY.get(token);
        if (email == null || expiry == null || System.currentTimeMillis() > expiry) {
            return null;
        }
        return account(email);
    }

    /** The account an access token belongs to, or null when the token is unknown or expired. */
    static JsonObject tokenAccount(String token) {
        String email = ACCESS_TOKENS.get(token);
        Long expiry = ACCESS_EXPIRY.get(token);
        if (email == null || expiry == null || System.currentTimeMillis() > expiry) {
            return null;
        }
        return account(email);
    }

    static boolean knownApiToken(StandInBackend.Request r) {
        String header = r.headers.get("authorization");
        return header != null && header.startsWith("Basic ")
                && API_TOKENS.containsKey(header.substring("Basic ".length()).trim());
    }

    /** A fresh token pair for the account, stored so later calls can be checked. */
    static JsonObject issueTokens(JsonObject account) {
        String email = account.get("email").getAsString().toLowerCase();
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        ACCESS_TOKENS.put(access, email);
        ACCESS_EXPIRY.put(access, System.currentTimeMillis() + accessLifetimeMillis);
        REFRESH_TOKENS.put(refresh, email);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("refreshToken", refresh);
        return tokens;
    }

    /** The account as the app reads it (SsoAccount): sections, uid and tokens, without the password. */
    static JsonObject accountJson(JsonObject account, JsonObject tokens) {
        JsonObject out = new JsonObject();
        out.addProperty("uid", account.get("uid").getAsString());
        if (tokens != null) {
            out.addProperty("accessToken", tokens.get("accessToken").getAsString());
            out.addProperty("refreshToken", tokens.get("refreshToken").getAsString());
        }
        JsonObject profile = account.has("profile") ? account.getAsJsonObject("profile").deepCopy() : new JsonObject();
        profile.addProperty("emailAddress", account.get("email").getAsString());
        out.add("profile", profile);
        for (String section : new String[]{"market", "drive", "loyalty", "payments", "consents", "myGarage", "lion", "goPlus", "partners"}) {
            if (account.has(section)) {
                out.add(section, account.get(section).deepCopy());
            }
        }
        // the account always has its loyalty service's section, activated or not
        if (!out.has("loyalty")) {
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("activated", false);
            out.add("loyalty", loyalty);
        }
        // and its My Garage section, which the garage's activation writes to
        if (!out.has("myGarage")) {
            JsonObject myGarage = new JsonObject();
            myGarage.addProperty("activated", false);
            out.add("myGarage", myGarage);
        }
        // and its Drive section, where the drive set-up writes the display name and driver type
        if (!out.has("drive")) {
            JsonObject drive = new JsonObject();
            drive.addProperty("activated", false);
            out.add("drive", drive);
        }
        // and its payments section, which connecting mobile payments writes to
        if (!out.has("payments")) {
            JsonObject payments = new JsonObject();
            payments.addProperty("activated", false);
            out.add("payments", payments);
        }
        return out;
    }

    static StandInBackend.Reply unauthorized() {
        return new StandInBackend.Reply(401, "application/json; charset=utf-8",
                "{\"status\":\"error\",\"code\":401,\"message\":\"unknown_access_token\"}");
    }

    static StandInBackend.Reply badRequest(String message) {
        return new StandInBackend.Reply(400, "application/json; charset=utf-8",
                "{\"status\":\"error\",\"code\":400,\"errorCode\":400,\"message\":\"" + message + "\"}");
    }

    static JsonObject body(StandInBackend.Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    // ---- API ------------------------------------------------------------------------------

    static StandInBackend.Reply publicToken(StandInBackend.Request r) {
        String digest = text(body(r), "digest");
        if (digest == null || digest.isEmpty()) {
            return badRequest("missing digest");
        }
        String token = Base64.getEncoder().encodeToString(("api:" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        API_TOKENS.put(token, System.currentTimeMillis());
        JsonObject out = new JsonObject();
        out.addProperty("api_token", token);
        out.addProperty("status", "ok");
        return StandInBackend.Reply.json(out.toString());
    }

    static StandInBackend.Reply authCode(StandInBackend.Request r) {
        if (!knownApiToken(r)) {
            return unauthorized();
        }
        String code = "ac-" + UUID.randomUUID();
        AUTH_CODES.put(code, System.currentTimeMillis());
        AUTH_BY_API_TOKEN.put(r.headers.get("authorization"), code);
        JsonObject out = new JsonObject();
        out.addProperty("authCode", code);
        out.addProperty("expiresIn", 300);
        return StandInBackend.Reply.json(out.toString());
    }

    static StandInBackend.Reply accessCode(StandInBackend.Request r) {
        // The app sends the account's access token in the body ({"accessToken": ...}) with the
        // public API token as Basic credentials; a bearer header is taken as well.
        String token = text(body(r), "accessToken");
        JsonObject account = token != null && knownApiToken(r) ? tokenAccount(token) : bearerAccount(r);
        if (account == null) {
            return unauthorized();
        }
        String code = "xc-" + UUID.randomUUID();
        ACCESS_CODES.put(code, account.get("email").getAsString().toLowerCase());
        if (r.headers.get("authorization") != null && AUTH_BY_API_TOKEN.containsKey(r.headers.get("authorization"))) {
            PROFILE_PAGES.put(AUTH_BY_API_TOKEN.get(r.headers.get("authorization")), code);
        }
        JsonObject out = new JsonObject();
        out.addProperty("accessCode", code);
        out.addProperty("expiresIn", 300);
        return StandInBackend.Reply.json(out.toString());
    }

    static StandInBackend.Reply exchangeAccessCode(StandInBackend.Request r) {
        if (!knownApiToken(r)) {
            return unauthorized();
        }
        String code = text(body(r), "accessCode");
        String email = code == null ? null : ACCESS_CODES.remove(code);
        JsonObject account = account(email);
        if (account == null) {
            return badRequest("invalid_access_code");
        }
        return StandInBackend.Reply.json(accountJson(account, issueTokens(account)).toString());
    }

    static StandInBackend.Reply refresh(StandInBackend.Request r) {
        String refreshToken = text(body(r), "refreshToken");
        String email = refreshToken == null ? null : REFRESH_TOKENS.remove(refreshToken);
        JsonObject account = account(email);
        if (account == null) {
            // The app reads error bodies on 200 answers; code 400 there makes it clear the session.
            return StandInBackend.Reply.json("{\"status\":\"error\",\"code\":400,\"message\":\"invalid_refresh_token\"}");
        }
        return StandInBackend.Reply.json(issueTokens(account).toString());
    }

    static StandInBackend.Reply user(StandInBackend.Request r) {
        JsonObject account = bearerAccount(r);
        if (account == null) {
            return unauthorized();
        }
        String header = r.headers.get("x-sso-authorization");
        String access = header.substring("Bearer ".length()).trim();
        JsonObject out = accountJson(account, null);
        out.addProperty("accessToken", access);
        return StandInBackend.Reply.json(out.toString());
    }

    static StandInBackend.Reply putProfile(StandInBackend.Request r) {
        JsonObject account = bearerAccount(r);
        if (account == null) {
            return unauthorized();
        }
        JsonObject profile = body(r).getAsJsonObject("profile");
        if (profile == null) {
            return badRequest("missing profile");
        }
        synchronized (account) {
            JsonObject stored = account.has("profile") ? account.getAsJsonObject("profile") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : profile.entrySet()) {
                if (!"emailAddress".equals(e.getKey())) {
                    stored.add(e.getKey(), e.getValue());
                }
            }
            account.add("profile", stored);
        }
        return StandInBackend.Reply.json("{\"status\":\"ok\"}");
    }

    static StandInBackend.Reply patchConsents(StandInBackend.Request r) {
        JsonObject account = bearerAccount(r);
        if (account == null) {
            return unauthorized();
        }
        JsonObject consents = body(r).getAsJsonObject("consents");
        if (consents == null) {
            return badRequest("missing consents");
        }
        synchronized (account) {
            JsonObject stored = account.has("consents") ? account.getAsJsonObject("consents") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : consents.entrySet()) {
                stored.add(e.getKey(), e.getValue());
            }
            account.add("consents", stored);
            return StandInBackend.Reply.json(stored.toString());
        }
    }

    /** The card posted by the consents screen of a card's move ({"loyalty":{"cardId":...}}) becomes the account's loyalty card. */
    static StandInBackend.Reply addLoyalty(StandInBackend.Request r) {
        JsonObject account = bearerAccount(r);
        if (account == null) {
            return unauthorized();
        }
        JsonObject loyalty = body(r).getAsJsonObject("loyalty");
        if (loyalty == null || text(loyalty, "cardId") == null) {
            return badRequest("missing loyalty");
        }
        synchronized (account) {
            account.add("loyalty", loyaltySection(text(loyalty, "cardId"), "MIGRATE"));
        }
        return noContent(StandInBackend.Reply.json("{}"));
    }

    static StandInBackend.Reply noContent(StandInBackend.Reply reply) {
        return reply.status == 200 ? new StandInBackend.Reply(204, "application/json; charset=utf-8", "") : reply;
    }

    static StandInBackend.Reply putSection(StandInBackend.Request r, String section) {
        // the payments call carries its access token in the body, under the API token's Basic credentials
        JsonObject account = bearerAccount(r) != null ? bearerAccount(r)
                : knownApiToken(r) ? tokenAccount(text(body(r), "accessToken")) : null;
        if (account == null) {
            return unauthorized();
        }
        JsonObject value = body(r).getAsJsonObject(section);
        if (value == null) {
            return badRequest("missing " + section);
        }
        synchronized (account) {
            account.add(section, value);
        }
        // the app reads no answer (Void): an empty one
        return new StandInBackend.Reply(204, "application/json; charset=utf-8", "");
    }

    static StandInBackend.Reply postDrive(StandInBackend.Request r) {
        JsonObject account = bearerAccount(r);
        if (account == null) {
            return unauthorized();
        }
        JsonObject in = body(r);
        synchronized (account) {
            if (in.has("drive")) {
                account.add("drive", in.get("drive"));
            }
            if (in.has("mygarage")) {
                account.add("myGarage", in.get("mygarage"));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("stat", "ok");
        out.addProperty("message", "drive set up for " + account.get("email").getAsString());
        out.add("fields", new JsonObject());
        return StandInBackend.Reply.json(out.toString());
    }

    static StandInBackend.Reply logout(StandInBackend.Request r) {
        String header = r.headers.get("x-sso-authorization");
        if (header != null && header.startsWith("Bearer ")) {
            String token = header.substring("Bearer ".length()).trim();
            ACCESS_TOKENS.remove(token);
            ACCESS_EXPIRY.remove(token);
        }
        return StandInBackend.Reply.json("{\"status\":\"ok\"}");
    }

    static StandInBackend.Reply deleteAccount(StandInBackend.Request r) {
        JsonObject account = bearerAccount(r);
        if (account == null) {
            return unauthorized();
        }
        String email = account.get("email").getAsString().toLowerCase();
        ACCOUNTS.remove(email);
        ACCESS_TOKENS.values().removeIf(email::equals);
        REFRESH_TOKENS.values().removeIf(email::equals);
        return StandInBackend.Reply.json("{\"status\":\"ok\"}");
    }

    // ---- sign-in pages --------------------------------------------------------------------

    static StandInBackend.Reply widgetPage(StandInBackend.Request r) {
        String path = r.path.substring("/sso/widget".length());
        String accessCode = r.query.get("accessCode");
        if (accessCode != null && (path.startsWith("/profile") || path.startsWith("/deleteaccount"))) {
            String email = ACCESS_CODES.get(accessCode);
            JsonObject account = account(email);
            if (account == null) {
                return redirect("sso://error?reason=unknown_access_token");
            }
            if (r.query.get("authCode") != null) {
                PROFILE_PAGES.put(r.query.get("authCode"), accessCode);
            }
            return profilePage(accessCode, account, null, null);
        }
        // the loyalty set-up pages (set up, attach an old card, welcome: a card and its password) and
        // the Go+ consent page (agreeing writes the account's goPlus section)
        boolean goPlus = path.startsWith("/setupGoplusComms");
        if (accessCode != null && (goPlus || path.startsWith("/loyalty") || path.startsWith("/attachLoyalty") || path.startsWith("/welcomeLoyalty"))) {
            if (account(ACCESS_CODES.get(accessCode)) == null) {
                return redirect("sso://error?reason=unknown_access_token");
            }
            if (r.query.get("authCode") != null) {
                PROFILE_PAGES.put(r.query.get("authCode"), accessCode);
            }
            return goPlus ? goPlusForm(null) : loyaltyForm(null);
        }
        // the security update page: the old loyalty account the app merged ("user") moves to a new account
        if (path.startsWith("/securityUpdatePassword") && r.query.get("user") != null && r.query.get("authCode") != null) {
            JsonObject user;
            try {
                user = JsonParser.parseString(r.query.get("user")).getAsJsonObject();
            } catch (RuntimeException e) {
                return redirect("sso://error?reason=invalid_user");
            }
            MIGRATION_PAGES.put(r.query.get("authCode"), user);
            return migrationForm(user, null);
        }
        if (r.query.get("authCode") != null && r.query.get("udid") != null) {
            SIGN_IN_DEVICES.put(r.query.get("authCode"), r.query.get("udid"));
        }
        return loginForm(r.query.get("authCode"), r.query.get("email"), null);
    }

    static JsonObject section(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static StandInBackend.Reply migrationForm(JsonObject user, String message) {
        JsonObject loyalty = section(user, "loyalty");
        return html((message != null ? "<p id='message' class='error'>" + escape(message) + "</p>" : "")
                + "<h1>Security update</h1><p>Loyalty card " + escape(text(loyalty, "cardId")) + "</p>"
                + "<form method='post' action='/sso/widget/securityUpdatePassword'>"
                + "<input id='email' name='email' type='email' value='" + escape(text(section(loyalty, "fields"), "email")) + "'>"
                + "<input id='password' name='password' type='password'>"
                + "<button id='migrate' type='submit'>Create account</button></form>");
    }

    /**
     * Makes the account of a security update page: the e-mail address and new password given there,
     * the profile, consents and loyalty card of the page's old loyalty account. Only a card whose
     * old sign-in the migration check (/api/sol/v1/sso/migration) accepted moves.
     */
    static StandInBackend.Reply widgetMigrate(StandInBackend.Request r) {
        String authCode = r.param("authCode");
        JsonObject user = authCode == null || !AUTH_CODES.containsKey(authCode) ? null : MIGRATION_PAGES.get(authCode);
        if (user == null) {
            return redirect("sso://error?reason=invalid_auth_code");
        }
        String email = r.param("email") == null ? "" : r.param("email").trim();
        String password = r.param("password");
        if (!email.contains("@") || password == null || password.length() < 8) {
            return migrationForm(user, "Enter your e-mail address and a password of at least 8 characters.");
        }
        String card = text(section(user, "loyalty"), "cardId");
        if (card == null || !LoyaltyRoutes.MIGRATION_CHECKED.contains(card)) {
            return migrationForm(user, "This loyalty card cannot move to an account.");
        }
        load();
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("password", password);
        account.addProperty("uid", "sso-uid-" + UUID.randomUUID());
        JsonObject profile = section(user, "profile").deepCopy();
        JsonObject fields = section(section(user, "loyalty"), "fields");
        profile.add("firstName", fields.get("firstName"));
        profile.add("lastName", fields.get("lastName"));
        profile.addProperty("generalUserId", "no-guid-provided");
        profile.addProperty("udid", "no-udid-provided");
        account.add("profile", profile);
        JsonObject consents = section(user, "consents").deepCopy();
        consents.addProperty("tos", true);
        account.add("consents", consents);
        if (user.has("market")) {
            account.add("market", user.get("market"));
        }
        account.add("loyalty", loyaltySection(card, "MIGRATE"));
        if (ACCOUNTS.putIfAbsent(email.toLowerCase(), account) != null) {
            return migrationForm(user, "An account with this e-mail address exists already.");
        }
        LoyaltyRoutes.MIGRATION_CHECKED.remove(card);
        MIGRATION_PAGES.remove(authCode);
        String code = "xc-" + UUID.randomUUID();
        ACCESS_CODES.put(code, email.toLowerCase());
        return redirect("sso://sda_signup?accessCode=" + code);
    }

    static StandInBackend.Reply goPlusForm(String message) {
        return html((message != null ? "<p id='message' class='error'>" + escape(message) + "</p>" : "")
                + "<h1>Go+ communications</h1><form method='post' action='/sso/widget/goplus'>"
                + "<input id='consent' name='consent' type='checkbox' value='yes'><label for='consent'>I agree to the Go+ terms</label>"
                + "<button id='join' type='submit'>Join Go+</button></form>");
    }

    /** Records the Go+ consent in the page's account (goPlus activated), then sends the browser to sso://setup_goplus. */
    static StandInBackend.Reply widgetGoPlus(StandInBackend.Request r) {
        String accessCode = pageAccessCode(r);
        JsonObject account = account(accessCode == null ? null : ACCESS_CODES.get(accessCode));
        if (account == null) {
            return redirect("sso://error?reason=unknown_access_token");
        }
        if (!"yes".equals(r.param("consent"))) {
            return goPlusForm("Tick the box to agree to the Go+ terms.");
        }
        JsonObject goPlus = new JsonObject();
        goPlus.addProperty("activated", true);
        goPlus.addProperty("activatedAt", java.time.LocalDate.now().toString());
        synchronized (account) {
            account.add("goPlus", goPlus);
        }
        return redirect("sso://setup_goplus");
    }

    /** An account's loyalty section: the card connected and active, moved (MIGRATE) or connected afresh (FRESH). */
    static JsonObject loyaltySection(String card, String migrationOption) {
        JsonObject loyalty = new JsonObject();
        loyalty.addProperty("activated", true);
        loyalty.addProperty("cardId", card);
        loyalty.addProperty("cardStatus", "ACTIVE");
        loyalty.addProperty("migrationOption", migrationOption);
        return loyalty;
    }

    static StandInBackend.Reply loyaltyForm(String message) {
        return html((message != null ? "<p id='message' class='error'>" + escape(message) + "</p>" : "")
                + "<h1>Connect your loyalty card</h1><form method='post' action='/sso/widget/loyalty'>"
                + "<input id='cardNumber' name='cardNumber'><input id='password' name='password' type='password'>"
                + "<button id='connect' type='submit'>Connect</button></form>");
    }

    /** Connects the loyalty card whose number (or member e-mail) and password match data/loyalty.json to the page's account. */
    static StandInBackend.Reply widgetLoyalty(StandInBackend.Request r) {
        String accessCode = pageAccessCode(r);
        String email = accessCode == null ? null : ACCESS_CODES.get(accessCode);
        JsonObject account = account(email);
        if (account == null) {
            return redirect("sso://error?reason=unknown_access_token");
        }
        String card = r.param("cardNumber") == null ? "" : r.param("cardNumber").replace(" ", "");
        String password = r.param("password");
        if (card.isEmpty() || password == null || password.isEmpty()) {
            return loyaltyForm("Enter your card number and password.");
        }
        LoyaltyRoutes.load();
        JsonObject member = LoyaltyRoutes.byUsername(card);
        if (member == null || !password.equals(text(member, "password"))) {
            return loyaltyForm("The card number or password is wrong.");
        }
        account.add("loyalty", loyaltySection(text(member, "long_cardid"), "FRESH"));
        String code = "xc-" + UUID.randomUUID();
        ACCESS_CODES.put(code, email);
        return redirect("sso://loyalty_activated?accessCode=" + code);
    }

    static StandInBackend.Reply widgetLogin(StandInBackend.Request r) {
        String email = r.param("email");
        String password = r.param("password");
        String authCode = r.param("authCode");
        if (authCode == null || !AUTH_CODES.containsKey(authCode)) {
            return redirect("sso://error?reason=invalid_auth_code");
        }
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return loginForm(authCode, email, "Enter your e-mail address and password.");
        }
        JsonObject account = account(email.trim());
        if (account == null || !password.equals(text(account, "password"))) {
            return loginForm(authCode, email, "The e-mail address or password is wrong.");
        }
        String code = "xc-" + UUID.randomUUID();
        ACCESS_CODES.put(code, email.trim().toLowerCase());
        RobbinsRoutes.linkDevice(SIGN_IN_DEVICES.get(authCode), text(section(account, "profile"), "generalUserId"));
        return redirect("sso://sda_login?accessCode=" + code);
    }

    static StandInBackend.Reply widgetRegister(StandInBackend.Request r) {
        String email = r.param("email");
        String password = r.param("password");
        String authCode = r.param("authCode");
        if (authCode == null || !AUTH_CODES.containsKey(authCode)) {
            return redirect("sso://error?reason=invalid_auth_code");
        }
        if (email == null || !email.contains("@") || password == null || password.length() < 8) {
            return loginForm(authCode, email, "Enter an e-mail address and a password of at least 8 characters.");
        }
        load();
        String key = email.trim().toLowerCase();
        JsonObject account = new JsonObject();
        account.addProperty("email", email.trim());
        account.addProperty("password", password);
        account.addProperty("uid", "sso-uid-" + UUID.randomUUID());
        JsonObject profile = new JsonObject();
        profile.addProperty("firstName", r.param("firstName"));
        profile.addProperty("lastName", r.param("lastName"));
        profile.addProperty("generalUserId", "no-guid-provided");
        profile.addProperty("udid", "no-udid-provided");
        account.add("profile", profile);
        JsonObject consents = new JsonObject();
        consents.addProperty("tos", true);
        account.add("consents", consents);
        if (ACCOUNTS.putIfAbsent(key, account) != null) {
            return loginForm(authCode, email, "An account with this e-mail address exists already.");
        }
        String code = "xc-" + UUID.randomUUID();
        ACCESS_CODES.put(code, key);
        return redirect("sso://sda_signup?accessCode=" + code);
    }

    static StandInBackend.Reply loginForm(String authCode, String email, String message) {
        String code = escape(authCode == null ? "" : authCode);
        return html((message != null ? "<p id='message' class='error'>" + escape(message) + "</p>" : "")
                + "<h1>Sign in</h1>"
                + "<form method='post' action='/sso/widget/login'>"
                + "<input type='hidden' name='authCode' value='" + code + "'>"
                + "<input id='email' name='email' type='email' value='" + escape(email == null ? "" : email) + "'>"
                + "<input id='password' name='password' type='password'>"
                + "<button id='signin' type='submit'>Sign in</button></form>"
                + "<h2>Register</h2>"
                + "<form method='post' action='/sso/widget/register'>"
                + "<input type='hidden' name='authCode' value='" + code + "'>"
                + "<input id='reg_firstName' name='firstName'><input id='reg_lastName' name='lastName'>"
                + "<input id='reg_email' name='email' type='email'><input id='reg_password' name='password' type='password'>"
                + "<button id='register' type='submit'>Register</button></form>");
    }

    /** The profile page: personal details to edit and save, e-mail and password changes, sign-out and deletion. */
    static StandInBackend.Reply profilePage(String accessCode, JsonObject account, String message, String next) {
        JsonObject profile = account.has("profile") ? account.getAsJsonObject("profile") : new JsonObject();
        String code = "<input type='hidden' name='accessCode' value='" + escape(accessCode) + "'>";
        return html((message != null ? "<p id='message' class='error'>" + escape(message) + "</p>" : "")
                + "<h1>" + escape(text(profile, "firstName")) + " " + escape(text(profile, "lastName")) + "</h1>"
                + "<p>" + escape(account.get("email").getAsString()) + "</p>"
                + "<h2>Personal details</h2><form method='post' action='/sso/widget/profile'>" + code
                + "<input type='hidden' name='change' value='details'>"
                + "<input id='firstName' name='firstName' value='" + escape(text(profile, "firstName")) + "'>"
                + "<input id='lastName' name='lastName' value='" + escape(text(profile, "lastName")) + "'>"
                + "<input id='mobile' name='mobile' value='" + escape(text(profile, "mobile")) + "'>"
                + "<button id='save' type='submit'>Save</button></form>"
                + "<h2>E-mail address</h2><form method='post' action='/sso/widget/profile'>" + code
                + "<input type='hidden' name='change' value='email'>"
                + "<input id='newEmail' name='newEmail' type='email'><input id='confirmEmail' name='confirmEmail' type='email'>"
                + "<button id='change_email' type='submit'>Change e-mail</button></form>"
                + "<h2>Password</h2><form method='post' action='/sso/widget/profile'>" + code
                + "<input type='hidden' name='change' value='password'>"
                + "<input id='currentPassword' name='currentPassword' type='password'><input id='newPassword' name='newPassword' type='password'>"
                + "<button id='change_password' type='submit'>Change password</button></form>"
                + "<form method='post' action='/sso/widget/logout'><button id='logout' type='submit'>Sign out</button></form>"
                + (next != null ? "<p><a id='continue' href='" + next + "'>Continue</a></p>" : "")
                + "<form method='post' action='/sso/widget/delete'>" + code
                + "<button id='delete' type='submit'>Delete account</button></form>", next);
    }

    /** The access code of the page posting: its own field, or the one the profile page was opened with for its auth code. */
    static String pageAccessCode(StandInBackend.Request r) {
        return r.param("accessCode") != null ? r.param("accessCode") : PROFILE_PAGES.get(String.valueOf(r.param("authCode")));
    }

    /** Deletes the account of the profile page's access code, then sends the browser to sso://delete_account. */
    static StandInBackend.Reply widgetDelete(StandInBackend.Request r) {
        String accessCode = pageAccessCode(r);
        String email = accessCode == null ? null : ACCESS_CODES.remove(accessCode);
        if (account(email) == null) {
            return redirect("sso://error?reason=unknown_access_token");
        }
        ACCOUNTS.remove(email);
        ACCESS_TOKENS.values().removeIf(email::equals);
        REFRESH_TOKENS.values().removeIf(email::equals);
        return redirect("sso://delete_account");
    }

    /**
     * A change posted from the profile page: personal details, e-mail or password. A mistake shows
     * the page again with its message; a saved change sends the browser to sso://update_profile
     * with a new access code, which the app exchanges for the changed account.
     */
    static StandInBackend.Reply widgetProfile(StandInBackend.Request r) {
        String accessCode = pageAccessCode(r);
        String email = accessCode == null ? null : ACCESS_CODES.get(accessCode);
        JsonObject account = account(email);
        if (account == null) {
            return redirect("sso://error?reason=unknown_access_token");
        }
        String change = r.param("change");
        synchronized (account) {
            if ("email".equals(change)) {
                String newEmail = r.param("newEmail") == null ? "" : r.param("newEmail").trim();
                if (!newEmail.contains("@") || !newEmail.equalsIgnoreCase(r.param("confirmEmail") == null ? "" : r.param("confirmEmail").trim())) {
                    return profilePage(accessCode, account, "Enter the new e-mail address twice.", null);
                }
                if (ACCOUNTS.putIfAbsent(newEmail.toLowerCase(), account) != null) {
                    return profilePage(accessCode, account, "An account with this e-mail address exists already.", null);
                }
                ACCOUNTS.remove(email);
                account.addProperty("email", newEmail);
                ACCESS_TOKENS.replaceAll((token, owner) -> owner.equals(email) ? newEmail.toLowerCase() : owner);
                REFRESH_TOKENS.replaceAll((token, owner) -> owner.equals(email) ? newEmail.toLowerCase() : owner);
            } else if ("password".equals(change)) {
                if (!String.valueOf(r.param("currentPassword")).equals(text(account, "password"))) {
                    return profilePage(accessCode, account, "The current password is wrong.", null);
                }
                if (r.param("newPassword") == null || r.param("newPassword").length() < 8) {
                    return profilePage(accessCode, account, "The new password needs at least 8 characters.", null);
                }
                account.addProperty("password", r.param("newPassword"));
            } else {
                if (r.param("firstName") == null || r.param("firstName").trim().isEmpty()) {
                    return profilePage(accessCode, account, "Enter your first name.", null);
                }
                JsonObject profile = account.has("profile") ? account.getAsJsonObject("profile") : new JsonObject();
                for (String field : new String[]{"firstName", "lastName", "mobile"}) {
                    if (r.param(field) != null) {
                        profile.addProperty(field, r.param(field).trim());
                    }
                }
                account.add("profile", profile);
            }
        }
        ACCESS_CODES.put(accessCode, account.get("email").getAsString().toLowerCase());
        String code = "xc-" + UUID.randomUUID();
        ACCESS_CODES.put(code, account.get("email").getAsString().toLowerCase());
        return profilePage(accessCode, account, "Your changes are saved.", "sso://update_profile?accessCode=" + code);
    }

    static StandInBackend.Reply html(String body) {
        return html(body, null);
    }

    /** A page whose script, once loaded, sends the browser to next (by default: the page is ready). */
    static StandInBackend.Reply html(String body, String next) {
        return new StandInBackend.Reply(200, "text/html; charset=utf-8",
                "<!doctype html><html><head><meta name='viewport' content='width=device-width'></head><body>"
                        + body + "<script>location.href='" + (next == null ? "sso://widget_ready" : next) + "';</script></body></html>");
    }

    static StandInBackend.Reply redirect(String location) {
        return new StandInBackend.Reply(200, "text/html; charset=utf-8",
                "<!doctype html><html><head><meta http-equiv='refresh' content='0;url=" + location + "'></head>"
                        + "<body><a id='continue' href='" + location + "'>Continue</a></body></html>");
    }

    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
