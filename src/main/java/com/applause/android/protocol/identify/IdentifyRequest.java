/*
 * Builds the JSON body of an identify call from injected configuration, app info and SDK
 * properties. The constructor fills the three injected fields through the shared injector, and
 * toJson reads them to write the api key, library and app versions, mode and current condition
 * into one object, which it then renders as a string through the instrumentation wrapper.
 */
package com.applause.android.protocol.identify;

import com.applause.android.Applause;
import com.applause.android.common.AppInfo;
import com.applause.android.common.SdkProperties;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.logic.ConditionWatcher;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.protocol.Request;
import com.applause.android.protocol.model.Version;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import javax.inject.Inject;

import org.json.JSONObject;

@Instrumented
public class IdentifyRequest implements Request {

    @Inject Configuration configuration;
    @Inject AppInfo appInfo;
    @Inject SdkProperties sdkProperties;

    @Inject
    public IdentifyRequest() {
        // Injection must run before toJson, which reads all three fields without null checks.
        DaggerInjector.get().inject(this);
    }

    @Override
    public String toJson() {
        JSONObject obj = new JSONObject();

        JsonUtils.safePut(obj, "application_key", configuration.apiKey);
        // The library version is rebuilt on each call from the SDK number and name.
        JsonUtils.safePut(obj, "library_version", new Version(sdkProperties.getVersionNumber(), sdkProperties.getVersionName()).toJson());
        JsonUtils.safePut(obj, "application_version", appInfo.getVersion().toJson());
        // Any mode other than QA, including a null mode, is reported as MARKET_MODE.
        JsonUtils.safePut(obj, "mode", configuration.mode == Applause.Mode.QA ? "QA_MODE" : "MARKET_MODE");
        // The condition is taken at the moment toJson runs, so two calls can send different
        // snapshots.
        JsonUtils.safePut(obj, "initial_condition", ConditionWatcher.getFullCondition());

        return JSONObjectInstrumentation.toString(obj);
    }
}
