/*
 * Reads and writes terms acceptance flags for the anonymous user. A flag is found in the user's
 * flag list by matching the current version of its enum, and its accepted value maps to one of
 * three states. Changes go out through the create or update terms web services. Local rows in the
 * terms DAO carry an up-to-date marker, so syncPendingFlags can replay unsent ones later. The
 * public fetch and set calls first obtain the user through RobbinsUserManager.withUser, then hand
 * off to per-call callbacks.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.robbins.RobbinsTermsDao;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.service.robbins.terms.CreateTermsParams;
import com.cynovia.common.service.robbins.terms.CreateTermsWebService;
import com.cynovia.common.service.robbins.terms.UpdateTermsWebService;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.RefreshCallback;
import callback.SimpleCallback;
import util.StringUtils;
import error.ServiceError;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Instrumented
public final class RobbinsTermsManager {
    /**
     * One DAO instance, shared by every static method and by the background sync task.
     */
    private static RobbinsTermsDao termsDao = new RobbinsTermsDao();

    /**
     * Creating needs a current version for the enum; when there is none, the listener gets a
     * failure and no request is sent. AppConfig.anonymousUser must already be set, since its id is
     * read directly for the request.
     */
    static void createTerms(final RobbinsFlagEnum robbinsFlagEnum, final Boolean accepted, final RefreshListener refreshListener) {
        final String version;
        if (StringUtils.isEmpty(version = RobbinsFlagEnum.getVersion(robbinsFlagEnum))) {
            ListenerTracker.deliverFailure(refreshListener, new ServiceError());
        } else {
            new CreateTermsWebService().execute(new CreateTermsParams(robbinsFlagEnum.getValue(), RobbinsUserManager.getMarketIsoCode(), version, accepted, AppConfig.anonymousUser.getId()), new TermsAcceptanceListener(robbinsFlagEnum, refreshListener, refreshListener, accepted));
        }
    }

    static void updateTerms(final RobbinsFlag robbinsFlag, final Boolean accepted, final RefreshListener refreshListener) {
        // The update reuses the create parameter type, but takes type, market, version and user id
        // from the stored flag rather than from the current market and user.
        new UpdateTermsWebService().execute(new CreateTermsParams(robbinsFlag.getType(), robbinsFlag.getMarket(), robbinsFlag.getVersion(), accepted, robbinsFlag.getAnonymousUserId()), new TermsAcceptCallback(refreshListener, refreshListener, robbinsFlag));
    }

    static void saveFlag(final RobbinsFlag robbinsFlag, final Boolean upToDate) {
        // A SQLException is swallowed here, so callers get no signal that the row was not written.
        try {
            robbinsFlag.setUpToDate(upToDate);
            termsDao.createOrUpdate(robbinsFlag);
        } catch (SQLException ex) {
        }
    }

    static RobbinsTermsDao getDao() {
        return termsDao;
    }

    public static void syncPendingFlags() {
        // Runs on a background task over each flag from selectNotUpdatedFlags that has a known
        // type. A flag with a backend id is updated. A flag without one is created only if it is
        // not up to date, so one without a backend id that is already up to date is skipped. No
        // request carries a listener.
        AsyncTaskInstrumentation.execute(new DatabaseTask<RobbinsAnonymousUser, Void>(null) {
            @Override
            protected Void dbOperation(final RobbinsAnonymousUser... params) throws SQLException {
                final Iterator<RobbinsFlag> iterator = getDao().selectNotUpdatedFlags().iterator();
                while (iterator.hasNext()) {
                    RobbinsFlag robbinsFlag;
                    if ((robbinsFlag = iterator.next()) != null && RobbinsFlagEnum.fromString(robbinsFlag.getType()) != null) {
                        if (robbinsFlag.getBackendId() != null) {
                            updateTerms(robbinsFlag, robbinsFlag.getAccepted(), (RefreshListener)null);
                        } else if (!robbinsFlag.getUpToDate()) {
                            createTerms(RobbinsFlagEnum.fromString(robbinsFlag.getType()), robbinsFlag.getAccepted(), (RefreshListener)null);
                        }
                    }
                }
                return null;
            }
        }, new RobbinsAnonymousUser[0]);
    }

    /**
     * Returns the first flag whose version equals the enum's current version; for example, current
     * version 2 picks the version-2 entry out of versions 1 and 2. A null list, an empty current
     * version or no match gives null.
     */
    private static RobbinsFlag findFlagForVersion(final RobbinsFlagEnum robbinsFlagEnum, final List<RobbinsFlag> list) {
        final String version = RobbinsFlagEnum.getVersion(robbinsFlagEnum);
        if (list != null && !StringUtils.isEmpty(version)) {
            final Iterator<RobbinsFlag> iterator = list.iterator();
            while (iterator.hasNext()) {
                final RobbinsFlag robbinsFlag = iterator.next();
                if (version.equals(robbinsFlag.getVersion())) {
                    return robbinsFlag;
                }
            }
        }
        return null;
    }

    public static void fetchFlag(final RobbinsFlagEnum flagEnum, final SimpleCallback<RobbinsFlagState> item) {
        RobbinsUserManager.getMarketIsoCode();
        RobbinsUserManager.withUser(new FlagStateCallback(item, flagEnum, item));
    }

    public static void fetchFlags(final ArrayList<RobbinsFlagEnum> list, final SimpleCallback callback) {
        RobbinsUserManager.getMarketIsoCode();
        RobbinsUserManager.withUser(new FlagStatesLoader(callback, list, callback));
    }

    /**
     * Synchronous read from the in-memory user. It returns null when no user is loaded, unlike
     * NOT_SET, which means a loaded user has no matching flag.
     */
    public static RobbinsFlagState getFlagState(final RobbinsFlagEnum robbinsFlagEnum) {
        if (AppConfig.anonymousUser != null) {
            return computeState(findFlagForVersion(robbinsFlagEnum, AppConfig.anonymousUser.getFlags()));
        }
        return null;
    }

    private static RobbinsFlagState computeState(final RobbinsFlag robbinsFlag) {
        RobbinsFlagState o = RobbinsFlagState.NOT_SET;
        if (robbinsFlag == null) {
            o = RobbinsFlagState.NOT_SET;
        } else if (robbinsFlag.getAccepted()) {
            o = RobbinsFlagState.ACCEPTED;
        } else if (!robbinsFlag.getAccepted()) {
            o = RobbinsFlagState.NOT_ACCEPTED;
        }
        return o;
    }

    static RobbinsFlagState getState(final RobbinsFlag robbinsFlag) {
        return computeState(robbinsFlag);
    }

    static RobbinsFlag findFlag(final RobbinsFlagEnum robbinsFlagEnum, final List<RobbinsFlag> list) {
        return findFlagForVersion(robbinsFlagEnum, list);
    }

    public static void setFlag(final RobbinsFlagEnum flagEnum, final Boolean accepted, final SimpleCallback item) {
        RobbinsUserManager.getMarketIsoCode();
        // The same FlagBadgeListener serves as both listener arguments of the update callback.
        final FlagBadgeListener flagBadgeListener = new FlagBadgeListener(item, item);
        RobbinsUserManager.withUser(new UserFlagUpdateCallback(flagEnum, flagBadgeListener, flagBadgeListener, accepted));
    }

    public static void setFlags(final ArrayList<RobbinsFlagEnum> list, final Boolean accepted, final RefreshCallback callback) {
        // One marking state, built from the full list, is shared by every per-flag callback. Each
        // flag then gets its own withUser pass and update request. An empty list makes no request.
        final FlagMarkingState flagMarkingState = new FlagMarkingState(callback, list);
        final Iterator<RobbinsFlagEnum> iterator = list.iterator();
        while (iterator.hasNext()) {
            final RobbinsFlagEnum flagEnum = iterator.next();
            RobbinsUserManager.getMarketIsoCode();
            final FlagMarkCallback flagMarkCallback = new FlagMarkCallback(callback, flagEnum, flagMarkingState);
            RobbinsUserManager.withUser(new UserFlagUpdateCallback(flagEnum, flagMarkCallback, flagMarkCallback, accepted));
        }
    }

    abstract static class TermsBase
    {
        int formatVersion;

        TermsBase()
        {
            formatVersion = 0;
        }
    }
}
