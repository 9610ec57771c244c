package com.applause.android.logic;

import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.session.LoginHandler;

/**
 * Client for market integration mode,
 * that will send regular logs and crashes
 * 
 */
public class MarketClient extends AbstractClient {
    LoginHandler loginHandler = new LoginHandler(this);

    /**
     * This logic will hook all condition watchers except location
     */
    @Override
    public void finalizeLogin() {
        // Filters are hooked only when the bootstrap grants logging permission.
        if (this.activeSession.getBootstrap().permission.canLog()) {
            // Hook all the filter requested
            for (BootstrapConfiguration.Filter filter : this.activeSession.getBootstrap().getConfiguration()
                    .getConditionFilter()) {
                // LOCATION is skipped even when the configuration requests it.
                if (filter == BootstrapConfiguration.Filter.LOCATION) {
                    // Location watcher is not hooked here
                    continue;
                }

                this.conditionWatcher.hook(filter);
            }
        }
    }

    /**
     * Scheduling anonymous login
     */
    @Override
    public void scheduleLogin() {
        // Market mode uses a default user name (email)
        final String email = "anonymous@mail.example";
        // Anonymous login uses a fixed address and an empty password.
        final String password = "";

        // Supply this user name and pass to the handler
        this.loginHandler.login(email, password);
    }
}
