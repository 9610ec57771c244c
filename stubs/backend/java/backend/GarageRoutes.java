/*
 * Stand-in backend, garage part: the equipment finder (vehicle search and lubricant match: family
 * groups, families, makes, vehicles by registration, text or make, and one vehicle with its
 * lubricants), and the user's garage kept by the Robbins service (vehicles, their pictures and
 * reminders, the motorist types, missing-model reports). The catalogue comes from
 * stubs/backend/data/garage.json; the garage is what was posted before, kept in memory per
 * authorization (an empty one is the guest's).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GarageRoutes {

    static final String FINDER = "/gateway/v2/equipmentfinder/";
    static final String ROBBINS = "/apishell/v2/robbins/";
    static final String DATASHEETS = "/lubricants/datasheets/";

    private static final Pattern GUID = Pattern.compile("\\(guid'([^']*)'\\)");
    private static final Pattern MULTIPART_VEHICLE = Pattern.compile("name=\"vehicleId\"\\r\\n\\r\\n([^\\r\\n]*)");

    private static JsonObject data;

    /** The garages by authorization: the vehicles by id, in the order they were posted. */
    private static final Map<String, Map<String, JsonObject>> GARAGES = new LinkedHashMap<>();
    /** The motorist type ids chosen, by user guid. */
    private static final Map<String, List<Integer>> USER_TYPES = new LinkedHashMap<>();
    /** The missing-model reports received. */
    private static final List<JsonObject> MISSING_MODELS = new ArrayList<>();
    private static final AtomicInteger IMAGES = new AtomicInteger();
    /** The vehicles' pictures as uploaded, by their path. */
    private static final Map<String, byte[]> PICTURES = new LinkedHashMap<>();
    private static final String PICTURE_PATH = "/images/vehicles/";

    private GarageRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("GET " + FINDER + "familygroups/", GarageRoutes::familyGroups);
        b.route("GET " + FINDER + "families/", GarageRoutes::families);
        b.route("GET " + FINDER + "manufacturers/", GarageRoutes::manufacturers);
        b.route("GET " + FINDER + "equipment/", GarageRoutes::equipment);
        b.route("GET " + FINDER + "search/", GarageRoutes::search);
        b.route("GET " + FINDER + "vrm/", GarageRoutes::vrm);
        b.route("GET " + DATASHEETS, GarageRoutes::dataSheet);

        b.route("POST /cloudminder/token", GarageRoutes::token);

        b.route("GET " + ROBBINS + "Vehicles", GarageRoutes::vehicles);
        b.route("POST " + ROBBINS + "Vehicles", GarageRoutes::postVehicle);
        b.route("PUT " + ROBBINS + "Vehicles", GarageRoutes::putVehicle);
        b.route("DELETE " + ROBBINS + "Vehicles", GarageRoutes::deleteVehicle);
        b.route("POST " + ROBBINS + "VehicleImage", GarageRoutes::vehicleImage);
        b.route("GET " + PICTURE_PATH, GarageRoutes::picture);
        b.route("POST " + ROBBINS + "MissingVehiclesLogs", GarageRoutes::missingModel);
        b.route("POST " + ROBBINS + "Reminders", GarageRoutes::postReminder);
        b.route("PUT " + ROBBINS + "Reminders", GarageRoutes::putReminder);
        b.route("DELETE " + ROBBINS + "Reminders", GarageRoutes::deleteReminder);
        b.route("GET " + ROBBINS + "UserMotoristTypes", GarageRoutes::userTypes);
        b.route("PUT " + ROBBINS + "UserMotoristTypes", GarageRoutes::putUserTypes);
        b.route("DELETE " + ROBBINS + "UserMotoristTypes", GarageRoutes::deleteUserTypes);
        WebImageRoutes.register(b);
    }

    private static synchronized JsonObject data() {
        if (data == null) {
            data = JsonParser.parseString(StandInBackend.data("garage.json")).getAsJsonObject();
        }
        return data;
    }

    // ---- equipment finder ----

    static StandInBackend.Reply familyGroups(StandInBackend.Request request) {
        if (blank(request.param("country"))) {
            return StandInBackend.Reply.error(400, "country is required");
        }
        return StandInBackend.Reply.json(wrap(data().getAsJsonArray("family_groups").deepCopy()).toString());
    }

    static StandInBackend.Reply families(StandInBackend.Request request) {
        String group = request.param("familygroup");
        if (blank(request.param("country")) || blank(group)) {
            return StandInBackend.Reply.error(400, "country and familygroup are required");
        }
        JsonObject families = data().getAsJsonObject("families");
        String key = group.toLowerCase(Locale.ROOT);
        JsonObject inner = new JsonObject();
        inner.add("vehicleFamilies", families.has(key) ? families.getAsJsonArray(key).deepCopy() : new JsonArray());
        return StandInBackend.Reply.json(wrap(inner).toString());
    }

    /** The makes that have a model in the family group and family asked for (each optional). */
    static StandInBackend.Reply manufacturers(StandInBackend.Request request) {
        if (blank(request.param("country"))) {
            return StandInBackend.Reply.error(400, "country is required");
        }
        JsonObject makes = data().getAsJsonObject("makes");
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject model : models()) {
            if (matches(model, request.param("familygroup"), request.param("family"), null)) {
                String make = model.get("make").getAsString();
                JsonObject entry = new JsonObject();
                entry.addProperty("id", make);
                entry.addProperty("name", makes.get(make).getAsString());
                found.put(make, entry);
            }
        }
        JsonArray list = new JsonArray();
        found.values().forEach(list::add);
        return StandInBackend.Reply.json(wrap(list).toString());
    }

    /** One vehicle by "id", or the vehicles of a family group, family and make. */
    static StandInBackend.Reply equipment(StandInBackend.Request request) {
        if (blank(request.param("country"))) {
            return StandInBackend.Reply.error(400, "country is required");
        }
        String id = request.param("id");
        if (id != null) {
            for (JsonObject model : models()) {
                if (model.get("id").getAsString().equals(id)) {
                    return finderReply(request, vehicle(model));
                }
            }
            return StandInBackend.Reply.error(404, "no vehicle " + id);
        }
        String make = request.param("manufacturer");
        if (blank(make)) {
            return StandInBackend.Reply.error(400, "id or manufacturer is required");
        }
        JsonArray list = new JsonArray();
        for (JsonObject model : models()) {
            if (matches(model, request.param("familygroup"), request.param("family"), make)) {
                list.add(vehicle(model));
            }
        }
        return finderReply(request, list);
    }

    /** The vehicles whose make, model or variant contain every word of "q", at most "limit". */
    static StandInBackend.Reply search(StandInBackend.Request request) {
        String q = request.param("q");
        if (blank(request.param("country")) || q == null) {
            return StandInBackend.Reply.error(400, "country and q are required");
        }
        int limit = request.param("limit") == null ? 20 : Integer.parseInt(request.param("limit"));
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        JsonArray list = new JsonArray();
        for (JsonObject model : models()) {
            JsonObject vehicle = vehicle(model);
            String text = (vehicle.get("display_name_long").getAsString() + " " + vehicle.get("familygroup_text").getAsString())
                    .toLowerCase(Locale.ROOT);
            boolean all = !q.trim().isEmpty();
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all && list.size() < limit) {
                list.add(vehicle);
            }
        }
        return finderReply(request, list);
    }

    /** The vehicles registered under the plate "vrm" (spaces, dashes and case ignored). */
    static StandInBackend.Reply vrm(StandInBackend.Request request) {
        String vrm = request.param("vrm");
        if (blank(request.param("country")) || blank(vrm)) {
            return StandInBackend.Reply.error(400, "country and vrm are required");
        }
        String plate = plate(vrm);
        JsonArray list = new JsonArray();
        for (JsonObject model : models()) {
            for (JsonElement registration : model.getAsJsonArray("registrations")) {
                if (plate(registration.getAsString()).equals(plate)) {
                    list.add(vehicle(model));
                }
            }
        }
        return finderReply(request, list);
    }

    private static List<JsonObject> models() {
        List<JsonObject> list = new ArrayList<>();
        data().getAsJsonArray("models").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static boolean matches(JsonObject model, String group, String family, String make) {
        return (blank(group) || model.get("family_group").getAsString().equalsIgnoreCase(group))
                && (blank(family) || model.get("family").getAsString().equalsIgnoreCase(family))
                && (blank(make) || model.get("make").getAsString().equalsIgnoreCase(make));
    }

    /** A catalogue model as the equipment finder gives it: names, years and its lubricants. */
    private static JsonObject vehicle(JsonObject model) {
        JsonObject makes = data().getAsJsonObject("makes");
        JsonObject engines = data().getAsJsonObject("engines");
        JsonObject lubricants = data().getAsJsonObject("lubricants");
        String make = makes.get(model.get("make").getAsString()).getAsString();
        String name = model.get("model").getAsString();
        String variant = model.get("variant").getAsString();
        String years = model.get("yearfrom").getAsString() + " - " + model.get("yearto").getAsString();
        String group = model.get("family_group").getAsString();
        String family = model.get("family").getAsString();

        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", model.get("id").getAsString());
        vehicle.addProperty("manufacturer", make);
        vehicle.addProperty("manufacturer_original", make);
        vehicle.addProperty("model", name);
        vehicle.addProperty("model_original", name);
        vehicle.addProperty("display_name_long", make + " " + name + " " + variant + " (" + years + ")");
        vehicle.addProperty("display_name_short", name + " " + variant);
        vehicle.addProperty("display_year", years);
        vehicle.addProperty("yearfrom", model.get("yearfrom").getAsString());
        vehicle.addProperty("yearto", model.get("yearto").getAsString());
        vehicle.addProperty("familygroup_text", label(data().getAsJsonArray("family_groups"), group));
        vehicle.addProperty("familygroup_original", group);
        JsonObject families = data().getAsJsonObject("families");
        vehicle.addProperty("family_text", families.has(group) ? label(families.getAsJsonArray(group), family) : family);
        vehicle.addProperty("family_original", family);
        vehicle.addProperty("capacity_unit", "l");
        JsonArray series = new JsonArray();
        JsonObject serie = new JsonObject();
        serie.addProperty("name", variant);
        series.add(serie);
        vehicle.add("series", series);

        JsonArray applications = new JsonArray();
        JsonArray intervals = new JsonArray();
        JsonElement fuel = JsonNull.INSTANCE;
        int index = 0;
        for (JsonElement engineId : model.getAsJsonArray("engines")) {
            JsonObject engine = engines.getAsJsonObject(engineId.getAsString());
            String appId = model.get("id").getAsString() + "-" + (++index);
            JsonObject application = new JsonObject();
            application.addProperty("id", appId);
            application.addProperty("name", engine.get("name").getAsString());
            application.addProperty("display_name", engine.get("name").getAsString() + " " + variant);
            application.addProperty("display_capacity", engine.get("display_capacity").getAsString());
            application.add("fueltype", engine.get("fueltype").deepCopy());
            if (fuel.isJsonNull() && !engine.get("fueltype").isJsonNull()) {
                fuel = engine.get("fueltype").deepCopy();
            }
            JsonArray products = new JsonArray();
            for (JsonElement productId : engine.getAsJsonArray("products")) {
                products.add(lubricants.getAsJsonObject(productId.getAsString()).deepCopy());
            }
            application.add("product", products);
            applications.add(application);
            JsonObject interval = new JsonObject();
            interval.addProperty("application_id", appId);
            interval.addProperty("display_change_interval", engine.get("change_interval").getAsString());
            intervals.add(interval);
        }
        vehicle.add("fueltype", fuel);
        vehicle.add("application", applications);
        vehicle.add("change_intervals", intervals);
        return vehicle;
    }

    private static String label(JsonArray entries, String id) {
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get("id").getAsString().equalsIgnoreCase(id)) {
                return entry.getAsJsonObject().get("name").getAsString();
            }
        }
        return id;
    }

    private static String plate(String text) {
        return text.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }

    /** A finder answer; the data's addresses at the backend ({backend}: the data sheets) point at the host the app called. */
    private static StandInBackend.Reply finderReply(StandInBackend.Request request, JsonElement element) {
        return StandInBackend.Reply.json(wrap(element).toString().replace("{backend}", request.backend()));
    }

    /** GET /lubricants/datasheets/{product id}/{msds|tds}.pdf: a one-page PDF naming the product and the sheet. */
    static StandInBackend.Reply dataSheet(StandInBackend.Request request) {
        String[] parts = request.path.substring(DATASHEETS.length()).split("/");
        String sheet = parts.length != 2 ? null : parts[1].equals("msds.pdf") ? "Safety data sheet" : parts[1].equals("tds.pdf") ? "Technical data sheet" : null;
        for (Map.Entry<String, JsonElement> lubricant : data().getAsJsonObject("lubricants").entrySet()) {
            JsonObject product = lubricant.getValue().getAsJsonObject();
            if (sheet != null && product.get("id").getAsString().equals(parts[0])) {
                return new StandInBackend.Reply(200, "application/pdf", pdf(product.get("name").getAsString() + " - " + sheet));
            }
        }
        return StandInBackend.Reply.error(404, "no data sheet " + request.path);
    }

    /** A PDF of one page showing the line. */
    private static byte[] pdf(String line) {
        String text = "BT /F1 18 Tf 50 780 Td (" + line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static JsonObject wrap(JsonElement element) {
        JsonObject reply = new JsonObject();
        reply.add("data", element);
        return reply;
    }

    // ---- Robbins token ----

    /**
     * The refresh of a Robbins sign-in: the refresh token sent gives the same access token each
     * time, so the garage it holds stays the user's across starts.
     */
    static StandInBackend.Reply token(StandInBackend.Request request) {
        String grant = request.param("grant_type");
        String refresh = request.param("refresh_token");
        if (!"refresh_token".equals(grant) || blank(refresh) || "null".equals(refresh)) {
            return StandInBackend.Reply.error(400, "invalid_grant");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", "Bearer at-" + refresh);
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("token_type", "bearer");
        reply.addProperty("expires_in", 3600);
        return StandInBackend.Reply.json(reply.toString());
    }

    // ---- Robbins garage ----

    private static Map<String, JsonObject> garage(StandInBackend.Request request) {
        String auth = request.headers.get("authorization");
        return GARAGES.computeIfAbsent(auth == null ? "" : auth, k -> new LinkedHashMap<>());
    }

    /** The user's vehicles not deleted, each with its reminders. */
    static synchronized StandInBackend.Reply vehicles(StandInBackend.Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject vehicle : garage(request).values()) {
            if (!vehicle.has("Deleted") || !vehicle.get("Deleted").getAsBoolean()) {
                list.add(vehicle.deepCopy());
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("value", list);
        return StandInBackend.Reply.json(reply.toString());
    }

    /** A new vehicle: it gets an id and is kept with the reminders it came with. */
    static synchronized StandInBackend.Reply postVehicle(StandInBackend.Request request) {
        JsonObject vehicle = parse(request.body);
        if (vehicle == null || (blank(string(vehicle, "OatsModelId")) && blank(string(vehicle, "Make")))) {
            return StandInBackend.Reply.error(400, "a vehicle needs a model id or a make");
        }
        String id = UUID.randomUUID().toString();
        vehicle.addProperty("Id", id);
        vehicle.addProperty("Deleted", false);
        JsonArray reminders = vehicle.has("Reminders") && vehicle.get("Reminders").isJsonArray()
                ? vehicle.getAsJsonArray("Reminders") : new JsonArray();
        for (JsonElement reminder : reminders) {
            JsonObject r = reminder.getAsJsonObject();
            r.addProperty("Id", UUID.randomUUID().toString());
            r.addProperty("Vehicle_Id", id);
        }
        vehicle.add("Reminders", reminders);
        garage(request).put(id, vehicle);
        return StandInBackend.Reply.json(vehicle.toString());
    }

    /** Changes the vehicle named in the VehicleId header; its picture and reminders stay. */
    static synchronized StandInBackend.Reply putVehicle(StandInBackend.Request request) {
        String id = request.headers.get("vehicleid");
        JsonObject stored = id == null ? null : garage(request).get(id);
        JsonObject vehicle = parse(request.body);
        if (stored == null || vehicle == null) {
            return StandInBackend.Reply.error(404, "no vehicle " + id);
        }
        for (Map.Entry<String, JsonElement> entry : vehicle.entrySet()) {
            if (!entry.getKey().equals("Id") && !entry.getKey().equals("Reminders")
                    && !(entry.getKey().equals("ImageUrl") && entry.getValue().isJsonNull())) {
                stored.add(entry.getKey(), entry.getValue());
            }
        }
        // As an OData service answers: the Reminders come along only when $expand asks for them.
        JsonObject reply = stored.deepCopy();
        if (request.query.get("$expand") == null || !request.query.get("$expand").contains("Reminders")) {
            reply.remove("Reminders");
        }
        return StandInBackend.Reply.json(reply.toString());
    }

    /** Marks the vehicle of the path's guid deleted. */
    static synchronized StandInBackend.Reply deleteVehicle(StandInBackend.Request request) {
        Matcher m = GUID.matcher(request.path);
        JsonObject stored = m.find() ? garage(request).get(m.group(1)) : null;
        if (stored == null) {
            return StandInBackend.Reply.error(404, "no vehicle at " + request.path);
        }
        stored.addProperty("Deleted", true);
        return new StandInBackend.Reply(204, "application/json; charset=utf-8", "");
    }

    /** Keeps the picture of the form's "image" part for the vehicle named in it and answers its address. */
    static synchronized StandInBackend.Reply vehicleImage(StandInBackend.Request request) {
        Matcher m = MULTIPART_VEHICLE.matcher(request.body);
        JsonObject stored = m.find() ? garage(request).get(m.group(1).trim()) : null;
        if (stored == null) {
            return StandInBackend.Reply.error(404, "no vehicle for the picture");
        }
        // One char a byte, so the part's bytes come back as they were sent; it ends at the next boundary.
        String raw = new String(request.bytes, StandardCharsets.ISO_8859_1);
        int start = raw.indexOf("\r\n\r\n", raw.indexOf("name=\"image\"")) + 4;
        int end = raw.indexOf("\r\n" + raw.substring(0, raw.indexOf("\r\n")), start);
        String path = PICTURE_PATH + stored.get("Id").getAsString() + "-" + IMAGES.incrementAndGet() + ".jpg";
        PICTURES.put(path, raw.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        String url = request.backend() + path;
        stored.addProperty("ImageUrl", url);
        JsonObject reply = new JsonObject();
        reply.addProperty("imageurl", url);
        reply.addProperty("vehicleid", stored.get("Id").getAsString());
        return StandInBackend.Reply.json(reply.toString());
    }

    /** A vehicle's picture as it was uploaded. */
    static synchronized StandInBackend.Reply picture(StandInBackend.Request request) {
        byte[] picture = PICTURES.get(request.path);
        return picture == null ? StandInBackend.Reply.error(404, "no picture " + request.path)
                : new StandInBackend.Reply(200, "image/jpeg", picture);
    }

    static synchronized StandInBackend.Reply missingModel(StandInBackend.Request request) {
        JsonObject report = parse(request.body);
        if (report == null) {
            return StandInBackend.Reply.error(400, "a report is required");
        }
        MISSING_MODELS.add(report);
        return new StandInBackend.Reply(204, "application/json; charset=utf-8", "");
    }

    private static JsonObject reminderVehicle(StandInBackend.Request request) {
        String id = request.headers.get("vehicleid");
        return id == null ? null : garage(request).get(id);
    }

    /** A new reminder of the vehicle in the VehicleId header. */
    static synchronized StandInBackend.Reply postReminder(StandInBackend.Request request) {
        JsonObject vehicle = reminderVehicle(request);
        JsonObject reminder = parse(request.body);
        if (vehicle == null || reminder == null) {
            return StandInBackend.Reply.error(404, "no vehicle " + request.headers.get("vehicleid"));
        }
        if (!reminder.has("ExpiryDate") || reminder.get("ExpiryDate").isJsonNull()) {
            return StandInBackend.Reply.error(400, "a reminder needs an expiry date");
        }
        reminder.addProperty("Id", UUID.randomUUID().toString());
        reminder.addProperty("Vehicle_Id", vehicle.get("Id").getAsString());
        reminder.addProperty("Deleted", false);
        vehicle.getAsJsonArray("Reminders").add(reminder);
        return StandInBackend.Reply.json(reminder.toString());
    }

    static synchronized StandInBackend.Reply putReminder(StandInBackend.Request request) {
        JsonObject vehicle = reminderVehicle(request);
        JsonObject reminder = parse(request.body);
        JsonObject stored = vehicle == null ? null : reminder(vehicle, request.headers.get("reminderid"));
        if (stored == null || reminder == null) {
            return StandInBackend.Reply.error(404, "no reminder " + request.headers.get("reminderid"));
        }
        for (Map.Entry<String, JsonElement> entry : reminder.entrySet()) {
            if (!entry.getKey().equals("Id") && !entry.getKey().equals("Vehicle_Id")) {
                stored.add(entry.getKey(), entry.getValue());
            }
        }
        return StandInBackend.Reply.json(stored.toString());
    }

    static synchronized StandInBackend.Reply deleteReminder(StandInBackend.Request request) {
        JsonObject vehicle = reminderVehicle(request);
        JsonObject stored = vehicle == null ? null : reminder(vehicle, request.headers.get("reminderid"));
        if (stored == null) {
            return StandInBackend.Reply.error(404, "no reminder " + request.headers.get("reminderid"));
        }
        vehicle.getAsJsonArray("Reminders").remove(stored);
        return new StandInBackend.Reply(204, "application/json; charset=utf-8", "");
    }

    private static JsonObject reminder(JsonObject vehicle, String id) {
        for (JsonElement element : vehicle.getAsJsonArray("Reminders")) {
            if (id != null && id.equals(string(element.getAsJsonObject(), "Id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- motorist types ----

    private static String userGuid(StandInBackend.Request request) {
        Matcher m = GUID.matcher(request.path);
        return m.find() ? m.group(1) : "";
    }

    private static StandInBackend.Reply userTypeList(String guid) {
        JsonArray list = new JsonArray();
        for (Integer id : USER_TYPES.getOrDefault(guid, new ArrayList<>())) {
            JsonObject type = new JsonObject();
            type.addProperty("MotoristTypeId", id);
            list.add(type);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("odata.metadata", ROBBINS + "$metadata#UserMotoristTypes");
        reply.add("value", list);
        return StandInBackend.Reply.json(reply.toString());
    }

    static synchronized StandInBackend.Reply userTypes(StandInBackend.Request request) {
        return userTypeList(userGuid(request));
    }

    /** Adds the motorist types posted to the user's. */
    static synchronized StandInBackend.Reply putUserTypes(StandInBackend.Request request) {
        JsonObject body = parse(request.body);
        if (body == null || !body.has("MotoristTypeIds") || !body.get("MotoristTypeIds").isJsonArray()) {
            return StandInBackend.Reply.error(400, "MotoristTypeIds is required");
        }
        List<Integer> types = USER_TYPES.computeIfAbsent(userGuid(request), k -> new ArrayList<>());
        for (JsonElement id : body.getAsJsonArray("MotoristTypeIds")) {
            if (!types.contains(id.getAsInt())) {
                types.add(id.getAsInt());
            }
        }
        return userTypeList(userGuid(request));
    }

    /** Removes the motorist types named in the motoristTypeIds header (comma separated). */
    static synchronized StandInBackend.Reply deleteUserTypes(StandInBackend.Request request) {
        List<Integer> types = USER_TYPES.computeIfAbsent(userGuid(request), k -> new ArrayList<>());
        String ids = request.headers.get("motoristtypeids");
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    types.remove(Integer.valueOf(id.trim()));
                }
            }
        }
        return userTypeList(userGuid(request));
    }

    // ---- helpers ----

    private static JsonObject parse(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
