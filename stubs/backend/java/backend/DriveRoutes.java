/*
 * Stand-in backend, drive part: the journey service (upload, list, fetch, rename, delete a route,
 * the driver's statistics and the journey leaderboards) and the challenge service (list, details,
 * join, leave, leaderboard, competitors). Answers are computed from the request,
 * stubs/backend/data/drive.json (other drivers and challenges) and what was posted before, kept in
 * memory per Authorization value: a recorded journey shows in the list, the statistics and the
 * rankings; joining or leaving a challenge changes its leaderboard. A guest's journey calls carry an
 * empty Authorization (RobbinsSyncManager.getAuthorization hands guests an empty authorization
 * instead of asking for a token), so guests share the "guest" journeys.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class DriveRoutes {

    private static final String JOURNEY = "/apishell/v2/robbins/Journey";
    private static final String CHALLENGES = "/apishell/v2/robbins/Challenges";

    private static JsonObject data;
    /** Routes per driver (Authorization value), by route id, in upload order. */
    private static final Map<String, Map<String, JsonObject>> ROUTES = new HashMap<>();
    /** Challenge ids each driver joined. */
    private static final Map<String, Set<Long>> JOINED = new HashMap<>();

    private DriveRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST " + JOURNEY, DriveRoutes::upload);
        b.route("PUT " + JOURNEY, DriveRoutes::replace);
        b.route("DELETE " + JOURNEY, DriveRoutes::delete);
        b.route("GET " + JOURNEY + "/GetJourneys", DriveRoutes::journeys);
        b.route("GET " + JOURNEY + "/GetRoute", DriveRoutes::route);
        b.route("GET " + JOURNEY + "/GetUserInfo", DriveRoutes::userInfo);
        b.route("GET " + JOURNEY + "/GetUserRankings", DriveRoutes::userRankings);
        b.route("GET " + JOURNEY + "/GetRanking", DriveRoutes::ranking);
        b.route("GET " + JOURNEY + "/GetUserStat", DriveRoutes::userStat);
        b.route("GET " + CHALLENGES, DriveRoutes::challengesGet);
        b.route("POST " + CHALLENGES + "/", DriveRoutes::challengesPost);
    }

    private static synchronized JsonObject data() {
        if (data == null) {
            data = JsonParser.parseString(StandInBackend.data("drive.json")).getAsJsonObject();
        }
        return data;
    }

    private static String driver(StandInBackend.Request r) {
        return driver(r.headers.get("authorization"));
    }

    private static String driver(String auth) {
        return auth == null || auth.isEmpty() || auth.equals("null") ? "guest" : auth;
    }

    /** Copies of the routes uploaded with these credentials (null: a guest's), oldest first (the badges read them). */
    static synchronized List<JsonObject> routesFor(String authorization) {
        List<JsonObject> copies = new ArrayList<>();
        routesOf(driver(authorization)).values().forEach(route -> copies.add(route.deepCopy()));
        return copies;
    }

    private static Map<String, JsonObject> routesOf(String driver) {
        return ROUTES.computeIfAbsent(driver, k -> new LinkedHashMap<>());
    }

    private static Set<Long> joinedOf(String driver) {
        return JOINED.computeIfAbsent(driver, k -> new HashSet<>());
    }

    private static double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static JsonObject parseBody(StandInBackend.Request r) {
        JsonElement e = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body);
        return e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    // ---- journeys ----

    private static synchronized StandInBackend.Reply upload(StandInBackend.Request r) {
        JsonObject route = parseBody(r);
        if (route == null) {
            return StandInBackend.Reply.error(400, "a route is expected");
        }
        JsonArray locations = route.has("Locations") && route.get("Locations").isJsonArray()
                ? route.getAsJsonArray("Locations") : new JsonArray();
        if (locations.size() < 2) {
            return new StandInBackend.Reply(400, "application/json; charset=utf-8",
                    "{\"Error\":\"InvalidRouteException\",\"Message\":\"A journey needs at least two locations\"}");
        }
        if (!route.has("RouteId") || route.get("RouteId").isJsonNull()) {
            route.addProperty("RouteId", UUID.randomUUID().toString());
        }
        String id = route.get("RouteId").getAsString();
        Map<String, JsonObject> routes = routesOf(driver(r));
        if (routes.containsKey(id)) {
            return new StandInBackend.Reply(409, "application/json; charset=utf-8",
                    "{\"Error\":\"RouteAlreadyExistsException\",\"Message\":\"The route " + id + " exists\"}");
        }
        // The server measures the route again from its points where the app sent no distance.
        if (num(route, "Distance") <= 0) {
            route.addProperty("Distance", Math.round(length(locations)));
        }
        if (!route.has("Tier") || route.get("Tier").isJsonNull()) {
            route.addProperty("Tier", tier(num(route, "Rating")));
        }
        routes.put(id, route);
        return new StandInBackend.Reply(200, "application/json; charset=utf-8", "");
    }

    private static synchronized StandInBackend.Reply replace(StandInBackend.Request r) {
        JsonObject route = parseBody(r);
        if (route == null || !route.has("RouteId")) {
            return StandInBackend.Reply.error(400, "a route with its RouteId is expected");
        }
        Map<String, JsonObject> routes = routesOf(driver(r));
        JsonObject old = routes.get(route.get("RouteId").getAsString());
        if (old == null) {
            return StandInBackend.Reply.error(404, "no route " + route.get("RouteId").getAsString());
        }
        for (Map.Entry<String, JsonElement> e : route.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                old.add(e.getKey(), e.getValue());
            }
        }
        return new StandInBackend.Reply(200, "application/json; charset=utf-8", "");
    }

    private static synchronized StandInBackend.Reply delete(StandInBackend.Request r) {
        String id = r.param("routeId");
        if (id == null) {
            id = r.headers.get("routeid");
        }
        if (id == null || routesOf(driver(r)).remove(id) == null) {
            return StandInBackend.Reply.error(404, "no route " + id);
        }
        return new StandInBackend.Reply(200, "application/json; charset=utf-8", "");
    }

    private static synchronized StandInBackend.Reply journeys(StandInBackend.Request r) {
        JsonArray list = new JsonArray();
        List<JsonObject> routes = new ArrayList<>(routesOf(driver(r)).values());
        for (int i = 0; i < routes.size(); i++) {
            JsonObject summary = routes.get(i).deepCopy();
            summary.remove("Locations");
            summary.remove("Events");
            list.add(summary);
        }
        JsonObject reply = new JsonObject();
        reply.add("Journeys", list);
        return StandInBackend.Reply.json(reply.toString());
    }

    private static synchronized StandInBackend.Reply route(StandInBackend.Request r) {
        String id = r.headers.get("routeid");
        JsonObject route = id == null ? null : routesOf(driver(r)).get(id);
        if (route == null) {
            return StandInBackend.Reply.error(404, "no route " + id);
        }
        return StandInBackend.Reply.json(route.toString());
    }

    /** Metres along the points of a route. */
    private static double length(JsonArray locations) {
        double metres = 0;
        JsonObject last = null;
        for (JsonElement e : locations) {
            JsonObject p = e.getAsJsonObject();
            if (last != null) {
                metres += LocatorRoutes.distance(num(last, "lat"), num(last, "lng"), num(p, "lat"), num(p, "lng"));
            }
            last = p;
        }
        return metres;
    }

    /**
     * The name the driver chose in the Drive set-up (the sign-in account's drive displayName): the
     * full name, or the first name and the last name's initial; a guest has none.
     */
    private static String displayName(String driver) {
        JsonObject account = RobbinsRoutes.signedIn(driver);
        if (account == null) {
            return "You";
        }
        JsonObject profile = SsoRoutes.section(account, "profile");
        JsonElement full = SsoRoutes.section(account, "drive").get("displayName");
        String last = SsoRoutes.text(profile, "lastName");
        return SsoRoutes.text(profile, "firstName") + " " + (full != null && full.getAsBoolean() ? last : last.charAt(0) + ".");
    }

    private static String tier(double rating) {
        return rating >= 80 ? "Gold" : rating >= 60 ? "Silver" : "Bronze";
    }

    /** The driver's totals over the routes uploaded so far. */
    private static JsonObject totals(String driver, int bestOf) {
        List<JsonObject> routes = new ArrayList<>(routesOf(driver).values());
        double distance = 0, time = 0, points = 0, rating = 0, acc = 0, brake = 0, smooth = 0;
        double gold = 0, silver = 0, bronze = 0;
        for (JsonObject route : routes) {
            double d = num(route, "Distance");
            distance += d;
            time += num(route, "Duration");
            points += num(route, "Points");
            rating += num(route, "Rating");
            acc += num(route, "HarshAccelerationPercentage");
            brake += num(route, "HarshBreakingPercentage");
            smooth += num(route, "SmoothTripScore");
            String tier = route.has("Tier") ? route.get("Tier").getAsString() : tier(num(route, "Rating"));
            if (tier.equals("Gold")) {
                gold += d;
            } else if (tier.equals("Silver")) {
                silver += d;
            } else {
                bronze += d;
            }
        }
        int n = routes.size();
        JsonObject info = new JsonObject();
        info.addProperty("TotalTime", Math.round(time));
        info.addProperty("TotalDistance", distance);
        info.addProperty("NumberOfJourneys", n);
        info.addProperty("TotalPoints", points);
        info.addProperty("TotalRating", n == 0 ? 0 : rating / n);
        info.addProperty("OverallHarshAcc", n == 0 ? 0 : acc / n);
        info.addProperty("OverallHarshBreaking", n == 0 ? 0 : brake / n);
        info.addProperty("OverallSmoothTripScore", n == 0 ? 0 : smooth / n);
        info.addProperty("DistancesTravelledWithGoldTier", gold);
        info.addProperty("DistancesTravelledWithSilverTier", silver);
        info.addProperty("DistancesTravelledWithBronzeTier", bronze);
        info.addProperty("Tier", tier(n == 0 ? 0 : rating / n));
        // The best trip among the latest bestOf routes.
        JsonObject best = null;
        for (int i = Math.max(0, n - Math.max(1, bestOf)); i < n; i++) {
            if (best == null || num(routes.get(i), "Rating") > num(best, "Rating")) {
                best = routes.get(i);
            }
        }
        if (best != null) {
            info.addProperty("BestTripPerformance", num(best, "Rating"));
            info.addProperty("BestTripAcceleration", num(best, "HarshAccelerationPercentage"));
            info.addProperty("BestTripBraking", num(best, "HarshBreakingPercentage"));
            info.addProperty("BestTripSmothScore", num(best, "SmoothTripScore"));
        }
        return info;
    }

    private static synchronized StandInBackend.Reply userInfo(StandInBackend.Request r) {
        int bestOf = 1;
        try {
            bestOf = Integer.parseInt(r.headers.getOrDefault("noofrecordsforbesttrip", "1"));
        } catch (NumberFormatException ignored) {
        }
        return StandInBackend.Reply.json(totals(driver(r), bestOf).toString());
    }

    /** Every driver as a ranking row, the current one included, sorted by the ordering asked. */
    private static List<JsonObject> rankingRows(String driver, int ordering) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("AccountId", d.get("AccountId"));
            row.add("UserName", d.get("UserName"));
            row.add("Efficiency", d.get("Efficiency"));
            row.add("Distance", d.get("Distance"));
            row.add("Points", d.get("Points"));
            row.add("Tier", d.get("Tier"));
            row.addProperty("IsCurrentUser", false);
            rows.add(row);
        }
        JsonObject me = totals(driver, 1);
        JsonObject row = new JsonObject();
        row.addProperty("AccountId", driver);
        row.addProperty("UserName", displayName(driver));
        row.addProperty("Efficiency", num(me, "TotalRating"));
        row.addProperty("Distance", Math.round(num(me, "TotalDistance")));
        row.addProperty("Points", num(me, "TotalPoints"));
        row.add("Tier", me.get("Tier"));
        row.addProperty("IsCurrentUser", true);
        rows.add(row);
        String key = ordering == 4 ? "Distance" : ordering == 6 ? "Points" : "Efficiency";
        rows.sort(Comparator.comparingDouble((JsonObject o) -> num(o, key)).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("Position", i + 1);
        }
        return rows;
    }

    private static int userPosition(List<JsonObject> rows) {
        for (JsonObject row : rows) {
            if (row.get("IsCurrentUser").getAsBoolean()) {
                return row.get("Position").getAsInt();
            }
        }
        return 0;
    }

    private static synchronized StandInBackend.Reply userRankings(StandInBackend.Request r) {
        List<JsonObject> rows = rankingRows(driver(r), 2);
        JsonArray list = new JsonArray();
        JsonObject global = new JsonObject();
        global.addProperty("Type", "Market");
        global.addProperty("NumberOfUsers", rows.size());
        global.addProperty("UserPosition", userPosition(rows));
        list.add(global);
        return StandInBackend.Reply.json(list.toString());
    }

    private static synchronized StandInBackend.Reply ranking(StandInBackend.Request r) {
        int init = intHeader(r, "init", 0);
        int count = intHeader(r, "count", 20);
        List<JsonObject> rows = rankingRows(driver(r), intHeader(r, "ordering", 2));
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, init); i < rows.size() && page.size() < count; i++) {
            page.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("Rankings", page);
        reply.addProperty("NumberOfUsers", rows.size());
        reply.addProperty("UserPosition", userPosition(rows));
        return StandInBackend.Reply.json(reply.toString());
    }

    private static int intHeader(StandInBackend.Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.headers.get(name.toLowerCase()));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static synchronized StandInBackend.Reply userStat(StandInBackend.Request r) {
        String account = r.headers.get("accountid");
        for (JsonElement e : data().getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("AccountId").getAsString().equals(account)) {
                JsonObject stat = new JsonObject();
                for (String key : new String[] {"UserName", "Tier", "Distance", "Efficiency", "Journeys", "Time",
                        "Acceleration", "Braking", "Smooth"}) {
                    stat.add(key, d.get(key));
                }
                return StandInBackend.Reply.json(stat.toString());
            }
        }
        if (driver(r).equals(account)) {
            JsonObject me = totals(account, 1);
            JsonObject stat = new JsonObject();
            stat.addProperty("UserName", displayName(account));
            stat.add("Tier", me.get("Tier"));
            stat.addProperty("Distance", Math.round(num(me, "TotalDistance")));
            stat.add("Efficiency", me.get("TotalRating"));
            stat.add("Journeys", me.get("NumberOfJourneys"));
            stat.add("Time", me.get("TotalTime"));
            stat.add("Acceleration", me.get("OverallHarshAcc"));
            stat.add("Braking", me.get("OverallHarshBreaking"));
            stat.add("Smooth", me.get("OverallSmoothTripScore"));
            return StandInBackend.Reply.json(stat.toString());
        }
        return StandInBackend.Reply.error(404, "no driver " + account);
    }

    // ---- challenges ----

    private static JsonObject challengeData(long id) {
        for (JsonElement e : data().getAsJsonArray("challenges")) {
            if (e.getAsJsonObject().get("Id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The challenge as the driver sees it: dates from now, status from the dates and joining. */
    private static JsonObject challenge(String driver, JsonObject c) {
        long now = System.currentTimeMillis() / 1000L;
        JsonObject out = c.deepCopy();
        out.remove("Competitors");
        out.remove("StartDaysFromNow");
        out.remove("EndDaysFromNow");
        long start = now + c.get("StartDaysFromNow").getAsLong() * 86400L;
        long end = now + c.get("EndDaysFromNow").getAsLong() * 86400L;
        out.addProperty("StartDate", start);
        out.addProperty("EndDate", end);
        boolean joined = joinedOf(driver).contains(c.get("Id").getAsLong());
        out.addProperty("UserJoined", joined);
        out.addProperty("Status", end < now ? "3" : joined ? "1" : "2");
        List<JsonObject> board = board(driver, c);
        out.addProperty("ChallengersCount", board.size());
        // A driver who did not take part met none of the checkpoints.
        out.addProperty("CheckpointsMet", false);
        // Only an ended challenge has a winner: the driver who took part and ranks first.
        out.addProperty("IsWinner", false);
        // The XP the driver earned in it: none without taking part.
        out.addProperty("XP", 0);
        for (JsonObject row : board) {
            if (row.get("IsCurrentUser").getAsBoolean()) {
                out.addProperty("IsWinner", end < now && row.get("Position").getAsInt() == 1);
                out.add("CheckpointsMet", row.get("CheckpointsMet"));
                out.add("Position", row.get("Position"));
                out.add("Efficiency", row.get("Efficiency"));
                out.add("Distance", row.get("Distance"));
                out.add("Journeys", row.get("Journeys"));
                out.add("XP", row.get("XP"));
            }
        }
        return out;
    }

    /** The challenge's leaderboard: its competitors, and the driver while joined, ranked by target. */
    private static List<JsonObject> board(String driver, JsonObject c) {
        List<JsonObject> rows = new ArrayList<>();
        Map<String, String> names = new HashMap<>();
        for (JsonElement e : data().getAsJsonArray("drivers")) {
            names.put(e.getAsJsonObject().get("AccountId").getAsString(), e.getAsJsonObject().get("UserName").getAsString());
        }
        for (JsonElement e : c.getAsJsonArray("Competitors")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("UserName", names.getOrDefault(row.get("UserId").getAsString(), row.get("UserId").getAsString()));
            row.addProperty("IsCurrentUser", false);
            rows.add(row);
        }
        if (joinedOf(driver).contains(c.get("Id").getAsLong())) {
            JsonObject me = totals(driver, 1);
            JsonObject row = new JsonObject();
            row.addProperty("UserId", driver);
            row.addProperty("UserName", displayName(driver));
            row.addProperty("Efficiency", Math.round(num(me, "TotalRating")));
            row.addProperty("Distance", Math.round(num(me, "TotalDistance")));
            row.add("Journeys", me.get("NumberOfJourneys"));
            row.addProperty("XP", Math.round(num(me, "TotalPoints")));
            row.add("Tier", me.get("Tier"));
            row.addProperty("CheckpointsMet", num(me, "TotalRating") >= num(c, "CheckpointEfficiency"));
            row.addProperty("IsCurrentUser", true);
            rows.add(row);
        }
        String target = c.get("Target").getAsString();
        String key = target.equals("1") ? "Distance" : target.equals("2") ? "XP" : "Efficiency";
        rows.sort(Comparator.comparingDouble((JsonObject o) -> num(o, key)).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("Position", i + 1);
        }
        return rows;
    }

    private static int intParam(StandInBackend.Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static synchronized StandInBackend.Reply challengesGet(StandInBackend.Request r) {
        String driver = driver(r);
        String rest = r.path.substring(CHALLENGES.length());
        if (rest.isEmpty() || rest.equals("/")) {
            int page = intParam(r, "page", 0);
            int size = intParam(r, "pageSize", 20);
            JsonArray all = data().getAsJsonArray("challenges");
            JsonArray list = new JsonArray();
            // "page" is the 1-based position of the first challenge asked for (the app asks for 1,
            // then for one past the number it holds).
            for (int i = Math.max(0, page - 1); i < all.size() && list.size() < size; i++) {
                list.add(challenge(driver, all.get(i).getAsJsonObject()));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("Id", page);
            reply.add("Challenges", list);
            reply.addProperty("TotalCount", all.size());
            return StandInBackend.Reply.json(reply.toString());
        }
        String[] parts = rest.substring(1).split("/");
        JsonObject c;
        try {
            c = challengeData(Long.parseLong(parts[0]));
        } catch (NumberFormatException e) {
            c = null;
        }
        if (c == null) {
            return StandInBackend.Reply.error(404, "no challenge " + parts[0]);
        }
        if (parts.length == 1) {
            return StandInBackend.Reply.json(challenge(driver, c).toString());
        }
        List<JsonObject> board = board(driver, c);
        if (parts[1].equals("Competitors")) {
            JsonArray list = new JsonArray();
            board.forEach(list::add);
            return StandInBackend.Reply.json(list.toString());
        }
        if (parts[1].equals("Leaderboard")) {
            int init = intParam(r, "init", 0);
            int count = intParam(r, "count", 20);
            JsonArray page = new JsonArray();
            JsonObject me = null;
            for (JsonObject row : board) {
                if (row.get("IsCurrentUser").getAsBoolean()) {
                    me = row;
                }
            }
            // "init" is the 1-based position of the first row asked for (the app asks for 1).
            for (int i = Math.max(0, init - 1); i < board.size() && page.size() < count; i++) {
                page.add(board.get(i));
            }
            if (me == null) {
                // A driver who did not take part is not ranked and has no results.
                me = new JsonObject();
                me.addProperty("UserId", driver);
                me.addProperty("UserName", displayName(driver));
                for (String key : new String[] {"Position", "Efficiency", "Distance", "Journeys", "XP"}) {
                    me.addProperty(key, 0);
                }
                me.addProperty("Tier", tier(0));
                me.addProperty("CheckpointsMet", false);
                me.addProperty("IsCurrentUser", true);
            }
            JsonObject reply = new JsonObject();
            reply.add("Leaderboard", page);
            reply.addProperty("TotalCount", board.size());
            reply.add("User", me);
            return StandInBackend.Reply.json(reply.toString());
        }
        return StandInBackend.Reply.error(404, "no route for GET " + r.path);
    }

    private static synchronized StandInBackend.Reply challengesPost(StandInBackend.Request r) {
        String driver = driver(r);
        String[] parts = r.path.substring(CHALLENGES.length() + 1).split("/");
        if (parts.length == 2 && parts[0].equals("Accept")) {
            return new StandInBackend.Reply(200, "application/json; charset=utf-8", "");
        }
        JsonObject c;
        try {
            c = parts.length == 2 ? challengeData(Long.parseLong(parts[0])) : null;
        } catch (NumberFormatException e) {
            c = null;
        }
        if (c == null) {
            return StandInBackend.Reply.error(404, "no challenge " + parts[0]);
        }
        long id = c.get("Id").getAsLong();
        boolean ended = c.get("EndDaysFromNow").getAsLong() < 0;
        if (parts[1].equals("Join")) {
            if (ended) {
                return StandInBackend.Reply.error(400, "The challenge has ended");
            }
            joinedOf(driver).add(id);
        } else if (parts[1].equals("Leave")) {
            if (!joinedOf(driver).remove(id)) {
                return StandInBackend.Reply.error(400, "You have not joined this challenge");
            }
        } else {
            return StandInBackend.Reply.error(404, "no route for POST " + r.path);
        }
        return new StandInBackend.Reply(200, "application/json; charset=utf-8", "");
    }
}
