package app.analytics;

import android.app.Application;

import com.cynovia.common.Environment;
import com.applause.android.Applause;
import com.applause.android.config.Configuration;

import config.EnvironmentHolder;

/**
 * Starts the in-app QA kit in the builds made for the outside testers (the "applause"
 * environments): QA mode with login and shake-to-report in the QA and UAT ones, market mode
 * (feedback only) in the production one. Other builds don't run the kit.
 */
public final class ApplauseSetup {

    /** The app's key with the kit's reporting server. */
    static final String API_KEY = "motorist-android";

    /** The kit's server sits under the app's backend host. */
    static final String SERVER_PATH = "/applause";

    private ApplauseSetup() {
    }

    public static boolean isEnabled(Environment environment) {
        return environment != null && environment.name().contains("APPLAUSE");
    }

    public static void init(Application application) {
        Environment environment = EnvironmentHolder.environment;
        if (!isEnabled(environment)) {
            return;
        }
        Applause.Mode mode = environment.getGroup() == Environment.EnvironmentGroup.PROD
                ? Applause.Mode.MARKET : Applause.Mode.QA;
        Configuration configuration = new Configuration(API_KEY,
                EnvironmentHolder.getBackendUrl() + SERVER_PATH, mode, null, false, true, true);
        Applause.start(application, configuration);
    }
}
