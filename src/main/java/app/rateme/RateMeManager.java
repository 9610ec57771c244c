/*
 * Decides when to ask the user to rate the app and shows that prompt. Each recorded action loads
 * its CMS settings and stored count, works out the suspension state from the cached
 * AppConfig.rateMeConfig, and raises the notification flag when the remind-later period has passed
 * or the count passes its threshold. It then saves the count together with the config.
 * showRateMeDialog consumes that flag once and updates the config from the user's choice.
 * fetchConfig must have populated AppConfig.rateMeConfig first, since recording and showing both
 * do nothing while it is null.
 */
package app.rateme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.T;
import com.cynovia.common.business.rateme.RateMeActionEnum;
import com.cynovia.common.business.rateme.RateMeSuspensionState;
import com.cynovia.common.database.dao.rateme.DBRateMeAction;
import com.cynovia.common.database.dao.rateme.DBRateMeActionDao;
import com.cynovia.common.database.dao.rateme.RateMeConfigDao;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.rateme.CmsRateMeAction;
import com.cynovia.common.model.rateme.RateMe;
import com.cynovia.common.model.rateme.RateMeConfig;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.Date;

import app.ui.util.ListenerTracker;
import callback.SimpleCallback;
import callback.DataCallback;
import config.AppConfig;
import app.util.time.DateUtils;
import ui.support.ActivityCallbacksAdapter;

@Instrumented
public final class RateMeManager {

    /**
     * Shared DAO instances used on background database tasks for action counts and for the config
     * row.
     */
    private static DBRateMeActionDao rateMeActionDao = new DBRateMeActionDao();
    private static RateMeConfigDao rateMeConfigDao = new RateMeConfigDao();
    /**
     * Compared with the config's rated-in version, both to skip prompting after a rating in this
     * version and to pick the suspension state while a suspension is still running.
     */
    private static final String CURRENT_VERSION = "7.1.2";

    /**
     * Returns null when the feature is off, the CMS has no rate-me block, or no CMS action has
     * this id. Otherwise the count comes from the database row, or is 0 when none exists yet. If
     * ids repeat, the first matching CMS action wins.
     */
    static RateMeActionState findAction(long id) throws SQLException {
        // Checking that feature is enable
        if (!AppConfig.isFeatureEnabled(FeatureEnum.RateMe) || AppConfig.getConfig().getRateMe() == null) {
            return null;
        }
        // Find cms action based on id
        for (CmsRateMeAction action : AppConfig.getConfig().getRateMe().getActions()) {
            if (action.getId() == id) {

                // Try to find the db equivalent
                DBRateMeAction dbAction = rateMeActionDao.selectById(id);

                // Create the business object
                return new RateMeActionState(action, dbAction == null ? 0 : dbAction.getCount());
            }
        }
        return null;
    }

    /**
     * With no cached config or no resumption date the state is NotSuspended. A passed date gives
     * ExpiredIncrease when the CMS period now exceeds the period stored when the suspension began,
     * else ExpiredSameOrDecrease. An unexpired date gives the NotExpired pair by the same test
     * when the config was not rated in this version, else Suspended. Both SameOrDecrease branches
     * also move the resumption date to today plus the CMS period, so this call changes shared
     * state.
     */
    static RateMeSuspensionState getSuspensionState() {
        RateMe rateMeConfig = AppConfig.getConfig().getRateMe();
        RateMeSuspensionState suspensionState;

        if (AppConfig.rateMeConfig == null || AppConfig.rateMeConfig.getTrackingResumptionDate() == null) {
            suspensionState = RateMeSuspensionState.NotSuspended;
        } else {
            boolean notRatedInCurrentVersion = !CURRENT_VERSION.equals(AppConfig.rateMeConfig.getRatedInVersion());
            boolean suspensionExpired = new Date().after(AppConfig.rateMeConfig.getTrackingResumptionDate());
            // Example: a CMS period of 60 days against a stored original of 30 gives true; 30
            // against 30, or 20 against 30, gives false.
            boolean increasing = rateMeConfig.getSuspensionPeriod() > AppConfig.rateMeConfig.getOriginalSuspensionPeriod();

            if (suspensionExpired) {
                if (increasing) {
                    suspensionState = RateMeSuspensionState.ExpiredIncrease;
                } else {
                    AppConfig.rateMeConfig.setTrackingResumptionDate(DateUtils.addDays(new Date(), rateMeConfig.getSuspensionPeriod()));
                    suspensionState = RateMeSuspensionState.ExpiredSameOrDecrease;
                }
            } else if (notRatedInCurrentVersion) {
                if (increasing) {
                    suspensionState = RateMeSuspensionState.NotExpiredIncreased;
                } else {
                    AppConfig.rateMeConfig.setTrackingResumptionDate(DateUtils.addDays(new Date(), rateMeConfig.getSuspensionPeriod()));
                    suspensionState = RateMeSuspensionState.NotExpiredSameOrDecrease;
                }
            } else {
                suspensionState = RateMeSuspensionState.Suspended;
            }
        }
        return suspensionState;
    }

