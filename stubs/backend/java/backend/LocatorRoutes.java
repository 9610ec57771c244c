/*
 * Stand-in backend, station locator part: stations around a point or matching a text, the fuel
 * price list of a station, distances between points, and place suggestions and geocoding for the
 * search bar. Every answer is computed from the request and stubs/backend/data/stations.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class LocatorRoutes {

    private static final Gson GSON = new Gson();
    private static JsonObject data;

    private LocatorRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("GET /gateway/v2/ralvetor/stations/", LocatorRoutes::stations);
        b.route("GET /gateway/v2/ralvetor/fuelPriceLists/", LocatorRoutes::fuelPrices);
        b.route("GET /gateway/v2/ralvetor/distanceMatrix/", LocatorRoutes::distanceMatrix);
        b.route("GET /gateway/v2/ralvetor/places/autocomplete/", LocatorRoutes::autocomplete);
        b.route("GET /gateway/v2/ralvetor/places/geocode/", LocatorRoutes::geocode);
    }

    private static synchronized JsonObject data() {
        if (data == null) {
            data = JsonParser.parseString(StandInBackend.data("stations.json")).getAsJsonObject();
        }
        return data;
    }

    private static List<JsonObject> allStations() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("stations")) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String distanceText(double metres, boolean imperial) {
        if (imperial) {
            return String.format(Locale.US, "%.1f mi", metres / 1609.344);
        }
        return metres < 1000 ? Math.round(metres) + " m" : String.format(Locale.US, "%.1f km", metres / 1000.0);
    }

    private static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        return minutes < 60 ? minutes + " mins" : (minutes / 60) + " h " + (minutes % 60) + " mins";
    }

    /** Seconds at an average 50 km/h along a road about 1.3 times the straight line. */
    private static long duration(double metres) {
        return Math.round(metres * 1.3 / (50000.0 / 3600.0));
    }

    private static Double number(String value) {
        if (value == null || value.isEmpty() || value.equals("null")) {
            return null;
        }
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Set<String> ids(String value) {
        Set<String> set = new HashSet<>();
        if (value != null && !value.isEmpty() && !value.equals("null")) {
            set.addAll(Arrays.asList(value.split(",")));
        }
        return set;
    }

    private static boolean hasAll(JsonObject station, String listName, String idName, Set<String> wanted) {
        if (wanted.isEmpty()) {
            return true;
        }
        Set<String> present = new HashSet<>();
        for (JsonElement e : station.getAsJsonArray(listName)) {
            present.add(e.isJsonObject() ? e.getAsJsonObject().get(idName).getAsString() : e.getAsString());
        }
        return present.containsAll(wanted);
    }

    private static boolean matchesText(JsonObject station, String text) {
        String q = text.toLowerCase(Locale.ROOT).trim();
        JsonObject loc = station.getAsJsonObject("loc");
        String hay = (station.get("name").getAsString() + " " + station.get("addr").getAsString() + " "
                + loc.get("city").getAsString() + " " + loc.get("region").getAsString()).toLowerCase(Locale.ROOT);
        for (String word : q.split("[\\s,]+")) {
            if (!word.isEmpty() && !hay.contains(word)) {
                return false;
            }
        }
        return !q.isEmpty();
    }

    /** The station without the stand-in's own price table, as the stations service sends it. */
    private static JsonObject publicView(JsonObject station) {
        JsonObject copy = station.deepCopy();
        copy.remove("prices");
        copy.remove("prices_date");
        copy.remove("opening_hours");
        return copy;
    }

    private static StandInBackend.Reply stations(StandInBackend.Request request) {
        String mode = request.param("m");
        boolean imperial = "imperial".equals(request.param("units"));
        Double lat = number(request.param("lat"));
        Double lon = number(request.param("lon"));
        Double radius = number(request.param("radius"));
        Double limit = number(request.param("n"));
        Set<String> types = ids(request.param("type"));
        Set<String> fuels = ids(request.param("fuels"));
        Set<String> amenities = ids(request.param("amenities"));
        String id = request.param("id");
        String text = request.param("q");
        String offer = request.param("offer_code");

        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject station : allStations()) {
            if (id != null && !id.isEmpty() && !id.equals(station.get("id").getAsString())) {
                continue;
            }
            if (text != null && !matchesText(station, text)) {
                continue;
            }
            if (!types.isEmpty() && !types.contains(station.get("type").getAsString())) {
                continue;
            }
            if (!hasAll(station, "fuel", "fuelId", fuels) || !hasAll(station, "amen", "amenityId", amenities)) {
                continue;
            }
            if (offer != null && !offer.isEmpty() && !OffersRoutes.stationsOf(offer).contains(station.get("id").getAsString())) {
                // An offer runs at the stations its data names.
                continue;
            }
            if (lat != null && lon != null) {
                double metres = distance(lat, lon, station.get("lat").getAsDouble(), station.get("lon").getAsDouble());
                // The radius is given in kilometres.
                if (radius != null && radius > 0 && metres > radius * 1000.0) {
                    continue;
                }
                station.addProperty("distanceValue", Math.round(metres));
                station.addProperty("distance", distanceText(metres, imperial));
                station.addProperty("durationValue", duration(metres));
                station.addProperty("duration", durationText(duration(metres)));
            }
            matches.add(station);
        }
        matches.sort((a, c) -> Long.compare(a.has("distanceValue") ? a.get("distanceValue").getAsLong() : Long.MAX_VALUE,
                c.has("distanceValue") ? c.get("distanceValue").getAsLong() : Long.MAX_VALUE));
        if (limit != null && limit > 0 && matches.size() > limit) {
            matches = matches.subList(0, limit.intValue());
        }

        JsonObject reply = new JsonObject();
        if ("closest".equals(mode) || (id != null && !id.isEmpty())) {
            if (matches.isEmpty()) {
                return StandInBackend.Reply.error(404, "no station found");
            }
            JsonObject closest = publicView(matches.get(0));
            closest.addProperty("closest", true);
            reply.add("data", closest);
        } else {
            JsonArray array = new JsonArray();
            for (JsonObject station : matches) {
                array.add(publicView(station));
            }
            reply.add("data", array);
        }
        return StandInBackend.Reply.json(GSON.toJson(reply));
    }

    private static StandInBackend.Reply fuelPrices(StandInBackend.Request request) {
        String id = request.param("stationid");
        for (JsonObject station : allStations()) {
            if (station.get("id").getAsString().equals(id)) {
                JsonObject list = new JsonObject();
                list.addProperty("id", id);
                list.addProperty("currency", "EUR");
                list.addProperty("nrdec", 3);
                list.addProperty("priceunit", 1);
                list.addProperty("volumeunit", "l");
                // when the station last reported its prices (the app's date format dd-MM-yyyy HH:mm:ss)
                list.addProperty("date", station.get("prices_date").getAsString());
                JsonArray fuels = new JsonArray();
                for (String fuelId : station.getAsJsonObject("prices").keySet()) {
                    JsonObject price = new JsonObject();
                    price.addProperty("fuelid", Integer.valueOf(fuelId));
                    price.addProperty("price", station.getAsJsonObject("prices").get(fuelId).getAsDouble());
                    fuels.add(price);
                }
                list.add("fuels", fuels);
                list.addProperty("opening_hours", station.get("opening_hours").getAsString());
                JsonObject reply = new JsonObject();
                reply.add("data", list);
                return StandInBackend.Reply.json(GSON.toJson(reply));
            }
        }
        return StandInBackend.Reply.error(404, "no fuel prices for station " + id);
    }

    private static List<double[]> points(String value) {
        List<double[]> list = new ArrayList<>();
        if (value != null) {
            for (String pair : value.split(";")) {
                String[] parts = pair.split(",");
                if (parts.length == 2 && number(parts[0]) != null && number(parts[1]) != null) {
                    list.add(new double[]{number(parts[0]), number(parts[1])});
                }
            }
        }
        return list;
    }

    private static StandInBackend.Reply distanceMatrix(StandInBackend.Request request) {
        List<double[]> origins = points(request.param("origins"));
        List<double[]> destinations = points(request.param("destinations"));
        if (origins.isEmpty() || destinations.isEmpty()) {
            return StandInBackend.Reply.error(400, "origins and destinations are required");
        }
        boolean imperial = "imperial".equals(request.param("units"));
        JsonArray rows = new JsonArray();
        for (double[] origin : origins) {
            JsonArray elements = new JsonArray();
            for (double[] destination : destinations) {
                // This stub fakes the road distance as the great-circle distance times 1.3, where
                // a distance matrix service measures an actual route; duration() is given the
                // straight-line length because it applies the same 1.3 factor itself, so both
                // fields rest on one estimate.
                double metres = distance(origin[0], origin[1], destination[0], destination[1]) * 1.3;
                JsonObject distance = new JsonObject();
                distance.addProperty("text", distanceText(metres, imperial));
                distance.addProperty("value", Math.round(metres));
                JsonObject duration = new JsonObject();
                long seconds = duration(metres / 1.3);
                duration.addProperty("text", durationText(seconds));
                duration.addProperty("value", seconds);
                JsonObject element = new JsonObject();
                element.add("distance", distance);
                element.add("duration", duration);
                elements.add(element);
            }
            JsonObject row = new JsonObject();
            row.add("elements", elements);
            rows.add(row);
        }
        JsonObject matrix = new JsonObject();
        matrix.add("rows", rows);
        // This stub always sends empty origin_addresses and destination_addresses, whereas a
        // distance matrix service lists the resolved address of each origin and destination.
        matrix.add("origin_addresses", new JsonArray());
        matrix.add("destination_addresses", new JsonArray());
        JsonObject reply = new JsonObject();
        reply.add("data", matrix);
        return StandInBackend.Reply.json(GSON.toJson(reply));
    }

    /** Place names and station names and cities that contain every word of the input. */
    private static List<JsonObject> places(String input) {
        List<JsonObject> found = new ArrayList<>();
        if (input == null || input.trim().isEmpty()) {
            return found;
        }
        Set<String> seen = new HashSet<>();
        for (JsonElement e : data().getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            if (matchesWords(place.get("name").getAsString(), input) && seen.add(place.get("name").getAsString())) {
                found.add(place);
            }
        }
        for (JsonObject station : allStations()) {
            String name = station.get("addr").getAsString();
            if ((matchesWords(name, input) || matchesWords(station.get("name").getAsString(), input)) && seen.add(name)) {
                JsonObject place = new JsonObject();
                place.addProperty("name", name);
                place.add("lat", station.get("lat"));
                place.add("lon", station.get("lon"));
                found.add(place);
            }
        }
        return found;
    }

    private static boolean matchesWords(String text, String input) {
        String hay = text.toLowerCase(Locale.ROOT);
        for (String word : input.toLowerCase(Locale.ROOT).trim().split("[\\s,]+")) {
            if (!word.isEmpty() && !hay.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static StandInBackend.Reply autocomplete(StandInBackend.Request request) {
        List<JsonObject> found = places(request.param("input"));
        JsonArray predictions = new JsonArray();
        for (JsonObject place : found) {
            JsonObject prediction = new JsonObject();
            prediction.addProperty("description", place.get("name").getAsString());
            predictions.add(prediction);
        }
        JsonObject reply = new JsonObject();
        reply.add("predictions", predictions);
        reply.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        return StandInBackend.Reply.json(GSON.toJson(reply));
    }

    private static StandInBackend.Reply geocode(StandInBackend.Request request) {
        List<JsonObject> found = places(request.param("address"));
        JsonArray results = new JsonArray();
        for (JsonObject place : found) {
            JsonObject location = new JsonObject();
            location.add("lat", place.get("lat"));
            location.add("lng", place.get("lon"));
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", place.get("name").getAsString());
            result.add("geometry", geometry);
            results.add(result);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        return StandInBackend.Reply.json(GSON.toJson(reply));
    }
}
