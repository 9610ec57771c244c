/*
 * Builds the login request body from injected configuration, app info, context and SDK properties.
 * The body holds the library and app versions, QA or market mode, the API key, the package name,
 * an initial device condition and a timestamp. The initial condition is read live from
 * ConditionWatcher unless a JSON string was stored earlier through setInitialCondition.
 */
package com.applause.android.protocol.login;

import android.content.Context;

import com.applause.android.Applause;
import com.applause.android.common.AppInfo;
import com.applause.android.common.SdkProperties;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.logic.ConditionWatcher;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.protocol.Request;
import com.applause.android.protocol.model.Version;
import com.applause.android.util.Common;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class LoginRequest implements Request {

    @Inject Configuration configuration;
    @Inject AppInfo appInfo;
    @Inject Context context;
    @Inject SdkProperties sdkProperties;

    String initialCondition;

    public LoginRequest() {
        // Fills the @Inject fields at construction; toJson uses all four, so it depends on this
        // having run.
        DaggerInjector.get().inject(this);
    }

    @Override
    public String toJson() {
        JSONObject res = new JSONObject();

        JsonUtils.safePut(res, "library_version", new Version(sdkProperties.getVersionNumber(), sdkProperties.getVersionName()).toJson());
        // Any mode other than QA, including null, is sent as MARKET_MODE.
        JsonUtils.safePut(res, "mode", configuration.mode == Applause.Mode.QA ? "QA_MODE" : "MARKET_MODE");
        JsonUtils.safePut(res, "application_key", appInfo.getApiKey());
        JsonUtils.safePut(res, "app_platform_id", context.getPackageName());
        JsonUtils.safePut(res, "application_version", appInfo.getVersion().toJson());
        // With no stored string, the current full condition is sent. A stored string that does not
        // parse as a JSON object is sent as an empty object, so the request does not fail.
        if (initialCondition == null) {
            JsonUtils.safePut(res, "initial_condition", ConditionWatcher.getFullCondition());
        } else {
            try {
                JsonUtils.safePut(res, "initial_condition", new JSONObject(initialCondition));
            } catch (JSONException e) {
                JsonUtils.safePut(res, "initial_condition", new JSONObject());
            }
        }
        JsonUtils.safePut(res, "timestamp", Common.getCurrentTimestamp());

        return JSONObjectInstrumentation.toString(res);
    }

    /**
     * Takes effect only if called before toJson; setting null goes back to the live condition.
     */
    public void setInitialCondition(String initialCondition) {
        this.initialCondition = initialCondition;
    }
}
