package com.norvavo.android.protocol.identify;

import com.norvavo.android.Applause;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.logic.ConditionWatcher;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Request;
import com.norvavo.android.protocol.model.Version;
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
        DaggerInjector.get().inject(this);
    }

    @Override
    public String toJson() {
        JSONObject obj = new JSONObject();

        JsonUtils.safePut(obj, "application_key", configuration.apiKey);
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
