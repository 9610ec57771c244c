/*
 * Writes one settings object to the anonymous settings table in a background DatabaseTask.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class SettingsUpdateTask extends DatabaseTask<RobbinsAnonymousUserSettings, Void> {

    final RobbinsAnonymousUserSettings settings;

    SettingsUpdateTask(RobbinsAnonymousUserSettings settings) {
        // Passes null as the listener, so nothing in this code is told when the update finishes.
        super(null);
        this.settings = settings;
    }

    @Override
    protected Void dbOperation(RobbinsAnonymousUserSettings[] params) throws SQLException {
        // The settings come from the constructor; the execute arguments are ignored.
        AnonSettingsSync.getSettingsDao().update(settings);
        return null;
    }

}
