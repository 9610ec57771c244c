/*
 * Stand-in backend, mobile payment part (the account side): the wallet the app posts to at
 * /mpp/wallet/{operation} (JSON body, "Authorization: Bearer <session token>"). Accounts are those
 * of data/mpp_wallet.json and those registered while the backend runs (registerUser), kept in memory by lower-cased e-mail with their
 * password, PIN, security answer and details. A refused call answers HTTP 400 with
 * {"errorCode": n, "extraInfo": ...}, the form the app reads as a wallet error:
 *   -23400014  the e-mail already has an account (validateEmail, registerUser)
 *   -23400013  the e-mail is a Fuel Rewards member's (data/mpp_wallet.json "frn_members") with no wallet account
 *              (validateEmail); the member signs in at POST /frn/v2/frnExcentus/member/login, whose answer to a
 *              wrong password carries an "errors" list
 *   1001       wrong e-mail or password (extraInfo: tries left); 1005 once none are left at sign-in,
 *              1023 when changing the password
 *   1004       wrong PIN (extraInfo: tries left); 1005 once none are left (the account is locked)
 *   1006       wrong security answer (2010 when asking for a temporary password); 1007 invalid value (PIN, password, e-mail, missing field)
 *   1010       no account for that e-mail; 1020 no or unknown session
 * forgotPassword "mails" a temporary password ("Tmp" + the customer number's digits + the mail's
 * number + "!", e.g. Tmp1000001! for the first of C100000): it is kept in the account's outbox, readable at
 * GET /mpp/wallet/outbox?email=..., the stand-in's mailbox. It replaces the old password; signing in with it is allowed, and
 * activateWalletService then says the password must be changed (changePassword).
 * The limits and the questions come from data/mpp_wallet.json. Other payment routes (payment
 * methods, fuelling, transactions) find the signed-in account with MppWalletRoutes.account(request).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class MppWalletRoutes {

    static final String BASE = "/mpp/wallet/";

    /** Accounts by lower-cased e-mail. */
    static final Map<String, JsonObject> ACCOUNTS = new ConcurrentHashMap<>();
    /** Session tokens to lower-cased e-mail. */
    static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    private static JsonObject data;

    private MppWalletRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST " + BASE + "getSecurityQuestions", MppWalletRoutes::getSecurityQuestions);
        b.route("POST " + BASE + "validateEmail", MppWalletRoutes::validateEmail);
        b.route("POST /frn/v2/frnExcentus/member/login", MppWalletRoutes::frnMemberLogin);
        b.route("POST " + BASE + "registerUser", MppWalletRoutes::registerUser);
        b.route("POST " + BASE + "login", MppWalletRoutes::login);
        b.route("POST " + BASE + "ssoLogin", MppWalletRoutes::ssoSession);
        b.route("POST " + BASE + "registerSsoUser", MppWalletRoutes::ssoSession);
        b.route("POST " + BASE + "checkSsoUserPin", MppWalletRoutes::checkSsoUserPin);
        b.route("POST " + BASE + "activateWalletService", MppWalletRoutes::activateWalletService);
        b.route("POST " + BASE + "logout", MppWalletRoutes::logout);
        b.route("POST " + BASE + "getUserInfo", MppWalletRoutes::getUserInfo);
        b.route("POST " + BASE + "updateUser", MppWalletRoutes::updateUser);
        b.route("POST " + BASE + "updateUsername", MppWalletRoutes::updateUsername);
        b.route("POST " + BASE + "forgotPassword", MppWalletRoutes::forgotPassword);
        b.route("POST " + BASE + "resetPassword", MppWalletRoutes::resetPassword);
        b.route("POST " + BASE + "changePassword", MppWalletRoutes::changePassword);
        b.route("GET " + BASE + "outbox", MppWalletRoutes::outbox);
        b.route("POST " + BASE + "getPinState", MppWalletRoutes::getPinState);
        b.route("POST " + BASE + "verifyPin", MppWalletRoutes::verifyPin);
        b.route("POST " + BASE + "setPin", MppWalletRoutes::setPin);
        b.route("POST " + BASE + "resetPin", MppWalletRoutes::resetPin);
        b.route("POST " + BASE + "resetPinWithCredentials", MppWalletRoutes::resetPinWithCredentials);
        // The accounts of the data file, held as if registered before the backend started.
        if (data().has("accounts")) {
            for (JsonElement e : data().getAsJsonArray("accounts")) {
                JsonObject account = e.getAsJsonObject().deepCopy();
                account.addProperty("userId", UUID.randomUUID().toString());
                account.addProperty("customerId", "C" + (100000 + ACCOUNTS.size()));
                account.addProperty("pinRetriesLeft", pinRetries());
                account.addProperty("passwordRetriesLeft", passwordRetries());
                account.add("outbox", new JsonArray());
                ACCOUNTS.put(key(string(account, "email")), account);
            }
        }
    }

    private static synchronized JsonObject data() {
        if (data == null) {
            data = JsonParser.parseString(StandInBackend.data("mpp_wallet.json")).getAsJsonObject();
        }
        return data;
    }

    /** The account of the request's session, or null. */
    static JsonObject account(StandInBackend.Request request) {
        String auth = request.headers.get("authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String email = SESSIONS.get(auth.substring("Bearer ".length()).trim());
        return email == null ? null : ACCOUNTS.get(email);
    }

    // ---- registration ----

    /** A new account chooses from all questions; a signed-in one (forgot PIN) is asked its own. */
    private static StandInBackend.Reply getSecurityQuestions(StandInBackend.Request request) {
        JsonArray questions = data().getAsJsonArray("security_questions");
        JsonObject account = account(request);
        if (account == null) {
            return StandInBackend.Reply.json(questions.toString());
        }
        JsonArray own = new JsonArray();
        for (JsonElement answer : account.getAsJsonArray("answers")) {
            int id = answer.getAsJsonObject().get("questionId").getAsInt();
            for (JsonElement question : questions) {
                if (question.getAsJsonObject().get("questionId").getAsInt() == id) {
                    own.add(question);
                }
            }
        }
        return StandInBackend.Reply.json(own.toString());
    }

    private static StandInBackend.Reply validateEmail(StandInBackend.Request request) {
        String email = string(body(request), "email");
        if (!validEmail(email)) {
            return walletError(1007, "email");
        }
        if (ACCOUNTS.containsKey(key(email))) {
            return walletError(-23400014, null);
        }
        if (frnMember(email) != null) {
            return walletError(-23400013, null);
        }
        return ok();
    }

    /** The Fuel Rewards member of data/mpp_wallet.json with that e-mail, or null. */
    private static JsonObject frnMember(String email) {
        if (data().has("frn_members")) {
            for (JsonElement e : data().getAsJsonArray("frn_members")) {
                if (key(email).equals(key(string(e.getAsJsonObject(), "email")))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The member with the userId (e-mail) and password posted, with a member token; else an "errors" list. */
    private static StandInBackend.Reply frnMemberLogin(StandInBackend.Request request) {
        JsonObject body = body(request);
        JsonObject member = frnMember(string(body, "userId"));
        JsonObject answer = new JsonObject();
        if (member == null || !string(member, "password").equals(string(body, "password"))) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "INVALID_CREDENTIALS");
            JsonArray errors = new JsonArray();
            errors.add(error);
            answer.add("errors", errors);
            return StandInBackend.Reply.json(answer.toString());
        }
        for (String field : new String[]{"memberId", "accountNumber", "firstName", "lastName"}) {
            answer.addProperty(field, string(member, field));
        }
        JsonObject token = new JsonObject();
        token.addProperty("memberAccessToken", UUID.randomUUID().toString());
        token.addProperty("memberRefreshToken", UUID.randomUUID().toString());
        token.addProperty("ttl", 3600L);
        answer.add("token", token);
        return StandInBackend.Reply.json(answer.toString());
    }

    private static StandInBackend.Reply registerUser(StandInBackend.Request request) {
        JsonObject body = body(request);
        JsonObject user = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : new JsonObject();
        String email = string(user, "email");
        String password = string(user, "password");
        String pin = string(body, "pin");
        if (!validEmail(email) || string(user, "firstName") == null || string(user, "lastName") == null) {
            return walletError(1007, "user");
        }
        if (!validPassword(password)) {
            return walletError(1007, "password");
        }
        if (!validPin(pin)) {
            return walletError(1007, "pin");
        }
        JsonArray answers = body.has("answers") && body.get("answers").isJsonArray() ? body.getAsJsonArray("answers") : new JsonArray();
        if (answers.size() == 0 || string(answers.get(0).getAsJsonObject(), "answer") == null) {
            return walletError(1007, "answers");
        }
        synchronized (ACCOUNTS) {
            if (ACCOUNTS.containsKey(key(email))) {
                return walletError(-23400014, null);
            }
            JsonObject account = new JsonObject();
            account.addProperty("email", email.trim());
            account.addProperty("firstName", string(user, "firstName"));
            account.addProperty("lastName", string(user, "lastName"));
            account.addProperty("phoneNumber", string(user, "phoneNumber"));
            account.addProperty("loyaltyId", string(user, "loyaltyId"));
            account.addProperty("password", password);
            account.addProperty("pin", pin);
            account.add("answers", answers);
            account.addProperty("userId", UUID.randomUUID().toString());
            account.addProperty("customerId", "C" + (100000 + ACCOUNTS.size()));
            account.addProperty("pinRetriesLeft", pinRetries());
            account.addProperty("passwordRetriesLeft", passwordRetries());
            account.add("outbox", new JsonArray());
            ACCOUNTS.put(key(email), account);
        }
        return session(email);
    }

    // ---- sign in ----

    private static StandInBackend.Reply login(StandInBackend.Request request) {
        JsonObject body = body(request);
        JsonObject account = ACCOUNTS.get(key(string(body, "username")));
        if (account == null) {
            return walletError(1001, String.valueOf(passwordRetries()));
        }
        synchronized (account) {
            int left = account.get("passwordRetriesLeft").getAsInt();
            if (left <= 0) {
                return walletError(1005, "0");
            }
            String password = string(body, "password");
            boolean matches = password != null && (password.equals(string(account, "password")) || password.equals(string(account, "tempPassword")));
            if (!matches) {
                left--;
                account.addProperty("passwordRetriesLeft", left);
                return left <= 0 ? walletError(1005, "0") : walletError(1001, String.valueOf(left));
            }
            account.addProperty("passwordRetriesLeft", passwordRetries());
            account.addProperty("signedInWithTemp", password.equals(string(account, "tempPassword")));
        }
        return session(string(account, "email"));
    }

    /**
     * SSO sign-in (ssoLogin, registerSsoUser): the SSO access token names the SSO account; its
     * wallet account (same e-mail) is opened on first use, without password or PIN, and signed in.
     * An unknown or expired token is refused (1020).
     */
    private static StandInBackend.Reply ssoSession(StandInBackend.Request request) {
        JsonObject body = body(request);
        JsonObject ssoAccount = SsoRoutes.tokenAccount(string(body, "accessToken"));
        String email = ssoAccount == null ? null : string(ssoAccount, "email");
        if (email == null) {
            return walletError(1020, null);
        }
        JsonObject user = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : new JsonObject();
        synchronized (ACCOUNTS) {
            if (!ACCOUNTS.containsKey(key(email))) {
                JsonObject account = new JsonObject();
                account.addProperty("email", email.trim());
                account.addProperty("firstName", string(user, "firstName"));
                account.addProperty("lastName", string(user, "lastName"));
                account.add("answers", new JsonArray());
                account.addProperty("userId", UUID.randomUUID().toString());
                account.addProperty("customerId", "C" + (100000 + ACCOUNTS.size()));
                account.addProperty("pinRetriesLeft", pinRetries());
                account.addProperty("passwordRetriesLeft", passwordRetries());
                account.add("outbox", new JsonArray());
                ACCOUNTS.put(key(email), account);
            }
        }
        return session(email);
    }

    /** Whether the signed-in account has a PIN yet. */
    private static StandInBackend.Reply checkSsoUserPin(StandInBackend.Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return walletError(1020, null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isSsoUserPinSet", string(account, "pin") != null);
        answer.addProperty("isSsoUserPinSetCheckable", true);
        return StandInBackend.Reply.json(answer.toString());
    }

    /** After sign-in: whether the password must be changed first and whether the PIN is locked. */
    private static StandInBackend.Reply activateWalletService(StandInBackend.Request request) {
        JsonObject account = account(request);
        // the sign-in's payments activation (sso) comes before its wallet session: nothing to tell yet
        boolean beforeSsoSession = account == null && body(request).has("sso") && body(request).get("sso").getAsBoolean();
        if (account == null && !beforeSsoSession) {
            return walletError(1020, null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isTempPassword", !beforeSsoSession && account.has("signedInWithTemp") && account.get("signedInWithTemp").getAsBoolean());
        answer.addProperty("isPinLocked", !beforeSsoSession && pinLocked(account));
        return StandInBackend.Reply.json(answer.toString());
    }

    private static StandInBackend.Reply logout(StandInBackend.Request request) {
        String auth = request.headers.get("authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            SESSIONS.remove(auth.substring("Bearer ".length()).trim());
        }
        return ok();
    }

    // ---- details ----

    private static StandInBackend.Reply getUserInfo(StandInBackend.Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return walletError(1020, null);
        }
        return StandInBackend.Reply.json(publicUser(account).toString());
    }

    /** Changes the names, phone number, loyalty card and e-receipt choice; the e-mail, password and PIN have calls of their own. */
    private static StandInBackend.Reply updateUser(StandInBackend.Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return walletError(1020, null);
        }
        JsonObject body = body(request);
        JsonObject user = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : new JsonObject();
        for (String field : new String[]{"firstName", "lastName"}) {
            if (user.has(field) && string(user, field) == null) {
                return walletError(1007, field);
            }
        }
        for (String field : new String[]{"firstName", "lastName", "phoneNumber", "loyaltyId", "eReceiptYn"}) {
            if (string(user, field) != null) {
                account.addProperty(field, string(user, field));
            }
        }
        // the SSO account of the same e-mail holds the e-receipt choice in its payments section, where the app reads it
        JsonObject sso = SsoRoutes.account(string(account, "email"));
        if (sso != null && sso.has("payments") && string(user, "eReceiptYn") != null) {
            sso.getAsJsonObject("payments").addProperty("eReceiptYn", string(user, "eReceiptYn"));
        }
        return ok();
    }

    /** Changes the account's e-mail; the answer lists the e-mail now in use. */
    private static StandInBackend.Reply updateUsername(StandInBackend.Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return walletError(1020, null);
        }
        String username = string(body(request), "username");
        if (!validEmail(username)) {
            return walletError(1007, "email");
        }
        synchronized (ACCOUNTS) {
            String oldKey = key(string(account, "email"));
            if (!oldKey.equals(key(username)) && ACCOUNTS.containsKey(key(username))) {
                return walletError(-23400014, null);
            }
            ACCOUNTS.remove(oldKey);
            account.addProperty("email", username.trim());
            ACCOUNTS.put(key(username), account);
            SESSIONS.replaceAll((token, email) -> email.equals(oldKey) ? key(username) : email);
        }
        JsonArray answer = new JsonArray();
        answer.add(username.trim());
        return StandInBackend.Reply.json(answer.toString());
    }

    // ---- password ----

    /** Forgot password with the security answer: a wrong answer is 2010; a right one mails a temporary password. */
    private static StandInBackend.Reply resetPassword(StandInBackend.Request request) {
        JsonObject body = body(request);
        JsonObject account = ACCOUNTS.get(key(string(body, "username")));
        if (account == null) {
            return walletError(1010, null);
        }
        if (!answersMatch(account, body.has("answers") && body.get("answers").isJsonArray() ? body.getAsJsonArray("answers") : new JsonArray())) {
            return walletError(2010, null);
        }
        mailTemporaryPassword(account);
        return StandInBackend.Reply.json("[]");
    }

    private static StandInBackend.Reply forgotPassword(StandInBackend.Request request) {
        JsonObject account = ACCOUNTS.get(key(string(body(request), "username")));
        if (account == null) {
            return walletError(1010, null);
        }
        mailTemporaryPassword(account);
        return ok();
    }

    private static void mailTemporaryPassword(JsonObject account) {
        synchronized (account) {
            // made from the account's customer number and how many were mailed before: the same
            // account and history always get the same temporary password
            String temp = "Tmp" + string(account, "customerId").substring(1) + (account.getAsJsonArray("outbox").size() + 1) + "!";
            account.addProperty("tempPassword", temp);
            // the old password stops working: the next sign-in is with the temporary one, which must then be changed
            account.remove("password");
            account.addProperty("passwordRetriesLeft", passwordRetries());
            JsonObject mail = new JsonObject();
            mail.addProperty("subject", "Your temporary password");
            mail.addProperty("temporaryPassword", temp);
            account.getAsJsonArray("outbox").add(mail);
        }
    }

    private static StandInBackend.Reply changePassword(StandInBackend.Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return walletError(1020, null);
        }
        JsonObject body = body(request);
        String oldPassword = string(body, "oldPassword");
        String newPassword = string(body, "newPassword");
        synchronized (account) {
            if (oldPassword == null || !(oldPassword.equals(string(account, "password")) || oldPassword.equals(string(account, "tempPassword")))) {
                int left = account.get("passwordRetriesLeft").getAsInt() - 1;
                account.addProperty("passwordRetriesLeft", Math.max(left, 0));
                // the retries as the app's change-password screen reads them (MppRetryInfo)
                JsonObject retries = new JsonObject();
                retries.addProperty("availableRetryCount", Math.max(left, 0));
                retries.addProperty("maximumRetryCount", passwordRetries());
                return walletErrorWith(left <= 0 ? 1023 : 1012, retries);
            }
            if (!validPassword(newPassword)) {
                return walletError(1007, "password");
            }
            account.addProperty("password", newPassword);
            account.remove("tempPassword");
            account.addProperty("signedInWithTemp", false);
        }
        return ok();
    }

    /** The stand-in's mailbox: what was "mailed" to the e-mail, newest last. */
    private static StandInBackend.Reply outbox(StandInBackend.Request request) {
        JsonObject account = ACCOUNTS.get(key(request.param("email")));
        return StandInBackend.Reply.json(account == null ? "[]" : account.getAsJsonArray("outbox").toString());
    }

    // ---- PIN ----

    private static StandInBackend.Reply getPinState(StandInBackend.Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return walletError(1020, null);
        }
        return StandInBackend.Reply.json(new JsonPrimitive(pinLocked(account) ? "LOCKED" : "ENABLED").toString());
    }

    private static StandInBackend.Reply verifyPin(StandInBackend.Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return walletError(1020, null);
        }
        String pin = string(body(request), "pin");
        synchronized (account) {
            int left = account.get("pinRetriesLeft").getAsInt();
            if (left <= 0) {
                return walletError(1005, "0");
            }
            if (pin == null || !pin.equals(string(account, "pin"))) {
                left--;
                account.addProperty("pinRetriesLeft", left);
                return left <= 0 ? walletError(1005, "0") : walletError(1004, String.valueOf(left));
            }
            account.addProperty("pinRetriesLeft", pinRetries());
        }
        return StandInBackend.Reply.json(new JsonPrimitive(UUID.randomUUID().toString()).toString());
    }

    /** A new PIN for the signed-in account (registration's PIN, change PIN); it unlocks the PIN. */
    private static StandInBackend.Reply setPin(StandInBackend.Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return walletError(1020, null);
        }
        String pin = string(body(request), "pin");
        if (!validPin(pin)) {
            return walletError(1007, "pin");
        }
        synchronized (account) {
            account.addProperty("pin", pin);
            account.addProperty("pinRetriesLeft", pinRetries());
        }
        return ok();
    }

    /** Forgot PIN: the security answer of the signed-in account sets a new PIN. */
    private static StandInBackend.Reply resetPin(StandInBackend.Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return walletError(1020, null);
        }
        JsonObject body = body(request);
        if (!answersMatch(account, body.has("answers") && body.get("answers").isJsonArray() ? body.getAsJsonArray("answers") : new JsonArray())) {
            return walletError(1006, null);
        }
        return setPin(request);
    }

    /** Forgot PIN without a session: the e-mail and password set a new PIN. */
    private static StandInBackend.Reply resetPinWithCredentials(StandInBackend.Request request) {
        JsonObject body = body(request);
        JsonObject account = ACCOUNTS.get(key(string(body, "email")));
        String password = string(body, "password");
        if (account == null || password == null || !(password.equals(string(account, "password")) || password.equals(string(account, "tempPassword")))) {
            return walletError(1001, null);
        }
        String pin = string(body, "pin");
        if (!validPin(pin)) {
            return walletError(1007, "pin");
        }
        synchronized (account) {
            account.addProperty("pin", pin);
            account.addProperty("pinRetriesLeft", pinRetries());
        }
        return ok();
    }

    // ---- helpers ----

    private static boolean answersMatch(JsonObject account, JsonArray given) {
        if (given.size() == 0) {
            return false;
        }
        for (JsonElement element : given) {
            JsonObject answer = element.getAsJsonObject();
            boolean found = false;
            for (JsonElement stored : account.getAsJsonArray("answers")) {
                JsonObject known = stored.getAsJsonObject();
                if (known.get("questionId").getAsInt() == answer.get("questionId").getAsInt()
                        && normal(string(known, "answer")).equals(normal(string(answer, "answer")))) {
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static String normal(String answer) {
        return answer == null ? "" : answer.trim().toLowerCase(Locale.ROOT);
    }

    private static JsonObject publicUser(JsonObject account) {
        JsonObject user = new JsonObject();
        for (String field : new String[]{"email", "firstName", "lastName", "phoneNumber", "loyaltyId", "userId", "customerId", "eReceiptYn"}) {
            if (account.has(field) && !account.get(field).isJsonNull()) {
                user.add(field, account.get(field));
            }
        }
        return user;
    }

    private static boolean pinLocked(JsonObject account) {
        return account.get("pinRetriesLeft").getAsInt() <= 0;
    }

    private static StandInBackend.Reply session(String email) {
        String token = UUID.randomUUID().toString();
        SESSIONS.put(token, key(email));
        return StandInBackend.Reply.json(new JsonPrimitive(token).toString());
    }

    private static int pinRetries() {
        return data().get("pin_retries").getAsInt();
    }

    private static int passwordRetries() {
        return data().get("password_retries").getAsInt();
    }

    private static boolean validEmail(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static boolean validPassword(String password) {
        return password != null && password.length() >= data().get("password_min_length").getAsInt();
    }

    private static boolean validPin(String pin) {
        return pin != null && pin.matches("\\d{" + data().get("pin_length").getAsInt() + "}");
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    /** The request's JSON body; an empty object when there is none or it is not an object. */
    static JsonObject body(StandInBackend.Request request) {
        try {
            JsonElement element = JsonParser.parseString(request.body == null || request.body.isEmpty() ? "{}" : request.body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject object, String field) {
        if (object == null || !object.has(field) || object.get(field).isJsonNull()) {
            return null;
        }
        String value = object.get(field).getAsString();
        return value.trim().isEmpty() ? null : value;
    }

    private static StandInBackend.Reply ok() {
        return StandInBackend.Reply.json("{}");
    }

    private static StandInBackend.Reply walletError(int code, String extraInfo) {
        return walletErrorWith(code, extraInfo == null ? null : new JsonPrimitive(extraInfo));
    }

    private static StandInBackend.Reply walletErrorWith(int code, JsonElement extraInfo) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        if (extraInfo != null) {
            error.add("extraInfo", extraInfo);
        }
        return new StandInBackend.Reply(400, "application/json; charset=utf-8", error.toString());
    }
}
