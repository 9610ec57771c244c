/*
 * Stand-in backend, feedback, help and settings part: the app survey the feedback screens post
 * (Robbins UserSurveys) and the help content of the global config (help, about and the FAQ
 * categories of the market's language, from data/help.json). A posted survey is stored in memory
 * with its anonymous user and can be read back (GET UserSurveys, all of them or those of the user
 * the GeneralUserId header names), and the station feedback site's form (stationfeedback/), whose
 * sent answers are stored and can be read back (GET stationfeedback/answers); the motorsport
 * experiences' video files (media/) and the pictures the config names (media/images/); the
 * settings screen's user settings (units, push opt-in: GeneralUserSettings), stored per user and
 * read back.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class HelpRoutes {

    /** The scores the survey screens give: highly dissatisfied 1 .. highly satisfied 5, 0 for a question not answered. */
    private static final int LOWEST_SCORE = 0;
    private static final int HIGHEST_SCORE = 5;

    private static final List<JsonObject> surveys = new ArrayList<>();
    private static final List<JsonObject> stationFeedback = new ArrayList<>();
    /** The settings of each user, by the user's id. */
    private static final Map<String, JsonObject> userSettings = new java.util.LinkedHashMap<>();
    private static JsonObject help;

    private HelpRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST " + RobbinsRoutes.ROBBINS + "UserSurveys", HelpRoutes::postSurvey);
        b.route("GET " + RobbinsRoutes.ROBBINS + "UserSurveys", HelpRoutes::surveys);
        b.route("GET /stationfeedback/", HelpRoutes::stationFeedbackForm);
        b.route("POST /stationfeedback/", HelpRoutes::postStationFeedback);
        b.route("GET /stationfeedback/answers", HelpRoutes::stationFeedbackAnswers);
        b.route("GET /media/", HelpRoutes::experienceVideo);
        b.route("POST " + RobbinsRoutes.ROBBINS + "GeneralUserSettings", HelpRoutes::postSettings);
        b.route("GET " + RobbinsRoutes.ROBBINS + "GeneralUserSettings", HelpRoutes::settings);
        b.route("GET /media/images/", HelpRoutes::image);
    }

    /**
     * The video file of a motorsport experience of the config (/media/{file} as its
     * video_download_url names it): the player is a stand-in, so the file is a short placeholder of
     * a size that grows with the experience's download size; a file no experience names is 404.
     */
    static StandInBackend.Reply experienceVideo(StandInBackend.Request request) {
        String file = request.path.substring("/media/".length());
        JsonArray experiences = JsonParser.parseString(StandInBackend.data("global_config.json")).getAsJsonObject()
                .getAsJsonObject("common_config").getAsJsonArray("motor_sports");
        for (JsonElement element : experiences) {
            JsonObject experience = element.getAsJsonObject();
            if (experience.get("video_download_url").getAsString().endsWith("/media/" + file)) {
                int kilobytes = experience.get("video_download_size").getAsInt() * 4;
                return new StandInBackend.Reply(200, "video/mp4", "\0".repeat(kilobytes * 1024));
            }
        }
        return StandInBackend.Reply.error(404, "no video " + file);
    }

    /**
     * A picture the config names ({backend}/media/images/{file}, e.g. the registration-number help
     * screen's image): the PNG file of that name in data/; any other name is 404.
     */
    static StandInBackend.Reply image(StandInBackend.Request request) throws java.io.IOException {
        String file = request.path.substring("/media/images/".length());
        java.nio.file.Path path = java.nio.file.Paths.get("stubs", "backend", "data", file);
        if (!file.matches("[a-z0-9_]+\\.png") || !java.nio.file.Files.exists(path)) {
            return StandInBackend.Reply.error(404, "no image " + file);
        }
        return new StandInBackend.Reply(200, "image/png", java.nio.file.Files.readAllBytes(path));
    }

    /**
     * Stores the settings posted for the user the GeneralUserId header names (distance and volume
     * "International" or "Imperial", push opt-in, payment flag); a field posted as null keeps its
     * stored value. Answers the user's settings as stored.
     */
    static synchronized StandInBackend.Reply postSettings(StandInBackend.Request request) {
        String userId = request.headers.get("generaluserid");
        if (userId == null || userId.isEmpty()) {
            return StandInBackend.Reply.error(400, "GeneralUserId missing");
        }
        JsonElement posted = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body);
        if (!posted.isJsonObject()) {
            return StandInBackend.Reply.error(400, "settings missing");
        }
        JsonObject stored = userSettings.computeIfAbsent(userId, id -> new JsonObject());
        for (Map.Entry<String, JsonElement> field : posted.getAsJsonObject().entrySet()) {
            if (!field.getValue().isJsonNull()) {
                stored.add(field.getKey(), field.getValue());
            }
        }
        stored.addProperty("GeneralUserId", userId);
        return StandInBackend.Reply.json(stored.toString());
    }

    /** The settings stored for the user the GeneralUserId header (or query) names; 404 when none. */
    static synchronized StandInBackend.Reply settings(StandInBackend.Request request) {
        String userId = request.headers.containsKey("generaluserid") ? request.headers.get("generaluserid") : request.param("GeneralUserId");
        JsonObject stored = userId == null ? null : userSettings.get(userId);
        return stored == null ? StandInBackend.Reply.error(404, "no settings for " + userId) : StandInBackend.Reply.json(stored.toString());
    }

    /**
     * The station feedback site's form (/stationfeedback/{ISO3 country}/?LanguageId=..&s=station):
     * the station's name when one is named, a rating of 1..5 and a comment.
     */
    static StandInBackend.Reply stationFeedbackForm(StandInBackend.Request request) {
        boolean dutch = isDutch(request.param("LanguageId"));
        String station = request.param("s");
        String name = station == null ? null : stationName(station);
        String html = "<html><body><h1>" + (dutch ? "Feedback over een station" : "Station feedback") + "</h1>"
                + (name == null ? "" : "<p>" + name + "</p>")
                + "<form method='post' action='" + request.path + "'>"
                + "<input type='hidden' name='s' value='" + (station == null ? "" : station) + "'>"
                + "<input type='hidden' name='LanguageId' value='" + request.param("LanguageId") + "'>"
                + "<input name='rating' type='number' min='1' max='5'><textarea name='comment'></textarea>"
                + "<button type='submit'>" + (dutch ? "Versturen" : "Send") + "</button></form></body></html>";
        return new StandInBackend.Reply(200, "text/html; charset=utf-8", html);
    }

    /**
     * Stores the sent form (station, rating 1..5, comment) for the country the path names and
     * answers a thank-you page with the station's count of answers; a form without a comment or
     * with a rating outside 1..5 gets the form's message back instead.
     */
    static synchronized StandInBackend.Reply postStationFeedback(StandInBackend.Request request) {
        boolean dutch = isDutch(request.param("LanguageId"));
        String country = request.path.substring("/stationfeedback/".length()).replace("/", "");
        String station = request.param("s") == null ? "" : request.param("s");
        String comment = request.param("comment") == null ? "" : request.param("comment").trim();
        int rating;
        try {
            rating = Integer.parseInt(request.param("rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5 || comment.isEmpty()) {
            return new StandInBackend.Reply(400, "text/html; charset=utf-8", "<html><body><p class='error'>"
                    + (dutch ? "Geef een score van 1 tot 5 en schrijf een opmerking." : "Give a rating of 1 to 5 and write a comment.")
                    + "</p></body></html>");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("country", country);
        answer.addProperty("station", station);
        answer.addProperty("rating", rating);
        answer.addProperty("comment", comment);
        answer.addProperty("created", now());
        stationFeedback.add(answer);
        int count = 0;
        for (JsonObject stored : stationFeedback) {
            if (stored.get("station").getAsString().equals(station) && stored.get("country").getAsString().equals(country)) {
                count++;
            }
        }
        String name = station.isEmpty() ? null : stationName(station);
        String about = name != null ? name : station.isEmpty() ? (dutch ? "een station" : "a station") : station;
        return new StandInBackend.Reply(200, "text/html; charset=utf-8", "<html><body><h1>"
                + (dutch ? "Bedankt voor je feedback over " : "Thank you for your feedback about ") + about + "</h1><p>"
                + (dutch ? "Beoordelingen voor dit station: " : "Answers for this station: ") + count + "</p></body></html>");
    }

    /** The station feedback stored, of the country (ISO3) the query names when it names one. */
    static synchronized StandInBackend.Reply stationFeedbackAnswers(StandInBackend.Request request) {
        String country = request.param("country");
        JsonArray list = new JsonArray();
        for (JsonObject stored : stationFeedback) {
            if (country == null || country.equals(stored.get("country").getAsString())) {
                list.add(stored);
            }
        }
        return StandInBackend.Reply.json(list.toString());
    }

    private static boolean isDutch(String languageId) {
        return languageId != null && languageId.toLowerCase(Locale.ROOT).startsWith("nl");
    }

    /** The name of the station with this id in data/stations.json, or null. */
    private static String stationName(String id) {
        for (JsonElement station : JsonParser.parseString(StandInBackend.data("stations.json")).getAsJsonObject().getAsJsonArray("stations")) {
            if (id.equals(station.getAsJsonObject().get("id").getAsString())) {
                return station.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /**
     * Stores a survey: its answers ("UserSurveys": QuestionId, Answer, Comments) for the anonymous
     * user the GeneralUserId header names. A survey without a user, without answers, or with an
     * answer outside the scores the screens give is refused.
     */
    static synchronized StandInBackend.Reply postSurvey(StandInBackend.Request request) {
        String userId = request.headers.get("generaluserid");
        if (userId == null || userId.isEmpty()) {
            return StandInBackend.Reply.error(400, "GeneralUserId missing");
        }
        JsonElement posted = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body);
        JsonArray answers = posted.isJsonObject() && posted.getAsJsonObject().has("UserSurveys")
                ? posted.getAsJsonObject().getAsJsonArray("UserSurveys") : null;
        if (answers == null || answers.size() == 0) {
            return StandInBackend.Reply.error(400, "UserSurveys missing");
        }
        int total = 0;
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            if (!answer.has("QuestionId") || !answer.has("Answer")) {
                return StandInBackend.Reply.error(400, "QuestionId and Answer are required");
            }
            int score = answer.get("Answer").getAsInt();
            if (score < LOWEST_SCORE || score > HIGHEST_SCORE) {
                return StandInBackend.Reply.error(400, "Answer out of range: " + score);
            }
            total += score;
        }
        JsonObject survey = new JsonObject();
        survey.addProperty("Id", surveys.size() + 1);
        survey.addProperty("GeneralUserId", userId);
        survey.addProperty("CreatedDateTime", now());
        survey.addProperty("AverageScore", (float) total / answers.size());
        survey.add("UserSurveys", answers.deepCopy());
        surveys.add(survey);
        return new StandInBackend.Reply(201, "application/json; charset=utf-8", survey.toString());
    }

    /** The stored surveys, of the user the GeneralUserId header names when it names one. */
    static synchronized StandInBackend.Reply surveys(StandInBackend.Request request) {
        String userId = request.headers.get("generaluserid");
        JsonArray list = new JsonArray();
        for (JsonObject survey : surveys) {
            if (userId == null || userId.equals(survey.get("GeneralUserId").getAsString())) {
                list.add(survey);
            }
        }
        return StandInBackend.Reply.json(list.toString());
    }

    /**
     * Adds the help content of the language (help, about, faq_categories01..10) to a market's
     * global config, falling back to English.
     */
    static synchronized void addHelpContent(JsonObject config, String language) {
        if (help == null) {
            help = JsonParser.parseString(StandInBackend.data("help.json")).getAsJsonObject();
        }
        JsonObject content = help.has(language) ? help.getAsJsonObject(language) : help.getAsJsonObject("en");
        for (Map.Entry<String, JsonElement> entry : content.entrySet()) {
            config.add(entry.getKey(), entry.getValue().deepCopy());
        }
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
