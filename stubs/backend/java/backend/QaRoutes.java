/*
 * Stand-in backend, QA kit part: the reporting server of the in-app QA kit (com.applause.android),
 * under /applause. It identifies builds, logs testers in (testers from data/qa_testers.json, or
 * anonymously), opens sessions, and stores the packets of messages the kit uploads: problems with
 * their attachments, feedback, logs, crashes and conditions. Everything is kept in memory and can
 * be listed. A build can be turned off (POST /applause/admin/disable), after which identify answers
 * with permission NONE and the kit shows its disable dialog.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class QaRoutes {

    static final String BASE = "/applause";
    static final String ANONYMOUS = "anonymous@vendor.example";

    private static final Gson GSON = new Gson();

    /** Sessions by key. */
    static final Map<String, JsonObject> SESSIONS = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Problems and feedback by the kit's local issue id, in arrival order. */
    static final Map<String, JsonObject> PROBLEMS = Collections.synchronizedMap(new LinkedHashMap<>());
    static final Map<String, JsonObject> FEEDBACK = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Logs, crashes and conditions, in arrival order. */
    static final List<JsonObject> OTHER_MESSAGES = new CopyOnWriteArrayList<>();
    /** Turned-off builds as "application_key:version number". */
    static final Set<String> DISABLED = ConcurrentHashMap.newKeySet();
    static final AtomicInteger SESSION_COUNTER = new AtomicInteger();

    private QaRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST " + BASE + "/device/identify", QaRoutes::identify);
        b.route("POST " + BASE + "/device/login", QaRoutes::login);
        b.route("POST " + BASE + "/device/messages", QaRoutes::messages);
        b.route("POST " + BASE + "/uploads/", QaRoutes::upload);
        b.route("PUT " + BASE + "/uploads/", QaRoutes::upload);
        b.route("GET " + BASE + "/sessions", r -> list(SESSIONS.values()));
        b.route("GET " + BASE + "/problems", r -> list(PROBLEMS.values()));
        b.route("GET " + BASE + "/feedback", r -> list(FEEDBACK.values()));
        b.route("GET " + BASE + "/messages", r -> list(OTHER_MESSAGES));
        b.route("POST " + BASE + "/admin/disable", QaRoutes::disable);
        b.route("POST " + BASE + "/admin/enable", QaRoutes::enable);
    }

    // Builds

    static StandInBackend.Reply identify(StandInBackend.Request request) {
        JsonObject body = parse(request.body);
        String appKey = string(body, "application_key");
        if (appKey.isEmpty()) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "BAD_APPLICATION");
            return StandInBackend.Reply.json(reply.toString());
        }
        String build = buildOf(body);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.add("bootstrap", bootstrap(disabled(build) ? "NONE" : "FULL"));
        JsonArray users = new JsonArray();
        for (JsonElement tester : testers()) {
            if (!loggedInBefore(string(tester.getAsJsonObject(), "email"))) {
                continue;
            }
            JsonObject user = new JsonObject();
            user.addProperty("email", string(tester.getAsJsonObject(), "email"));
            user.addProperty("name", string(tester.getAsJsonObject(), "name"));
            users.add(user);
        }
        // Quick login lists the testers who logged in before, only in QA mode; market builds log
        // in anonymously. With none listed the kit asks for e-mail and password.
        reply.add("users", "QA_MODE".equals(string(body, "mode")) ? users : new JsonArray());
        return StandInBackend.Reply.json(reply.toString());
    }

    /**
     * Whether the build ("key:version") is turned off: by the admin call, or for every version of
     * the application a run names in the setting applause.disabled (e.g. -Dapplause.disabled=motorist-android).
     */
    static boolean disabled(String build) {
        String application = System.getProperty("applause.disabled");
        return DISABLED.contains(build) || (application != null && build.startsWith(application + ":"));
    }

    static StandInBackend.Reply disable(StandInBackend.Request request) {
        String build = buildOf(request);
        DISABLED.add(build);
        return StandInBackend.Reply.json("{\"disabled\":\"" + build + "\"}");
    }

    static StandInBackend.Reply enable(StandInBackend.Request request) {
        String build = buildOf(request);
        DISABLED.remove(build);
        return StandInBackend.Reply.json("{\"enabled\":\"" + build + "\"}");
    }

    /** The build named by an admin request: JSON body or parameters application_key and version. */
    static String buildOf(StandInBackend.Request request) {
        JsonObject body = parse(request.body);
        String key = body.has("application_key") ? string(body, "application_key") : request.param("application_key");
        String version = body.has("version") ? body.get("version").getAsString() : request.param("version");
        return key + ":" + version;
    }

    static String buildOf(JsonObject body) {
        JsonObject version = body.has("application_version") && body.get("application_version").isJsonObject()
                ? body.getAsJsonObject("application_version") : new JsonObject();
        return string(body, "application_key") + ":" + (version.has("number") ? version.get("number").getAsString() : "0");
    }

    static JsonObject bootstrap(String permission) {
        JsonObject configuration = new JsonObject();
        configuration.addProperty("logging_level", "INFO");
        configuration.addProperty("api_v2_uploads", false);
        configuration.addProperty("video_bitrate", 0);
        configuration.addProperty("image_quality", 80);
        configuration.addProperty("show_tutorial", false);
        JsonObject bootstrap = new JsonObject();
        bootstrap.addProperty("permissions", permission);
        bootstrap.add("configuration", configuration);
        return bootstrap;
    }

    // Sessions

    static StandInBackend.Reply login(StandInBackend.Request request) {
        JsonObject body = parse(request.body);
        String[] credentials = credentials(request.headers.get("authorization"));
        String email = credentials == null ? ANONYMOUS : credentials[0];
        String password = credentials == null ? null : credentials[1];
        JsonObject reply = new JsonObject();
        if (string(body, "application_key").isEmpty()) {
            reply.addProperty("status", "BAD_APPLICATION");
            return StandInBackend.Reply.json(reply.toString());
        }
        // A tester listed for quick login comes back without a password: the device is trusted.
        if (!ANONYMOUS.equalsIgnoreCase(email) && !knownTester(email, password) && !loggedInBefore(email)) {
            reply.addProperty("status", "BAD_CREDENTIALS");
            return StandInBackend.Reply.json(reply.toString());
        }
        boolean disabled = disabled(buildOf(body));
        String key = "s" + SESSION_COUNTER.incrementAndGet();
        JsonObject session = new JsonObject();
        session.addProperty("session_key", key);
        session.addProperty("email", email);
        session.addProperty("application_key", string(body, "application_key"));
        session.addProperty("mode", string(body, "mode"));
        session.add("application_version", body.get("application_version"));
        session.add("initial_condition", body.get("initial_condition"));
        session.addProperty("packets", 0);
        SESSIONS.put(key, session);
        reply.addProperty("status", "OK");
        reply.addProperty("session_key", key);
        reply.add("bootstrap", bootstrap(disabled ? "NONE" : "FULL"));
        reply.add("test_cycles", data().getAsJsonArray("test_cycles"));
        return StandInBackend.Reply.json(reply.toString());
    }

    static String[] credentials(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        return colon < 0 ? null : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
    }

    /** Whether the tester has a session already (logged in before on this device). */
    static boolean loggedInBefore(String email) {
        synchronized (SESSIONS) {
            for (JsonObject session : SESSIONS.values()) {
                if (!ANONYMOUS.equalsIgnoreCase(email) && email.equalsIgnoreCase(string(session, "email"))) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean knownTester(String email, String password) {
        for (JsonElement tester : testers()) {
            JsonObject t = tester.getAsJsonObject();
            if (string(t, "email").equalsIgnoreCase(email) && string(t, "password").equals(password)) {
                return true;
            }
        }
        return false;
    }

    // Packets

    /**
     * Stores each message of the packet; problems and feedback with attachments get one upload URL
     * an attachment, keyed by their local issue id.
     */
    static StandInBackend.Reply messages(StandInBackend.Request request) {
        JsonObject packet = parse(request.body);
        String sessionKey = string(packet, "session_key");
        JsonObject session = SESSIONS.get(sessionKey);
        JsonObject reply = new JsonObject();
        if (session == null) {
            reply.addProperty("status", "BAD_SESSION");
            return StandInBackend.Reply.json(reply.toString());
        }
        session.addProperty("packets", session.get("packets").getAsInt() + 1);
        JsonObject uploadUrls = new JsonObject();
        JsonArray messages = packet.has("messages") ? packet.getAsJsonArray("messages") : new JsonArray();
        for (JsonElement element : messages) {
            JsonObject message = element.getAsJsonObject();
            JsonObject data = message.has("data") && message.get("data").isJsonObject() ? message.getAsJsonObject("data") : new JsonObject();
            JsonObject stored = new JsonObject();
            stored.addProperty("session_key", sessionKey);
            stored.addProperty("email", string(session, "email"));
            stored.addProperty("group", string(message, "group"));
            stored.add("timestamp", message.get("timestamp"));
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                stored.add(e.getKey(), e.getValue());
            }
            String type = string(data, "type");
            int attachments = data.has("num_attachments") ? data.get("num_attachments").getAsInt() : 0;
            String issueId = data.has("issue_id") ? string(data, "issue_id") : "issue" + (PROBLEMS.size() + FEEDBACK.size() + 1);
            stored.addProperty("issue_id", issueId);
            stored.add("attachments", new JsonArray());
            if ("PROBLEM".equals(type)) {
                PROBLEMS.put(issueId, stored);
            } else if ("FEEDBACK".equals(type)) {
                FEEDBACK.put(issueId, stored);
            } else {
                OTHER_MESSAGES.add(stored);
                continue;
            }
            if (attachments > 0) {
                JsonArray urls = new JsonArray();
                for (int i = 0; i < attachments; i++) {
                    urls.add(baseUrl(request) + BASE + "/uploads/" + issueId + "/" + i);
                }
                uploadUrls.add(issueId, urls);
            }
        }
        reply.addProperty("status", "OK");
        reply.add("upload_urls", uploadUrls);
        return StandInBackend.Reply.json(reply.toString());
    }

    /** An attachment of a stored problem or feedback: its size and the part's file name are kept. */
    static StandInBackend.Reply upload(StandInBackend.Request request) {
        String[] parts = request.path.substring((BASE + "/uploads/").length()).split("/");
        String issueId = parts[0];
        JsonObject issue = PROBLEMS.containsKey(issueId) ? PROBLEMS.get(issueId) : FEEDBACK.get(issueId);
        if (issue == null) {
            return StandInBackend.Reply.error(404, "no issue " + issueId);
        }
        JsonObject attachment = new JsonObject();
        attachment.addProperty("index", parts.length > 1 ? parts[1] : "0");
        attachment.addProperty("bytes", request.body.length());
        int nameAt = request.body.indexOf("filename=\"");
        if (nameAt >= 0) {
            int end = request.body.indexOf('"', nameAt + 10);
            attachment.addProperty("file_name", request.body.substring(nameAt + 10, end));
        }
        issue.getAsJsonArray("attachments").add(attachment);
        return StandInBackend.Reply.json("{\"status\":\"OK\"}");
    }

    // Helpers

    static String baseUrl(StandInBackend.Request request) {
        String host = request.headers.get("host");
        return "http://" + (host != null ? host : "127.0.0.1");
    }

    static StandInBackend.Reply list(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return StandInBackend.Reply.json(GSON.toJson(array));
    }

    static JsonObject parse(String body) {
        try {
            JsonElement element = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonArray testers() {
        return data().getAsJsonArray("testers");
    }

    private static JsonObject data;

    static synchronized JsonObject data() {
        if (data == null) {
            data = JsonParser.parseString(StandInBackend.data("qa_testers.json")).getAsJsonObject();
        }
        return data;
    }
}
