/*
 * Returns true only when a device row is stored and its id equals DeviceSync.getDeviceId(); an
 * empty table gives false.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

import callback.DataListener;

/**
 * <p>Checks if the database contains the expected device id.</p>
 */
final class DeviceIdMatchTask extends DatabaseTask
{

    DeviceIdMatchTask(DataListener listener)
    {
        super(listener);
    }

    @Override
    protected Object dbOperation(Object[] params) throws SQLException
    {
        RobbinsDevice device = DeviceSync.getDeviceDao().selectFirst();
        return device != null && device.getDeviceId().equals(DeviceSync.getDeviceId());
    }
}
