/*
 * Stand-in backend, start part: the market list and the global config of a market (the "dynamo"
 * endpoints the welcome screen calls). Answers are computed from the request (application,
 * language, the config timestamp the app already holds) and stubs/backend/data/markets.json and
 * global_config.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Paths;
import java.util.Map;

final class StartRoutes {

    static final String DYNAMO = "/gateway/v2/dynamo/";

    private static JsonArray markets;
    private static JsonObject config;

    private StartRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("GET " + DYNAMO + "getMarkets", StartRoutes::markets);
        b.route("GET " + DYNAMO + "getAll", StartRoutes::globalConfig);
        b.route("HEAD " + DYNAMO + "getAll", StartRoutes::globalConfigHead);
    }

    private static synchronized JsonArray marketData() {
        if (markets == null) {
            markets = JsonParser.parseString(StandInBackend.data("markets.json")).getAsJsonArray();
        }
        return markets;
    }

    private static synchronized JsonObject configData() {
        if (config == null) {
            config = JsonParser.parseString(StandInBackend.data("global_config.json")).getAsJsonObject();
            // each part's screen texts: data/translations/<part>.json, {language: {section: {key: text}}}
            JsonObject translations = config.getAsJsonObject("translations");
            File[] parts = Paths.get("stubs", "backend", "data", "translations").toFile().listFiles();
            for (File part : parts == null ? new File[0] : parts) {
                JsonObject texts = JsonParser.parseString(StandInBackend.data("translations/" + part.getName())).getAsJsonObject();
                for (Map.Entry<String, JsonElement> language : texts.entrySet()) {
                    if (!translations.has(language.getKey())) {
                        translations.add(language.getKey(), new JsonObject());
                    }
                    for (Map.Entry<String, JsonElement> section : language.getValue().getAsJsonObject().entrySet()) {
                        JsonObject into = translations.getAsJsonObject(language.getKey()).getAsJsonObject(section.getKey());
                        if (into == null) {
                            translations.getAsJsonObject(language.getKey()).add(section.getKey(), section.getValue());
                        } else {
                            section.getValue().getAsJsonObject().entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
                        }
                    }
                }
            }
        }
        return config;
    }

    /** The markets of the application named in the request. */
    static StandInBackend.Reply markets(StandInBackend.Request request) {
        if (!"motorist".equals(request.param("application"))) {
            return StandInBackend.Reply.error(400, "unknown application " + request.param("application"));
        }
        return StandInBackend.Reply.json(marketData().toString());
    }

    static JsonObject market(String isoCode) {
        if (isoCode == null) {
            return null;
        }
        for (JsonElement element : marketData()) {
            JsonObject market = element.getAsJsonObject();
            if (market.get("iso_code").getAsString().equalsIgnoreCase(isoCode)) {
                return market;
            }
        }
        return null;
    }

    private static String timestamp() {
        return configData().get("timestamp").getAsString();
    }

    /**
     * The global config of the market whose ISO code comes as "lang": its features and settings
     * (the common ones overlaid with the country's), the texts of its language and its legal content
     * (terms, privacy policy, offers, each with the version the app records acceptance of). An app that
     * already holds the current timestamp gets an empty object, which it reads as "no change".
     */
    static StandInBackend.Reply globalConfig(StandInBackend.Request request) {
        JsonObject market = market(request.param("lang"));
        if (market == null) {
            return StandInBackend.Reply.error(404, "unknown market " + request.param("lang"));
        }
        if (timestamp().equals(request.param("timestamp"))) {
            return StandInBackend.Reply.json("{}");
        }
        JsonObject data = configData();
        JsonObject country = data.getAsJsonObject("countries").getAsJsonObject(market.get("country_code").getAsString());
        JsonObject translations = data.getAsJsonObject("translations");
        String language = market.get("language_code").getAsString();

        JsonObject local = data.getAsJsonObject("common_config").deepCopy();
        JsonArray features = new JsonArray();
        if (country != null) {
            for (Map.Entry<String, JsonElement> entry : country.getAsJsonObject("config").entrySet()) {
                local.add(entry.getKey(), entry.getValue().deepCopy());
            }
            features = country.getAsJsonArray("features").deepCopy();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("timestamp", timestamp());
        reply.add("app_version_info", data.getAsJsonObject("app_version_info").deepCopy());
        reply.add("features", features);
        reply.add("config", local);
        // a text the language lacks is given in English
        JsonObject texts = translations.getAsJsonObject("en").deepCopy();
        if (!language.equals("en") && translations.has(language)) {
            for (Map.Entry<String, JsonElement> section : translations.getAsJsonObject(language).entrySet()) {
                if (!texts.has(section.getKey())) {
                    texts.add(section.getKey(), new JsonObject());
                }
                for (Map.Entry<String, JsonElement> text : section.getValue().getAsJsonObject().entrySet()) {
                    texts.getAsJsonObject(section.getKey()).add(text.getKey(), text.getValue());
                }
            }
        }
        reply.add("translations", texts);
        JsonObject content = data.getAsJsonObject("content");
        reply.add("content", (content.has(language) ? content.get(language) : content.get("en")).deepCopy());
        for (String list : new String[]{"card_types", "vehicle_types"}) {
            if (data.has(list)) {
                reply.add(list, data.get(list).deepCopy());
            }
        }
        // help, about and FAQ categories of the language (HelpRoutes, data/help.json)
        HelpRoutes.addHelpContent(reply, language);
        // links in the config to the backend's own pages ({backend}) point at the host the app called
        java.util.regex.Matcher day = java.util.regex.Pattern.compile("\\{today([+-]\\d+)}")
                .matcher(reply.toString().replace("{backend}", request.backend()));
        // dates given as days from today ({today+25}, {today-2}) are those days from the day the backend answers
        StringBuilder dated = new StringBuilder();
        while (day.find()) {
            day.appendReplacement(dated, java.time.LocalDate.now().plusDays(Integer.parseInt(day.group(1))).toString());
        }
        return StandInBackend.Reply.json(day.appendTail(dated).toString());
    }

    /** The time the market's config last changed, in the X-MG-Last-Modified header. */
    static StandInBackend.Reply globalConfigHead(StandInBackend.Request request) {
        if (market(request.param("lang")) == null) {
            return new StandInBackend.Reply(404, "application/json; charset=utf-8", "");
        }
        return new StandInBackend.Reply(200, "application/json; charset=utf-8", "").header("X-MG-Last-Modified", timestamp());
    }
}
