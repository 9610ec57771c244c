// Stand-in for the Urban Airship SDK's InAppAutomation (obfuscated com.urbanairship.automation.u in the
// app's imports): prepares in-app message schedules in steps run by a RetryingExecutor, and pauses
// while the in-app feature is off in the privacy manager; their results go to the given callbacks.
package com.urbanairship.automation;

import com.urbanairship.PrivacyManager;
import com.urbanairship.util.RetryingExecutor;

public final class InAppAutomation {

    private static InAppAutomation instance;

    private final RetryingExecutor executor = new RetryingExecutor();
    private volatile boolean paused;
    private volatile boolean newUser = true;

    public static synchronized InAppAutomation shared() {
        if (instance == null) {
            instance = new InAppAutomation();
        }
        return instance;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Step: a schedule for new users only is skipped for a returning user. */
    public static RetryingExecutor.Result checkAudience(InAppAutomation automation, Schedule schedule,
                                                       AutomationDriver.PrepareScheduleCallback callback) {
        if (schedule.isNewUsersOnly() && !automation.newUser) {
            onPrepareFinished(automation, schedule, callback, AutomationDriver.PREPARE_RESULT_SKIP);
            return RetryingExecutor.Result.cancel();
        }
        return RetryingExecutor.Result.finished();
    }

    /** Step: while automation is paused the schedule waits (the step is retried). */
    public static RetryingExecutor.Result checkNotPaused(InAppAutomation automation, Schedule schedule,
                                                         AutomationDriver.PrepareScheduleCallback callback) {
        return automation.paused ? RetryingExecutor.Result.retry() : RetryingExecutor.Result.finished();
    }

    /** Last step: the schedule fired by the given trigger is ready; preparing it ends here. */
    public static RetryingExecutor.Result prepareScheduleData(InAppAutomation automation, Schedule schedule,
                                                              TriggerContext triggerContext,
                                                              AutomationDriver.PrepareScheduleCallback callback) {
        onPrepareFinished(automation, schedule, callback, AutomationDriver.PREPARE_RESULT_CONTINUE);
        return RetryingExecutor.Result.finished();
    }

    /** Runs the steps for one schedule in the automation's executor. */
    public static void runSteps(InAppAutomation automation, Schedule schedule,
                                AutomationDriver.PrepareScheduleCallback callback, RetryingExecutor.Operation[] steps) {
        automation.executor.execute(steps);
    }

    /** Tells the callback how preparing a schedule ended. */
    public static void onPrepareFinished(InAppAutomation automation, Schedule schedule,
                                         AutomationDriver.PrepareScheduleCallback callback, int result) {
        if (callback != null) {
            callback.onFinish(result);
        }
    }

    /** The privacy manager's features changed: pause while in-app automation is not enabled. */
    public static void onEnabledFeaturesChanged(InAppAutomation automation) {
        automation.paused = !PrivacyManager.shared().isEnabled(PrivacyManager.FEATURE_IN_APP_AUTOMATION);
    }
}
