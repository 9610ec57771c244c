/*
 * Wipes the locally stored session. On a background thread it deletes all anonymous users,
 * accounts, authorizations, vehicles and Soldania vehicles, starts MelveToRemindersTask and clears
 * the selected flag of every configured motorist type. In the post-execute step it resets the news
 * badge to zero and fetches devices, and UserSyncCallback then reports completion to the listener
 * given here.
 */
package app.robbins.sync;

import com.telnono.motoristphoenix.ui.migaragecvp.melveto.VehicleDetailsActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.model.global.config.MotoristType;
import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataCallback;
import callback.DataListener;
import config.AppConfig;

import java.sql.SQLException;

final class ClearLocalDataTask extends DatabaseTask {

    final DataListener listener;

    ClearLocalDataTask(DataCallback<Void> dataCallback) {
        super(null);
        this.listener = dataCallback;
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        RobbinsSyncManager.getAnonymousUserDao().deleteAll();
        RobbinsSyncManager.getAccountDao().deleteAll();
        RobbinsSyncManager.getAuthorizationDao().deleteAll();
        RobbinsSyncManager.getVehicleDao().deleteAll();
        RobbinsSyncManager.getSoldaniaVehicleDao().deleteAll();
        VehicleDetailsActivity vehicleDetailsActivity = ReminderManager.activity;
        AsyncTaskInstrumentation.execute(new MelveToRemindersTask(), new Void[0]);
        // The loop runs only when the global config and the user type list are both non-null.
        if (AppConfig.getGlobalConfig() != null && AppConfig.getConfig().getUserTypeList() != null) {
            for (MotoristType motoristType : AppConfig.getConfig().getUserTypeList()) {
                motoristType.setSelected(Boolean.FALSE);
            }
        }
        return null;
    }

    @Override
    protected final void doPostExecute(Object result) {
        BadgeIcon.NewsAndPromotions.updateCount(0);
        RobbinsDeviceUtils.fetchDevices(new UserSyncCallback(this, this.listener), true);
    }
}
