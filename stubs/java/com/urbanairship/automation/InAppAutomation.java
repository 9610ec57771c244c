// Stand-in for the Urban Airship SDK's InAppAutomation (obfuscated com.urbanairship.automation.u in the
// app's imports): prepares in-app message schedules in steps run by a RetryingExecutor, and pauses
// while the in-app feature is off in the privacy manager. A run or a test hands it schedules with
// prepareSchedule; their results go to the given callbacks.
package com.urbanairship.automation;

import com.urbanairship.PrivacyManager;
import com.urbanairship.util.RetryingExecutor;

import java.util.HashMap;
import java.util.Map;

public final class InAppAutomation {

    private static InAppAutomation instance;

    private final RetryingExecutor executor = new RetryingExecutor();
    private final Map<String, Integer> prepareResults = new HashMap<>();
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

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    /** Runs the given preparation steps for a schedule, in order. */
    public void prepareSchedule(RetryingExecutor.Operation... steps) {
        executor.execute(steps);
    }

    /** The last prepare result for a schedule, or null while it is not prepared. */
    public synchronized Integer getPrepareResult(String scheduleId) {
        return prepareResults.get(scheduleId);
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

    /** Records how preparing a schedule ended and tells the callback. */
    public static void onPrepareFinished(InAppAutomation automation, Schedule schedule,
                                         AutomationDriver.PrepareScheduleCallback callback, int result) {
        synchronized (automation) {
            automation.prepareResults.put(schedule.getId(), result);
        }
        if (callback != null) {
            callback.onFinish(result);
        }
    }

    /** The privacy manager's features changed: pause while in-app automation is not enabled. */
    public static void onEnabledFeaturesChanged(InAppAutomation automation) {
        automation.paused = !PrivacyManager.shared().isEnabled(PrivacyManager.FEATURE_IN_APP_AUTOMATION);
    }
}
