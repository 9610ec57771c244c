/*
 * Stand-in backend, feedback, help and settings part: the app survey the feedback screens post
 * (Robbins UserSurveys) and the help content of the global config (help, about and the FAQ
 * categories of the market's language, from data/help.json). A posted survey is stored in memory
 * with its anonymous user and can be read back (GET UserSurveys, all of them or those of the user
 * the GeneralUserId header names).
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
    private static JsonObject help;

    private HelpRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("POST " + RobbinsRoutes.ROBBINS + "UserSurveys", HelpRoutes::postSurvey);
        b.route("GET " + RobbinsRoutes.ROBBINS + "UserSurveys", HelpRoutes::surveys);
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
