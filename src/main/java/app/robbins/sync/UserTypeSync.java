/*
 * Keeps the anonymous user's motorist types in step between memory, the local table and the
 * server. syncUserTypes marks a fresh list stale, attaches it to the user, saves it and queues
 * another save for the next connection. checkUserTypes scans the stored rows, and if any is stale
 * it rebuilds MotoristType objects from the app config. It passes them to updateUserTypes, which
 * builds up-to-date rows and hands them to RobbinsUserManager together with the ids.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.robbins.RobbinsUserTypeDao;
import com.cynovia.common.model.global.config.MotoristType;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsUserType;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import config.AppConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Instrumented
public final class UserTypeSync {
    /**
     * Single DAO shared by every method here, including the background check.
     */
    private static RobbinsUserTypeDao dao = new RobbinsUserTypeDao();

    static void syncUserTypes(List list, RobbinsAnonymousUser user, RefreshCallback callback) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            RobbinsUserType type = (RobbinsUserType) it.next();
            // Flags are set before the save below, so rows saved from this list carry upToDate
            // FALSE and are linked to this user.
            type.setUpToDate(Boolean.FALSE);
            type.setAnonymousUser(user);
        }
        user.setUserMotoristTypes(list);
        AsyncTaskInstrumentation.execute(new SaveUserTypesTask(list), new RobbinsAnonymousUser[0]);
        // The same list is saved again on a later connection via UserTypeSyncCallback. The
        // callback below gets the list at once, without waiting for either save.
        OneTimeMessageSync.register(new UserTypeSyncCallback(list), false);
        ListenerTracker.deliverData(callback, list);
    }

    static void saveUserTypes(List list) {
        AsyncTaskInstrumentation.execute(new SaveUserTypesTask(list), new RobbinsAnonymousUser[0]);
    }

    public static void checkUserTypes() {
        AsyncTaskInstrumentation.execute(new DatabaseTask(null) {
            @Override
            protected final Object dbOperation(Object[] params) throws SQLException {
                List selectAll = UserTypeSync.getDao().selectAll();
                if (selectAll != null) {
                    boolean compareUserTypes = false;
                    Iterator it = selectAll.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        RobbinsUserType robbinsUserType = (RobbinsUserType) it.next();
                        // A null flag counts as up to date; only an explicit FALSE triggers the
                        // rebuild, and the first one found ends the scan.
                        if (robbinsUserType.getUpToDate() != null && !robbinsUserType.getUpToDate()) {
                            compareUserTypes = true;
                            break;
                        }
                    }
                    if (compareUserTypes) {
                        // Every stored row is mapped, not only stale ones. Example: rows with type
                        // ids 3 (up to date) and 5 (stale) and config types 3, 5 and 7 give a list
                        // of types 3 and 5; a row whose id is missing from the config is left out.
                        ArrayList arrayList = new ArrayList();
                        Iterator it2 = selectAll.iterator();
                        while (it2.hasNext()) {
                            RobbinsUserType robbinsUserType2 = (RobbinsUserType) it2.next();
                            Iterator it3 = AppConfig.getConfig().getUserTypeList().iterator();
                            while (it3.hasNext()) {
                                MotoristType motoristType = (MotoristType) it3.next();
                                if (motoristType.getId().equals(robbinsUserType2.getMotoristTypeId())) {
                                    arrayList.add(motoristType);
                                    motoristType.getLocalizedName();
                                }
                            }
                        }
                        // A null callback means no caller is told the outcome of this background
                        // update.
                        UserTypeSync.updateUserTypes(arrayList, null);
                    }
                }
                return null;
            }
        }, new RobbinsAnonymousUser[0]);
    }

    public static void updateUserTypes(ArrayList motoristTypes, RefreshCallback callback) {
        ArrayList typeIds = new ArrayList();
        Iterator it = motoristTypes.iterator();
        while (it.hasNext()) {
            typeIds.add(((MotoristType) it.next()).getId());
        }
        // Every new row is marked up to date and tied to no user. An empty input gives empty lists
        // but still calls RobbinsUserManager.withUser.
        Boolean isUpToDate = Boolean.TRUE;
        ArrayList robbinsUserTypes = new ArrayList();
        Iterator it2 = typeIds.iterator();
        while (it2.hasNext()) {
            RobbinsUserType robbinsUserType = new RobbinsUserType();
            robbinsUserType.setMotoristTypeId((Integer) it2.next());
            robbinsUserType.setAnonymousUser(null);
            robbinsUserType.setUpToDate(isUpToDate);
            robbinsUserTypes.add(robbinsUserType);
        }
        RobbinsUserManager.withUser(new UpdateUserTypesTask(typeIds, callback, robbinsUserTypes));
    }

    static RobbinsUserTypeDao getDao() {
        return dao;
    }
}
