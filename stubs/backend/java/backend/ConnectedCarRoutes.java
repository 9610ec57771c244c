/*
 * Stand-in backend, connected-car part: the user events the car screens send (e.g. the nearest
 * station opened from the car). Each event is kept in memory per user and name; the answer tells
 * how often this user sent this event.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

final class ConnectedCarRoutes {

    private static final Map<String, Integer> eventCounts = new HashMap<>();

    private ConnectedCarRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST /apishell/v2/robbins/UserEvents", ConnectedCarRoutes::userEvent);
    }

    static synchronized StandInBackend.Reply userEvent(StandInBackend.Request request) {
        JsonObject event;
        try {
            event = JsonParser.parseString(request.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return StandInBackend.Reply.error(400, "a JSON event is required");
        }
        String name = event.has("Name") && !event.get("Name").isJsonNull() ? event.get("Name").getAsString() : "";
        String user = event.has("GeneralUserId") && !event.get("GeneralUserId").isJsonNull()
                ? event.get("GeneralUserId").getAsString() : "";
        if (name.isEmpty()) {
            return StandInBackend.Reply.error(400, "Name is required");
        }
        String key = user + "/" + name;
        int count = eventCounts.getOrDefault(key, 0) + 1;
        eventCounts.put(key, count);
        JsonObject reply = new JsonObject();
        reply.addProperty("Name", name);
        reply.addProperty("GeneralUserId", user);
        reply.addProperty("Count", count);
        return StandInBackend.Reply.json(reply.toString());
    }
}
