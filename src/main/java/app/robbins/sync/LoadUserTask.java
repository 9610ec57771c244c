package app.robbins.sync;

import com.cynovia.mgcommon.core.task.DatabaseTask;
import callback.DataListener;
import config.AppConfig;

import java.sql.SQLException;

/**
 * Database task to load the anon user. Will set {@link AppConfig#anonymousUser} upon completion.
 */
final class LoadUserTask extends DatabaseTask
{
    LoadUserTask(DataListener listener)
    {
        super(listener);
    }

    @Override
    protected Object dbOperation(Object ... params) throws SQLException
    {
        // The loaded user is stored in the global config and also returned; a null from an empty
        // table clears the cached user.
        return AppConfig.anonymousUser = RobbinsUserManager.getDao().selectFirst();
    }
}
