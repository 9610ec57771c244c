// Stand-in for the Urban Airship SDK's automation driver (obfuscated com.urbanairship.automation.c in
// the app's imports): what the engine calls to prepare a schedule before showing it.
package com.urbanairship.automation;

public final class AutomationDriver {

    public static final int PREPARE_RESULT_CONTINUE = 0;
    public static final int PREPARE_RESULT_SKIP = 1;

    /** Told how preparing a schedule ended (one of the PREPARE_RESULT values). */
    public interface PrepareScheduleCallback {
        void onFinish(int result);
    }

    private AutomationDriver() {
    }
}
