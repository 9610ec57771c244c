/*
 * Stand-in backend, Robbins part: the anonymous ("general") user service the start calls. A device
 * registers itself (POST Devices) and gets a general user; the app then reads that user with its
 * devices and terms (GET GeneralUser(guid'ID')), sets its market (PUT GeneralUser), accepts
 * or declines the terms (POST/PUT TermsAndConditionsV2), saves and removes its stations (POST
 * Locations, DELETE Locations(guid'ID')), which the user lists under "Locations", and links its
 * payment wallet customer (POST MobilePayment) and keeps the offers it activated (POST Offers), which the
 * user lists under "Offers". Everything is kept in memory and every answer is
 * built from what the app posted before; unknown devices and users answer 404, the way the app
 * expects for a first start. Accounts answers a signed-in SSO user, whose credentials
 * ("Basic CLIENT:UID") name an account the SSO stand-in (SsoRoutes) gave tokens to, with the
 * account of the general user it names; other callers get 401.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RobbinsRoutes {

    static final String ROBBINS = "/apishell/v2/robbins/";

    private static final Pattern GUID = Pattern.compile("\\(guid'([^']*)'\\)");

    /** Devices by their DeviceId (the app's hashed id). */
    private static final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** General users by their Id. */
    private static final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Terms flags by their Id. */
    private static final Map<String, JsonObject> terms = new LinkedHashMap<>();
    /** Each user's saved locations (stations) by their Id, by the user's Id. */
    private static final Map<String, Map<String, JsonObject>> locations = new LinkedHashMap<>();
    /** Each user's posted offers by their OfferId, by the user's Id. */
    private static final Map<String, Map<String, JsonObject>> offers = new LinkedHashMap<>();
    /** The signed-in user's Basic credentials that each general user's account was asked with. */
    private static final Map<String, String> credentials = new LinkedHashMap<>();
    /** The devices (DeviceIds) an account's sign-in linked to its general user, by the user's Id. */
    private static final Map<String, Set<String>> links = new LinkedHashMap<>();

    private RobbinsRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("GET " + ROBBINS + "Devices", RobbinsRoutes::device);
        b.route("POST " + ROBBINS + "Devices", RobbinsRoutes::registerDevice);
        b.route("PUT " + ROBBINS + "Devices", RobbinsRoutes::updateDevice);
        b.route("GET " + ROBBINS + "GeneralUser", RobbinsRoutes::user);
        b.route("PUT " + ROBBINS + "GeneralUser", RobbinsRoutes::updateUser);
        b.route("GET " + ROBBINS + "TermsAndConditionsV2", RobbinsRoutes::flag);
        b.route("POST " + ROBBINS + "TermsAndConditionsV2", RobbinsRoutes::createFlag);
        b.route("PUT " + ROBBINS + "TermsAndConditionsV2", RobbinsRoutes::updateFlag);
        b.route("GET " + ROBBINS + "Accounts", RobbinsRoutes::account);
        b.route("POST " + ROBBINS + "MobilePayment", RobbinsRoutes::mobilePayment);
        b.route("POST " + ROBBINS + "Locations", RobbinsRoutes::saveLocation);
        b.route("DELETE " + ROBBINS + "Locations", RobbinsRoutes::deleteLocation);
        b.route("POST " + ROBBINS + "Offers", RobbinsRoutes::saveOffers);
    }

    private static String guid(StandInBackend.Request request) {
        Matcher matcher = GUID.matcher(request.path);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** A new active user of the market the request's language names. */
    private static void addUser(String userId, StandInBackend.Request request) {
        addUser(userId, isoCode(request.headers.get("accept-language")));
    }

    /** A new active user of the market. */
    private static void addUser(String userId, String market) {
        JsonObject user = new JsonObject();
        user.addProperty("Id", userId);
        user.addProperty("Market", market);
        user.addProperty("Active", true);
        user.addProperty("CollectBadges", true);
        user.addProperty("CreatedDateTime", now());
        users.put(userId, user);
    }

    private static StandInBackend.Reply notFound(String what) {
        return new StandInBackend.Reply(404, "application/json; charset=utf-8",
                "{\"odata.error\":{\"code\":\"\",\"message\":{\"lang\":\"en-US\",\"value\":\"" + what + " not found\"}}}");
    }

    private static JsonObject body(StandInBackend.Request request) {
        return JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body).getAsJsonObject();
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The device whose DeviceId the header names. */
    static synchronized StandInBackend.Reply device(StandInBackend.Request request) {
        JsonObject device = devices.get(request.headers.get("deviceid"));
        return device == null ? notFound("Device") : StandInBackend.Reply.json(device.toString());
    }

    /**
     * Registers a device: a new general user (in the market the request names) owns it. A device
     * that registers again keeps its user.
     */
    static synchronized StandInBackend.Reply registerDevice(StandInBackend.Request request) {
        JsonObject posted = body(request);
        String deviceId = text(posted, "DeviceId");
        if (deviceId == null || deviceId.isEmpty()) {
            return StandInBackend.Reply.error(400, "DeviceId missing");
        }
        JsonObject device = devices.get(deviceId);
        if (device == null) {
            String userId = UUID.nameUUIDFromBytes(("user:" + deviceId).getBytes(StandardCharsets.UTF_8)).toString();
            addUser(userId, request);

            device = new JsonObject();
            device.addProperty("Id", UUID.nameUUIDFromBytes(("device:" + deviceId).getBytes(StandardCharsets.UTF_8)).toString());
            device.addProperty("GeneralUser_Id", userId);
            devices.put(deviceId, device);
        }
        for (String field : new String[] {"DeviceId", "DeviceOS", "Make", "Model", "DeviceOSVersion", "Deleted"}) {
            if (posted.has(field)) {
                device.add(field, posted.get(field));
            }
        }
        return new StandInBackend.Reply(201, "application/json; charset=utf-8", device.toString());
    }

    /** Updates the device of the user the GeneralUserId header names. */
    static synchronized StandInBackend.Reply updateDevice(StandInBackend.Request request) {
        JsonObject posted = body(request);
        JsonObject device = devices.get(text(posted, "DeviceId"));
        String userId = request.headers.get("generaluserid");
        if (device == null) {
            for (JsonObject known : devices.values()) {
                if (known.get("GeneralUser_Id").getAsString().equals(userId)) {
                    device = known;
                }
            }
        }
        if (device == null) {
            return notFound("Device");
        }
        if (userId != null && !userId.equals(device.get("GeneralUser_Id").getAsString())) {
            return StandInBackend.Reply.error(403, "device of another user");
        }
        devices.values().remove(device);
        for (Map.Entry<String, JsonElement> entry : posted.entrySet()) {
            device.add(entry.getKey(), entry.getValue());
        }
        devices.put(device.get("DeviceId").getAsString(), device);
        return StandInBackend.Reply.json(device.toString());
    }

    /** The market ISO code from an Accept-Language header such as "nl-BE" (null when none). */
    private static String isoCode(String acceptLanguage) {
        return acceptLanguage == null || StartRoutes.market(acceptLanguage) == null ? null : acceptLanguage;
    }

    /** The user with the devices and terms flags it owns. */
    static synchronized StandInBackend.Reply user(StandInBackend.Request request) {
        JsonObject user = users.get(guid(request));
        if (user == null) {
            return notFound("GeneralUser");
        }
        JsonObject reply = user.deepCopy();
        JsonArray owned = new JsonArray();
        for (JsonObject device : devices.values()) {
            if (device.get("GeneralUser_Id").getAsString().equals(user.get("Id").getAsString())
                    || links.getOrDefault(user.get("Id").getAsString(), Set.of()).contains(text(device, "DeviceId"))) {
                owned.add(device.deepCopy());
            }
        }
        reply.add("Devices", owned);
        JsonArray flags = new JsonArray();
        for (JsonObject flag : terms.values()) {
            if (user.get("Id").getAsString().equals(text(flag, "GeneralUserId"))) {
                flags.add(flag.deepCopy());
            }
        }
        reply.add("TermsAndConditionsV2", flags);
        reply.add("UserApplications", new JsonArray());
        reply.add("UserMotoristTypes", new JsonArray());
        JsonArray saved = new JsonArray();
        locations.getOrDefault(user.get("Id").getAsString(), new LinkedHashMap<>()).values().forEach(saved::add);
        reply.add("Locations", saved);
        JsonArray posted = new JsonArray();
        offers.getOrDefault(user.get("Id").getAsString(), new LinkedHashMap<>()).values().forEach(posted::add);
        reply.add("Offers", posted);
        return StandInBackend.Reply.json(reply.toString());
    }

    /** Saves (or replaces) a location as posted for the user the GeneralUserId header names. */
    static synchronized StandInBackend.Reply saveLocation(StandInBackend.Request request) {
        String userId = request.headers.get("generaluserid");
        JsonObject posted = body(request);
        if (userId == null || !users.containsKey(userId) || text(posted, "Id") == null) {
            return StandInBackend.Reply.error(400, "GeneralUserId and Id are required");
        }
        posted.remove("odata.type");
        locations.computeIfAbsent(userId, id -> new LinkedHashMap<>()).put(text(posted, "Id"), posted);
        return new StandInBackend.Reply(201, "application/json; charset=utf-8", posted.toString());
    }

    /** Keeps the offers as posted for the user the GeneralUserId header names. */
    static synchronized StandInBackend.Reply saveOffers(StandInBackend.Request request) {
        String userId = request.headers.get("generaluserid");
        JsonObject posted = body(request);
        if (userId == null || !users.containsKey(userId) || !posted.has("offers")) {
            return StandInBackend.Reply.error(400, "GeneralUserId and offers are required");
        }
        for (JsonElement offer : posted.getAsJsonArray("offers")) {
            offers.computeIfAbsent(userId, id -> new LinkedHashMap<>()).put(text(offer.getAsJsonObject(), "OfferId"), offer.getAsJsonObject());
        }
        return new StandInBackend.Reply(201, "application/json; charset=utf-8", posted.toString());
    }

    /** Removes the location the LocationId header names from the user in the URL. */
    static synchronized StandInBackend.Reply deleteLocation(StandInBackend.Request request) {
        Map<String, JsonObject> saved = locations.get(guid(request));
        if (saved == null || saved.remove(request.headers.get("locationid")) == null) {
            return notFound("Location");
        }
        return new StandInBackend.Reply(204, "application/json; charset=utf-8", "");
    }

    /** Updates the user's market and settings as posted; the id comes from the URL. */
    static synchronized StandInBackend.Reply updateUser(StandInBackend.Request request) {
        JsonObject user = users.get(guid(request));
        if (user == null) {
            return notFound("GeneralUser");
        }
        JsonObject posted = body(request);
        for (String field : new String[] {"Market", "AccountId", "Active", "CollectBadges", "EuroCardId"}) {
            if (posted.has(field)) {
                user.add(field, posted.get(field));
            }
        }
        user.addProperty("LastVisitedDateTime", now());
        return StandInBackend.Reply.json(user.toString());
    }

    /** Links a known user to its payment wallet customer; the user then carries the wallet's id. */
    static synchronized StandInBackend.Reply mobilePayment(StandInBackend.Request request) {
        JsonObject posted = body(request);
        JsonObject user = users.get(String.valueOf(text(posted, "GeneraluserId")));
        if (user == null) {
            return notFound("GeneralUser");
        }
        if (text(posted, "MobilePaymentId") == null) {
            return StandInBackend.Reply.error(400, "MobilePaymentId is required");
        }
        user.addProperty("MobilePaymentId", text(posted, "MobilePaymentId"));
        return new StandInBackend.Reply(201, "application/json; charset=utf-8", posted.toString());
    }

    /** The user's flag of the type, market and version the headers name. */
    static synchronized StandInBackend.Reply flag(StandInBackend.Request request) {
        String userId = guid(request);
        for (JsonObject flag : terms.values()) {
            if (userId.equals(text(flag, "GeneralUserId")) && String.valueOf(text(flag, "Type")).equals(request.headers.get("type"))
                    && String.valueOf(text(flag, "Market")).equals(request.headers.get("market"))
                    && String.valueOf(text(flag, "Version")).equals(request.headers.get("version"))) {
                return StandInBackend.Reply.json(flag.toString());
            }
        }
        return notFound("TermsAndConditionsV2");
    }

    /** Records the acceptance (or refusal) of a flag for a known user. */
    static synchronized StandInBackend.Reply createFlag(StandInBackend.Request request) {
        JsonObject posted = body(request);
        String userId = text(posted, "GeneralUserId");
        if (userId == null || !users.containsKey(userId)) {
            return notFound("GeneralUser");
        }
        if (text(posted, "Type") == null || text(posted, "Version") == null || !posted.has("Accepted")) {
            return StandInBackend.Reply.error(400, "Type, Version and Accepted are required");
        }
        JsonObject flag = new JsonObject();
        String id = flagId(userId, posted);
        flag.addProperty("Id", id);
        for (String field : new String[] {"GeneralUserId", "Type", "Market", "Version", "Accepted"}) {
            flag.add(field, posted.get(field));
        }
        flag.addProperty("AcceptedDateTime", now());
        terms.put(id, flag);
        return new StandInBackend.Reply(201, "application/json; charset=utf-8", flag.toString());
    }

    /** The id of the user's flag of the flag's type, market and version. */
    private static String flagId(String userId, JsonObject flag) {
        return UUID.nameUUIDFromBytes((userId + ":" + text(flag, "Type") + ":" + text(flag, "Market") + ":"
                + text(flag, "Version")).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Changes a recorded flag's answer; the flag is found by the id in the URL. */
    static synchronized StandInBackend.Reply updateFlag(StandInBackend.Request request) {
        JsonObject posted = body(request);
        JsonObject flag = terms.get(guid(request));
        if (flag == null) {
            // The app addresses the flag by its user; the flag is the one of the posted type and version.
            for (JsonObject known : terms.values()) {
                if (guid(request).equals(text(known, "GeneralUserId")) && String.valueOf(text(known, "Type")).equals(text(posted, "Type"))
                        && String.valueOf(text(known, "Version")).equals(text(posted, "Version"))) {
                    flag = known;
                }
            }
        }
        if (flag == null) {
            return notFound("TermsAndConditionsV2");
        }
        if (posted.has("Accepted")) {
            flag.add("Accepted", posted.get("Accepted"));
            flag.addProperty("AcceptedDateTime", now());
        }
        return StandInBackend.Reply.json(flag.toString());
    }

    /**
     * The account of a signed-in user. The app sends a signed-in SSO user's credentials as
     * "Basic CLIENT:UID" (RobbinsBaseAuthorizationParam); they are taken when the SSO stand-in gave
     * that uid's account its tokens, anything else (no credentials, a guest's token) is refused.
     * The account belongs to the general user the GeneralUserId header names.
     */
    static synchronized StandInBackend.Reply account(StandInBackend.Request request) {
        JsonObject ssoAccount = signedIn(request.headers.get("authorization"));
        if (ssoAccount == null) {
            return new StandInBackend.Reply(401, "application/json; charset=utf-8",
                    "{\"odata.error\":{\"code\":\"401\",\"message\":{\"lang\":\"en-US\",\"value\":\"Authorization has been denied for this request.\"}}}");
        }
        JsonObject profile = ssoAccount.has("profile") ? ssoAccount.getAsJsonObject("profile") : new JsonObject();
        String userId = request.headers.get("generaluserid");
        if (userId == null || userId.isEmpty()) {
            userId = text(profile, "generalUserId");
        }
        if (userId != null && !users.containsKey(userId)) {
            addUser(userId, request);
        }
        if (userId != null) {
            credentials.put(userId, request.headers.get("authorization"));
        }
        JsonObject account = new JsonObject();
        account.addProperty("Id", UUID.nameUUIDFromBytes(("account:" + text(ssoAccount, "uid")).getBytes(StandardCharsets.UTF_8)).toString());
        account.addProperty("GeneralUserId", userId);
        account.addProperty("FirstName", text(profile, "firstName"));
        account.addProperty("LastName", text(profile, "lastName"));
        account.addProperty("EmailAddress", text(ssoAccount, "email"));
        account.addProperty("PhoneNumber", text(profile, "phoneNumber"));
        // a new account's settings
        account.addProperty("DisplayProfile", true);
        account.addProperty("AutoPauseResume", false);
        account.addProperty("ChallengesRemindersEnabled", true);
        account.addProperty("DirectMarketingOptIn", false);
        return StandInBackend.Reply.json(account.toString());
    }

    /**
     * A sign-in made on a device links it to the account's general user, which then lists the device
     * and takes the terms the device's user answered (those it has not answered itself); the device
     * stays with its own user. An account with no general user yet ("no-guid-provided") is given
     * the device's by the app.
     */
    static synchronized void linkDevice(String deviceId, String userId) {
        JsonObject device = deviceId == null ? null : devices.get(deviceId);
        if (device == null || userId == null || userId.equals("no-guid-provided")) {
            return;
        }
        String deviceUser = device.get("GeneralUser_Id").getAsString();
        if (!users.containsKey(userId)) {
            addUser(userId, text(users.get(deviceUser), "Market"));
        }
        for (JsonObject flag : new ArrayList<>(terms.values())) {
            String id = flagId(userId, flag);
            if (deviceUser.equals(text(flag, "GeneralUserId")) && !terms.containsKey(id)) {
                JsonObject taken = flag.deepCopy();
                taken.addProperty("Id", id);
                taken.addProperty("GeneralUserId", userId);
                terms.put(id, taken);
            }
        }
        links.computeIfAbsent(userId, id -> new LinkedHashSet<>()).add(deviceId);
    }

    /** The credentials account() paired with the general user, or null. */
    static synchronized String credentialsOf(String userId) {
        return credentials.get(userId);
    }

    /** The SSO account whose uid the Basic credentials name, when the SSO stand-in gave it tokens. */
    static JsonObject signedIn(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ") || authorization.indexOf(':') < 0) {
            return null;
        }
        String uid = authorization.substring(authorization.lastIndexOf(':') + 1).trim();
        for (String email : SsoRoutes.REFRESH_TOKENS.values()) {
            JsonObject ssoAccount = SsoRoutes.account(email);
            if (ssoAccount != null && uid.equals(text(ssoAccount, "uid"))) {
                return ssoAccount;
            }
        }
        return null;
    }
}
