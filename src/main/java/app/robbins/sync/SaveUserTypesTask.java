/*
 * Database task that deletes every row of UserTypeSync's DAO and then, when the list is non-empty,
 * creates or updates the anonymous user taken from its first RobbinsUserType.
 */
package app.robbins.sync;

import com.cynovia.common.database.dao.robbins.RobbinsAnonymousUserDao;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsUserType;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.List;

final class SaveUserTypesTask extends DatabaseTask {
    final List userTypes;

    @Override
    protected Object dbOperation(Object[] data) throws SQLException {
        RobbinsAnonymousUser[] users = (RobbinsAnonymousUser[]) data;
        UserTypeSync.getDao().deleteAll();
        // With an empty list, the table is still cleared but no user is written. Only element 0 is
        // read, so the users of other elements are not written.
        if (!userTypes.isEmpty()) {
            new RobbinsAnonymousUserDao().createOrUpdate(((RobbinsUserType) userTypes.get(0)).getAnonymousUser());
        }
        return null;
    }

    SaveUserTypesTask(List types) {
        super(null);
        userTypes = types;
    }
}
