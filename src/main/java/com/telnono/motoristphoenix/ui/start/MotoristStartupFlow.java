/*
 * Startup flow that, before running the base flag checks, clears any stored solUser and starts a
 * rate-me config fetch.
 */
package com.telnono.motoristphoenix.ui.start;

import app.rateme.RateMeManager;
import callback.SimpleCallback;
import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.model.rateme.RateMeConfig;
import com.cynovia.common.ui.start.StartupFlow;

public final class MotoristStartupFlow extends StartupFlow {
    @Override
    protected final void checkFlags(FlowResultCallback flowResultCallback) {
        if (MotoristConfig.solUser != null) {
            MotoristConfig.setSolUser(null);
        }
        // Started before super.checkFlags, which gets the same result callback unchanged.
        RateMeManager.fetchConfig(new RateMeResultListener());
        super.checkFlags(flowResultCallback);
    }

    final class RateMeResultListener extends SimpleCallback<RateMeConfig> {
        @Override
        public final void onResult(RateMeConfig rateMeConfig) {
            rateMeConfig.toString();
        }
    }
}
