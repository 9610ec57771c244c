/*
 * Records a timestamp string for an entity class, keyed by the class's canonical name, and upserts
 * it through TimestampBusiness's DAO without any callback.
 */
package com.cynovia.common.business;

import com.cynovia.common.model.Timestamp;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class SaveTimestampTask extends DatabaseTask<Void, Void>
{
    final Class entityClass;
    final String timestamp;

    SaveTimestampTask(Class entityClass, String timestamp)
    {
        super(null);
        this.entityClass = entityClass;
        this.timestamp = timestamp;
    }

    @Override
    protected Void dbOperation(Void[] params) throws SQLException
    {
        final Timestamp timestampObj = new Timestamp();
        // The canonical name is the key; for example, class com.x.Foo gives "com.x.Foo". Anonymous
        // and local classes have no canonical name, so their key would be null.
        timestampObj.setTable(entityClass.getCanonicalName());
        timestampObj.setTimestamp(timestamp);
        TimestampBusiness.getTimestampDao().createOrUpdate(timestampObj);
        return null;
    }
}
