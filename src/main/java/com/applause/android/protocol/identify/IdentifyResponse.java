/*
 * Parses the identify reply into a result status, bootstrap settings, a user list and a splash
 * message, and writes them back to JSON under the same keys. getDefault supplies an offline
 * response with default settings, no users and an empty message. The getters expose the parsed
 * parts, and getConfiguration reaches through the bootstrap to its configuration.
 */
package com.applause.android.protocol.identify;

import com.applause.android.common.User;
import com.applause.android.logic.IdentifyResult;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.protocol.model.Bootstrap;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.protocol.model.SplashMessage;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Instrumented
public class IdentifyResponse {

    public static final String TAG = "IdentifyResponse";

    IdentifyResult result;

    Bootstrap bootstrap;

    List<User> users;

    SplashMessage splashMessage;

    public IdentifyResponse(IdentifyResult result, Bootstrap bootstrap, List<User> users, SplashMessage splashMessage) {
        this.result = result;
        this.bootstrap = bootstrap;
        this.users = users;
        this.splashMessage = splashMessage;
    }

    public static IdentifyResponse fromJson(JSONObject jsonObject) {
        String status = jsonObject.optString("status");
        // A missing section comes back as null here. Bootstrap.fromJSONObject and
        // SplashMessage.fromJson turn a null object into their defaults.
        JSONObject bootstrapObject = jsonObject.optJSONObject("bootstrap");
        JSONArray usersObject = jsonObject.optJSONArray("users");
        JSONObject messageObject = jsonObject.optJSONObject("message");

        IdentifyResult result = IdentifyResult.fromString(status);
        Bootstrap bootstrap = Bootstrap.fromJSONObject(bootstrapObject);
        List<User> users = User.fromJsonArray(usersObject);
        SplashMessage message = SplashMessage.fromJson(messageObject);

        return new IdentifyResponse(
                result,
                bootstrap,
                users,
                message
        );
    }

    /**
     * Returns an OFFLINE response whose four parts are all non-null, so toJson and
     * getConfiguration can run on it without any parsed reply.
     */
    public static IdentifyResponse getDefault() {
        IdentifyResult result = IdentifyResult.OFFLINE;
        Bootstrap bootstrap = Bootstrap.getDefault();
        List<User> users = new ArrayList<>();
        SplashMessage message = new SplashMessage();

        return new IdentifyResponse(
                result,
                bootstrap,
                users,
                message);
    }

    /**
     * Writes the same four keys that fromJson reads, so the output keeps the layout fromJson
     * expects; status is taken from the result's toString.
     */
    public String toJson() {
        JSONObject res = new JSONObject();

        JsonUtils.safePut(res, "status", result.toString());
        JsonUtils.safePut(res, "bootstrap", bootstrap.toJson());
        JsonUtils.safePut(res, "users", User.toJson(users));
        JsonUtils.safePut(res, "message", splashMessage.toJson());

        return JSONObjectInstrumentation.toString(res);
    }

    public Bootstrap getBootstrap() {
        return bootstrap;
    }

    public BootstrapConfiguration getConfiguration() {
        return bootstrap.getConfiguration();
    }

    public IdentifyResult getResult() {
        return result;
    }

    public SplashMessage getSplashMessage() {
        return splashMessage;
    }

    public List<User> getUsers() {
        return users;
    }
}