    /**
     * Writes the action row, then the whole shared config, so flag and date changes made while
     * recording are stored with the count; both writes run on the caller's thread.
     */
    static void saveAction(DBRateMeAction action) throws SQLException {
        rateMeActionDao.createOrUpdate(action);
        rateMeConfigDao.createOrUpdate(AppConfig.rateMeConfig);
    }

    /**
     * With the feature off the callback is never called. A cached config is delivered
     * synchronously between start and finish notices. Otherwise the config is loaded in the
     * background and LoadConfigCallback delivers it, or a new default config.
     */
    public static void fetchConfig(SimpleCallback<RateMeConfig> callback) {
        if (!AppConfig.isFeatureEnabled(FeatureEnum.RateMe)) {
            return;
        }

        if (AppConfig.rateMeConfig != null) {
            ListenerTracker.notifyStart(callback);
            ListenerTracker.deliverData(callback, AppConfig.rateMeConfig);
            ListenerTracker.notifyFinish(callback);
        } else {
            DataCallback wrapper = new LoadConfigCallback(callback);
            AsyncTaskInstrumentation.execute(new LoadConfigTask(wrapper), new Void[0]);
        }
    }

    public static void recordAction(final RateMeActionEnum action) {
        // All reads and writes happen on this database task, so recordAction returns at once and
        // the flag changes later.
        DatabaseTask<Void, Object> task = new DatabaseTask<Void, Object>(null) {
            @Override
            protected Object dbOperation(Void... params) throws SQLException {
                RateMe cms = AppConfig.getConfig().getRateMe();
                // Actions recorded while the config is not yet loaded are dropped, not queued.
                if (isRateMeEnabled() && AppConfig.rateMeConfig != null) {
                    // find the action that occured
                    RateMeActionState actionState = findAction(action.getId());
                    if (actionState != null) {
                        // get suspension state
                        RateMeSuspensionState suspensionState = getSuspensionState();

                        // ExpiredIncrease restarts the suspension. ExpiredSameOrDecrease ends it
                        // and wipes counts, so this action's count restarts from zero before it
                        // is incremented.
                        if (suspensionState == RateMeSuspensionState.ExpiredIncrease) {
                            AppConfig.rateMeConfig.setTrackingResumptionDate(DateUtils.addDays(new Date(), cms.getSuspensionPeriod()));
                        } else if (suspensionState == RateMeSuspensionState.ExpiredSameOrDecrease) {
                            AppConfig.rateMeConfig.setTrackingResumptionDate(null);
                            clearActions();
                            actionState.setCount(0);
                        }

                        // Update count
                        actionState.setCount(actionState.getCount() + 1);

                        action.toString();

                        // get suspension state
                        suspensionState = getSuspensionState();

                        // Example: CMS period 30, stored original 30, date passed. The first call
                        // gave ExpiredSameOrDecrease and the branch above cleared the date, so the
                        // second call sees no date and returns NotSuspended. With a CMS period of
                        // 60, the date moves 60 days ahead and the second call returns Suspended
                        // or NotExpiredIncreased, which blocks the threshold branch. While
                        // remind-later is set, only the days between now and its date matter,
                        // against the CMS remind-later period.
                        if (AppConfig.rateMeConfig.isRemindMeLater() && DateUtils.daysBetween(new Date(), AppConfig.rateMeConfig.getRemindMeLaterDate()) >= AppConfig.getConfig().getRateMe().getRemindMeLaterPeriod()) {

                            AppConfig.rateMeConfig.setNotificationShowFlag(true);

                        } else if (!AppConfig.rateMeConfig.isRemindMeLater() && actionState.isEnabled() && actionState.getCount() > actionState.getThreshold()
                                && !AppConfig.rateMeConfig.isNeverRemind() && !CURRENT_VERSION.equals(AppConfig.rateMeConfig.getRatedInVersion())
                                && suspensionState == RateMeSuspensionState.NotSuspended) {
                            // The threshold is exclusive: with threshold 5 the flag is first
                            // raised on the sixth counted action, and only if never-remind is
                            // unset, this version is not rated and nothing is suspended.
                            AppConfig.rateMeConfig.setNotificationShowFlag(true);
                        }

                        // save action
                        saveAction(new DBRateMeAction(actionState.getId(), actionState.getCount()));
                    }
                }
                return null;
            }
        };

        AsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    /**
     * Returns without showing when the feature is off, the server SDK reports a connection, no
     * config is cached, or the flag is not raised. Because the flag is cleared before the dialog
     * appears, each raised flag yields at most one dialog.
     */
    public static void showRateMeDialog(final Activity activity) {
        if (!AppConfig.isFeatureEnabled(FeatureEnum.RateMe) || com.bosch.myspin.serversdk.MySpinServerSDK.sharedInstance().isConnected()) {
            return;
        }

        if (AppConfig.rateMeConfig == null) {
            return;
        }

        if (!AppConfig.rateMeConfig.isNotificationShowFlag()) {
            return;
        }

        // Cleared in memory only; the cleared flag is written when a later saveAction stores the
        // config.
        AppConfig.rateMeConfig.setNotificationShowFlag(false);

        final GenericDialogParam params = new GenericDialogParam();
        params.setDialogText(T.rateMe.rateMeText);
        params.setDialogNegativeButtonText(T.rateMe.dontRateButton);
        params.setDialogPositiveButtonText(T.rateMe.rateButton);
        params.setDialogNeutralButtonText(T.rateMe.remindMeLaterButton);
        params.setCancelable(Boolean.FALSE);

        DialogUtils.showDefaultDialog(activity, params, new ActivityCallbacksAdapter() {
            // Sends the don't-rate event, sets never-remind, which stops the threshold path in
            // recordAction, and deletes the stored counts; the remind-later path still checks only
            // its own flag.
            @Override
            public void onShow() {
                GAEvent.RateMeClickDontRate.send();
                AppConfig.rateMeConfig.setNeverRemind(true);
                ClearActionsTask task = new ClearActionsTask();
                AsyncTaskInstrumentation.execute(task, new Void[0]);
            }

            // Sends the rate-now event and starts a suspension. The current version is recorded as
            // rated, the resumption date becomes today plus the CMS period, and that period is
            // stored as the original for later comparison in getSuspensionState.
            @Override
            public void onHide() {
                GAEvent.RateMeClickRateNow.send();
                int suspensionPeriod = AppConfig.getConfig().getRateMe().getSuspensionPeriod();
                AppConfig.rateMeConfig.setRatedInVersion(CURRENT_VERSION);
                AppConfig.rateMeConfig.setTrackingResumptionDate(DateUtils.addDays(new Date(), suspensionPeriod));
                AppConfig.rateMeConfig.setOriginalSuspensionPeriod(suspensionPeriod);

                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                ClearActionsTask task = new ClearActionsTask();
                AsyncTaskInstrumentation.execute(task, new Void[0]);
            }
        });
    }

    static boolean isRateMeEnabled() {
        return AppConfig.isFeatureEnabled(FeatureEnum.RateMe);
    }

    /**
     * Deletes every action row but leaves the config; callers run it on a database task.
     */
    static void clearActions() throws SQLException {
        rateMeActionDao.deleteAll();
    }
}
