/*
 * Finishes a user-types update. On the background callback, UserTypeSync's table is cleared, each
 * of the parent's localTypes is marked up to date and attached to the user, and the user is saved
 * with them through RobbinsAnonymousUserDao. The UI callback then hands the parent's listener an
 * empty list.
 */
package app.robbins.sync;

import config.AppConfig;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import com.cynovia.common.database.dao.robbins.RobbinsAnonymousUserDao;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsUserType;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import com.cynovia.common.service.robbins.motoristtypes.UserTypeWrapper;

import java.sql.SQLException;
import java.util.ArrayList;

final class UserTypesUpdateListener extends RobbinsAsyncServiceListener {
    final UpdateUserTypesTask parent;
    final RobbinsAnonymousUser user;

    @Override
    public Object onSuccessBackground(Object result, Boolean isCacheData) throws SQLException {
        UserTypeWrapper wrapper = (UserTypeWrapper) result;
        UserTypeSync.getDao().deleteAll();
        // The types are marked and attached before createOrUpdate, so the objects set on the user
        // already carry upToDate true and the user link.
        for (int i = 0; i < parent.localTypes.size(); i++) {
            ((RobbinsUserType) parent.localTypes.get(i)).setUpToDate(true);
            ((RobbinsUserType) parent.localTypes.get(i)).setAnonymousUser(user);
        }
        user.setUserMotoristTypes(parent.localTypes);
        new RobbinsAnonymousUserDao().createOrUpdate(user);
        return wrapper;
    }

    @Override
    public void onSuccessUi(Object result) {
        UserTypeWrapper wrapper = (UserTypeWrapper) result;
        // The listener gets a new empty ArrayList, not the wrapper or the saved types.
        ListenerTracker.deliverData(parent.listener, new ArrayList<>());
    }

    @Override
    public void onFailure(ServiceError error) {
        // On failure, the types are still set on AppConfig.anonymousUser in memory, which must be
        // non-null. syncUserTypes receives the user and the listener, unlike the no-user path in
        // UpdateUserTypesTask.
        AppConfig.anonymousUser.setUserMotoristTypes(parent.localTypes);
        UserTypeSync.syncUserTypes(parent.localTypes, user, parent.listener);
    }

    UserTypesUpdateListener(UpdateUserTypesTask parent, RefreshCallback callback, RobbinsAnonymousUser user) {
        super(callback);
        this.parent = parent;
        this.user = user;
    }
}
