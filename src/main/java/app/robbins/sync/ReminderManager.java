/*
 * Keeps a vehicle's reminders in step between the local database and the server. UI actions (add,
 * update, mark done, remove) set pending action flags on a reminder, adjust the vehicle's
 * in-memory list, save locally and answer the listener at once. Sync walks each reminder through a
 * fixed chain of create, update, mark done and delete, running a step only when its flag is true
 * and clearing that flag on success before the next step. The chain ends in a local save that
 * redraws the shared activity. Other helpers build reminder templates from the app config, merge
 * them with stored reminders and format due dates.
 */
package app.robbins.sync;

import callback.DataCallback;
import callback.DataListener;
import callback.RefreshCallback;
import callback.RefreshListener;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.VehicleDetailsActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.T;
import com.cynovia.common.database.dao.robbins.RobbinsReminderDao;
import com.cynovia.common.database.dao.robbins.RobbinsVehicleDao;
import com.cynovia.common.model.global.config.EquipmentType;
import com.cynovia.common.model.global.config.ExternalId;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.global.config.ReminderType;
import com.cynovia.common.model.global.translations.MelvetoCvpVehicleDetails;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import error.ServiceError;
import util.StringUtils;
import app.util.time.DateUtils;
import app.ui.util.ListenerTracker;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@Instrumented
public final class ReminderManager {
    /*
     * Screen that is redrawn once a reminder has been synced
     */
    public static VehicleDetailsActivity activity;

    /**
     * Shared by every method here and by the background tasks they start; both are created once,
     * when the class loads.
     */
    private static RobbinsReminderDao reminderDao;
    private static RobbinsVehicleDao vehicleDao;

    static {
        reminderDao = new RobbinsReminderDao();
        vehicleDao = new RobbinsVehicleDao();
    }

    static RobbinsReminderDao getReminderDao() {
        return reminderDao;
    }

    static RobbinsVehicleDao getVehicleDao() {
        return vehicleDao;
    }

    /**
     * Copies the fields a stored reminder owns (server id, live flag, expiry, cost, last-modified
     * time and the four pending action flags) onto a template clone, leaving the clone's type,
     * name, images and sort order as the template set them.
     */
    private static void copyReminder(final RobbinsReminder newReminder,
            final RobbinsReminder existing) {
        newReminder.setId(existing.getId());
        newReminder.setLiveFlag(existing.getLiveFlag());
        newReminder.setExpiryDate(existing.getExpiryDate());
        newReminder.setCost(existing.getCost());
        newReminder.setLastModified(existing.getLastModified());
        newReminder.setDoCreateAction(existing.getDoCreateAction());
        newReminder.setDoUpdateAction(existing.getDoUpdateAction());
        newReminder.setDoMarkAsDoneAction(existing.getDoMarkAsDoneAction());
        newReminder.setDoDeleteAction(existing.getDoDeleteAction());
    }

    /**
     * Saves the reminder locally through ReminderSaveTask on a background thread. The UI actions
     * pass a null callback; processDelete passes one that redraws the activity.
     */
    private static void syncReminder(final RobbinsReminder reminder,
            final DataCallback<Void> syncCallback) {
        final ReminderSaveTask task = new ReminderSaveTask(reminder, syncCallback);
        AsyncTaskInstrumentation.execute(task, reminder);
    }

    /**
     * First step of the sync chain. With a pending create, the id is cleared so the server assigns
     * a fresh one, and the post waits for authorization; ReminderIdCallback then stores the new id
     * and moves on to the update step. A null reminder, or one with no pending create, goes
     * straight to the update step.
     */
    static void create(final RobbinsReminder reminder) {
        if (reminder != null && reminder.getDoCreateAction() != null
                && reminder.getDoCreateAction()) {
            final RefreshCallback<RobbinsReminder> handleId =
                    new ReminderIdCallback(reminder);

            reminder.setId(null);
            RobbinsSyncManager.getInstance().getAuthorization(
                    new ReminderCreateStep(reminder, handleId));
        } else {
            processUpdate(reminder);
        }
    }

    /**
     * Local rows are keyed as vehicle id, a dash, then reminder id, e.g. vehicle "V9" and reminder
     * 12 give "V9-12". A missing row changes nothing, and an SQLException is caught and dropped,
     * so the caller is not told which happened.
     */
    static void deleteReminder(Integer reminderId, final String vehicleId) {
        RobbinsReminder entry = null;
        try {
            entry = reminderDao.selectById(vehicleId + "-" + reminderId);
            if (entry != null) {
                reminderDao.delete(entry);
            }
        } catch (SQLException e) {
        }
    }

    /**
     * Sets create as the only pending action. The create task starts in the background, and the
     * listener is answered with null immediately, without waiting for it.
     */
    static void addReminder(final RobbinsReminder reminder,
            final RefreshListener<Void> listener) {
        reminder.setDoCreateAction(Boolean.TRUE);
        reminder.setDoUpdateAction(Boolean.FALSE);
        reminder.setDoDeleteAction(Boolean.FALSE);

        final List<RobbinsReminder> activeList = reminder.getRobbinsVehicle()
                .getReminderList();

        /*
         * Prevent duplicate reminder in vehicle
         */
        if (activeList.contains(reminder)) {
            // Matching uses RobbinsReminder equality, so an equal instance is removed and the new
            // one is appended at the end of the list.
            activeList.remove(reminder);
        }

        activeList.add(reminder);
        reminder.getRobbinsVehicle().setReminderList(activeList);

        final ReminderCreateTask task = new ReminderCreateTask(reminder);
        AsyncTaskInstrumentation.execute(task, reminder);
        OneTimeMessageSync
                .register(new InitCallback(), false);
        ListenerTracker.deliverData(listener, null);
    }

    /**
     * Marks the reminder for deletion, removes it from the vehicle's list
     * and saves it.
     */
    static void removeReminder(final RobbinsReminder reminder,
            final RefreshListener<Void> listener) {
        // Only the delete flag is set and the other flags stay as they are, so a later sync still
        // runs any pending create, update or mark-done before the delete.
        reminder.setDoDeleteAction(Boolean.TRUE);

        final List<RobbinsReminder> activeList = reminder.getRobbinsVehicle()
                .getReminderList();

        activeList.remove(reminder);
        reminder.getRobbinsVehicle().setReminderList(activeList);

        // Saved locally with its delete flag set even though it has left the vehicle's list; the
        // sync chain acts on that flag later.
        syncReminder(reminder, null);
        OneTimeMessageSync
                .register(new TermsRefreshCallback(), false);
        ListenerTracker.deliverData(listener, null);
    }

    /**
     * Marks the reminder as done, removes it from the vehicle's list
     * and saves it.
     */
    static void markReminderDone(final RobbinsReminder reminder,
            final RefreshListener<Void> listener) {
        // Clearing the live flag also keeps the reminder out of filterLive results from now on,
        // before the server has been told.
        reminder.setDoMarkAsDoneAction(Boolean.TRUE);
        reminder.setLiveFlag(Boolean.FALSE);

        final List<RobbinsReminder> activeList = reminder.getRobbinsVehicle()
                .getReminderList();

        activeList.remove(reminder);
        reminder.getRobbinsVehicle().setReminderList(activeList);

        syncReminder(reminder, null);
        OneTimeMessageSync
                .register(new SecondaryRefreshCallback(), false);
        ListenerTracker.deliverData(listener, null);
    }

    static void updateReminder(final RobbinsReminder reminder,
            final RefreshListener<RobbinsReminder> listener) {
        // Clearing the delete flag cancels a pending removal of the same reminder, so putting it
        // back in the list and saving leaves it to be updated rather than deleted.
        reminder.setDoUpdateAction(Boolean.TRUE);
        reminder.setDoDeleteAction(Boolean.FALSE);

        final List<RobbinsReminder> activeList = reminder.getRobbinsVehicle()
                .getReminderList();

        /*
         * Prevent duplicate reminder in vehicle
         */
        if (activeList.contains(reminder)) {
            activeList.remove(reminder);
        }

        activeList.add(reminder);
        reminder.getRobbinsVehicle().setReminderList(activeList);

        syncReminder(reminder, null);
        OneTimeMessageSync
                .register(new DeferredRefreshCallback(), false);
        // Unlike the other actions, this one answers the listener with the reminder itself.
        ListenerTracker.deliverData(listener, reminder);
    }

    /**
     * Maps days left to a colour resource: 0 or less gives today, 1 to 3 tomorrow, 4 to 7 week, 8
     * to 30 more than a week, above 30 more than a month, and null gives light grey. For example,
     * 5 days gives reminder_week.
     */
    public static int getColorForDays(Integer days) {
        if (days != null) {
            if (days <= 0) {
                return R.color.reminder_today;
            } else if (days >= 1 && days <= 3) {
                return R.color.reminder_tomorrow;
            } else if (days > 3 && days <= 7) {
                return R.color.reminder_week;
            } else if (days > 7 && days <= 30) {
                return R.color.reminder_morethanweek;
            } else {
                return R.color.reminder_morethanmonth;
            }
        } else {
            return R.color.light_grey;
        }
    }

    /**
     * Takes translations from the cached T copy first, then from config; with neither it returns
     * the bare day count, e.g. "12". Otherwise the text follows days left: below 0 expired, 0
     * today, 1 tomorrow, 2 to 30 the dueIn pattern with the day count, 31 to 60 the one-month
     * text, 61 to 365 the months pattern with a whole-month count, and beyond that the year text.
     */
    public static String getDueText(Date expiryDate, GlobalConfig config) {
        final MelvetoCvpVehicleDetails translations;
        if (T.melvetoCvpVehicleDetails != null) {
            // load up saved translations
            translations = T.melvetoCvpVehicleDetails;
        } else if (config != null && config.translations != null
                && config.translations.melvetoCvpVehicleDetails != null) {
            translations = config.translations.melvetoCvpVehicleDetails;
        } else {
            translations = null;
        }

        int daysUntilExpiry = DateUtils.daysUntil(expiryDate);

        if (translations != null) {
            if (daysUntilExpiry < 0) {
                return translations.expiredText;
            } else if (daysUntilExpiry == 0) {
                return translations.todayText;
            } else if (daysUntilExpiry == 1) {
                return translations.tomorrowText;
            } else if (daysUntilExpiry <= 30) {
                return StringUtils.format(translations.dueInText, daysUntilExpiry);
            } else if (daysUntilExpiry <= 60) {
                return translations.dueInMonthText;
            } else if (daysUntilExpiry <= 365) {
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(expiryDate);
                Calendar today = Calendar.getInstance();
                Date todayDate = new Date();

                // Stays -1 when expiryDate is null or already past. Otherwise it counts calendar
                // months between the two midnights, less one when the expiry's day of month is
                // earlier than today's. E.g. today 20 March and expiry 10 July give 4 by year and
                // month, then 20 > 10 makes it 3.
                int monthDiff = -1;
                if (expiryDate != null && todayDate.compareTo(expiryDate) <= 0) {

                    Calendar start = Calendar.getInstance();
                    start.setTime(todayDate);
                    start.set(Calendar.MILLISECOND, 0);
                    start.set(Calendar.SECOND, 0);
                    start.set(Calendar.MINUTE, 0);
                    start.set(Calendar.HOUR_OF_DAY, 0);

                    Calendar end = Calendar.getInstance();
                    end.setTime(expiryDate);
                    end.set(Calendar.MILLISECOND, 0);
                    end.set(Calendar.SECOND, 0);
                    end.set(Calendar.MINUTE, 0);
                    end.set(Calendar.HOUR_OF_DAY, 0);

                    monthDiff = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                            + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);

                    if(start.get(Calendar.DAY_OF_MONTH) > end.get(Calendar.DAY_OF_MONTH)) {
                        monthDiff -= 1;
                    }
                }

                return StringUtils.format(translations.dueInMonthsText, monthDiff);
            } else {
                return translations.dueInYearText;
            }
        } else {
            return String.valueOf(daysUntilExpiry);
        }
    }

    /**
     * Last step of the sync chain. A reminder with a pending delete is first posted through
     * postReminder and is saved locally only when that post succeeds; any other reminder is just
     * saved. Either way, the save callback redraws the shared activity when one is set.
     */
    private static void processDelete(final RobbinsReminder reminder) {
        final RobbinsReminder finalReminder = reminder;

        final DataCallback<Void> callback = new DataCallback<Void>() {
            @Override
            public void onData(Void result) {
                if (activity != null) {
                    activity.renderReminders();
                }
            }
        };

        if (reminder != null && reminder.getDoDeleteAction() != null
                && reminder.getDoDeleteAction()) {
            final RefreshCallback<Void> mySyncVehicle = new RefreshCallback<Void>() {
                @Override
                public void onRefresh(Void result) {
                    resyncReminder(finalReminder, callback);
                }
            };

            postReminder(reminder, mySyncVehicle);
        } else {
            syncReminder(reminder, callback);
        }
    }

    /**
     * retryDelete, retryMarkDone and retryUpdate are how a finished step's callback moves to the
     * next step; each just forwards to that step.
     */
    static void retryDelete(final RobbinsReminder reminder) {
        processDelete(reminder);
    }

    /**
     * Called from processDelete's post callback, so the local save follows a successful delete
     * post.
     */
    static void resyncReminder(final RobbinsReminder reminder,
            final DataCallback<Void> callback) {
        syncReminder(reminder, callback);
    }

    static void retryMarkDone(final RobbinsReminder reminder) {
        processMarkDone(reminder);
    }

    /**
     * Third step. With a pending mark-done, the reminder is set not live, stamped with the
     * processing time and put to the server after authorization; on success the flag is cleared
     * and the chain moves to delete. Without one it goes straight to the delete step.
     */
    private static void processMarkDone(final RobbinsReminder reminder) {
        if (reminder != null && reminder.getDoMarkAsDoneAction() != null
                && reminder.getDoMarkAsDoneAction()) {
            RefreshCallback<Void> callback =
                    new RefreshCallback<Void>() {

                        @Override
                        public void onRefresh(Void result) {
                            reminder.setDoMarkAsDoneAction(Boolean.FALSE);
                            retryDelete(reminder);
                        }

                    };

            reminder.setLiveFlag(Boolean.FALSE);
            reminder.setProcessedDate(new java.util.Date());

            RobbinsSyncManager.getInstance().getAuthorization(
                    new ReminderPutListener(reminder, callback));
        } else {
            processDelete(reminder);
        }
    }

    static void retryUpdate(final RobbinsReminder reminder) {
        processUpdate(reminder);
    }

    /**
     * Second step. With a pending update, the reminder is put to the server after authorization;
     * on success the update flag is cleared and the chain moves to mark-done. Without one it goes
     * straight to mark-done.
     */
    private static void processUpdate(final RobbinsReminder reminder) {
        if (reminder != null && reminder.getDoUpdateAction() != null
                && reminder.getDoUpdateAction()) {
            RefreshCallback<RobbinsReminder> callback = new RefreshCallback<RobbinsReminder>() {
                @Override
                public void onRefresh(RobbinsReminder updateResult) {
                    reminder.setDoUpdateAction(Boolean.FALSE);
                    retryMarkDone(reminder);
                }
            };

            RobbinsSyncManager.getInstance().getAuthorization(
                    new ReminderPutCallback(reminder, callback));
        } else {
            processMarkDone(reminder);
        }
    }

    /**
     * Runs the whole sync chain for every stored reminder on a background thread. Reminders with
     * no pending flags still pass through every step and end in a local save.
     */
    public static void createAllPending() {
        final DatabaseTask<Void, Object> createTask =
                new DatabaseTask<Void, Object>(null) {
                    @Override
                    protected Object dbOperation(@SuppressWarnings("unused") Void[] input)
                            throws SQLException {
                        List<RobbinsReminder> reminders = getReminderDao().selectAll();
                        for (RobbinsReminder reminder : reminders) {
                            create(reminder);
                        }

                        return null;
                    }
                };

        AsyncTaskInstrumentation.execute(createTask, new Void[0]);
    }

    /**
     * Waits for authorization, then sends the reminder through ReminderPutListener; the delete
     * step uses this.
     */
    public static void postReminder(final RobbinsReminder reminder,
            final RefreshCallback<Void> callback) {
        RobbinsSyncManager.getInstance()
                .getAuthorization(new ReminderPutListener(
                        reminder, callback));
    }

    /**
     * Keeps reminders whose live flag is true and whose delete and mark-done flags are not true. A
     * null counts as false for those two flags, but a null live flag drops the reminder.
     */
    public static ArrayList filterLive(final List liveReminders) {
        final ArrayList result = new ArrayList();
        for (final Object potentialReminder : liveReminders) {
            final RobbinsReminder reminder = (RobbinsReminder) potentialReminder;
            if (reminder.getLiveFlag() != null && reminder.getLiveFlag() && (reminder
                    .getDoDeleteAction() == null || (reminder.getDoDeleteAction() != null
                    && !reminder.getDoDeleteAction()))
                    && (reminder.getDoMarkAsDoneAction() == null
                    || (reminder.getDoMarkAsDoneAction() != null && !reminder
                    .getDoMarkAsDoneAction()))) {
                result.add(reminder);
            }
        }
        return result;
    }

    /**
     * Loads live reminders from the database on a background thread and
     * delivers them to the listener.
     */
    public static void loadLiveReminders(final DataListener<List<RobbinsReminder>> listener) {
        final DatabaseTask<Void, List<RobbinsReminder>> loadTask =
                new DatabaseTask<Void, List<RobbinsReminder>>(listener) {
                    @Override
                    protected List<RobbinsReminder> dbOperation(@SuppressWarnings("unused") Void[] input)
                            throws SQLException {
                        // Each surviving reminder's vehicle is refreshed through the vehicle DAO,
                        // so the list handed to the listener carries the stored vehicle data.
                        final ArrayList allReminders = filterLive(getReminderDao().selectAll());

                        for (final Object potentialReminder : allReminders) {
                            final RobbinsReminder reminder= ((RobbinsReminder) potentialReminder);

                            getVehicleDao().getDao().refresh(reminder.getRobbinsVehicle());
                        }

                        return allReminders;
                    }
                };
        AsyncTaskInstrumentation.execute(loadTask, new Void[0]);
    }

    /**
     * Builds one unsaved reminder per configured reminder type, carrying the type's id, name,
     * images and sort order, and sorts them with ReminderNameComparator; the list is empty when
     * config lists no types.
     */
    public static ArrayList getReminderTemplates() {
        final ArrayList reminderTemplates = new ArrayList();

        if (AppConfig.getConfig().getReminderTypes() != null) {
            for (ReminderType type : AppConfig.getConfig().getReminderTypes()) {
                RobbinsReminder reminder = new RobbinsReminder();
                reminder.setReminderType(type.getReminderId());
                reminder.setName(type.getReminderName());
                reminder.setIconUrl(type.getReminderImageUrl());
                reminder.setBannerImageUrl(type.getReminderBannerImageUrl());
                reminder.setBannerUrl(type.getReminderBannerUrl());
                reminder.setSortOrder(type.getSortOrder());
                reminderTemplates.add(reminder);
            }
        }

        Collections.sort(reminderTemplates, new ReminderNameComparator());
        return reminderTemplates;
    }

    /**
     * Works like getReminderTemplates but keeps only types with an equipment type equal, ignoring
     * case, to the vehicle's family or family group. Equipment entries with a null type never
     * match.
     */
    public static ArrayList<RobbinsReminder> getTemplatesForVehicle(RobbinsVehicle vehicle) {
        final ArrayList reminderTemplates = new ArrayList();

        if (AppConfig.getConfig().getReminderTypes() != null) {
            for (ReminderType type : AppConfig.getConfig().getReminderTypes()) {
                boolean isMember = false;
                for (EquipmentType equipment : type.getEquipmentTypes()) {
                    if (equipment.getEquipmentType() != null && (equipment
                            .getEquipmentType()
                            .equalsIgnoreCase(vehicle.getFamily()) || equipment
                            .getEquipmentType()
                            .equalsIgnoreCase(vehicle.getFamilyGroup()))) {
                        isMember = true;
                        break;
                    }
                }
                if (isMember) {
                    RobbinsReminder reminder = new RobbinsReminder();
                    reminder.setReminderType(type.getReminderId());
                    reminder.setName(type.getReminderName());
                    reminder.setIconUrl(type.getReminderImageUrl());
                    reminder.setBannerImageUrl(type.getReminderBannerImageUrl());
                    reminder.setBannerUrl(type.getReminderBannerUrl());
                    reminder.setSortOrder(type.getSortOrder());
                    reminderTemplates.add(reminder);
                }
            }
        }

        Collections.sort(reminderTemplates, new ReminderNameComparator());
        return reminderTemplates;
    }

    /**
     * Keeps reminders due within 3 days, and overdue ones too, since negative counts pass: 3 days
     * left is kept and 4 is not. A null list gives an empty result.
     */
    public static ArrayList filterExpiringSoon(List<RobbinsReminder> reminders) {
        final ArrayList result = new ArrayList();

        if (reminders == null) {
            return result;
        }

        final int period = 3;
        for (final Object potentialReminder : reminders) {
            final RobbinsReminder reminder = (RobbinsReminder) potentialReminder;

            int days = DateUtils.daysUntil(reminder.getExpiryDate());
            if (days <= period) {
                result.add(reminder);
            }
        }

        return result;
    }

    /**
     * Yields one entry per template that applies to the vehicle, filled from the vehicle's stored
     * reminder of that type when there is one, and sorts them with ReminderExpiryComparator.
     * Stored reminders that match no template are left out.
     */
    public static ArrayList mergeVehicleReminders(RobbinsVehicle vehicle) {
        ArrayList result = new ArrayList();

        ArrayList reminderTemplates = getTemplatesForVehicle(vehicle);

        // A copy, so removing matched reminders below leaves the vehicle's own list intact, and
        // each stored reminder fills at most one template.
        ArrayList liveReminders = new ArrayList(vehicle.getReminderList());
        for (final Object templateReminder : reminderTemplates) {
            final RobbinsReminder reminder = (RobbinsReminder) templateReminder;

            try {
                RobbinsReminder clonedReminder = reminder.clone();
                clonedReminder.setVehicleId(vehicle.getRobbinsId());

                RobbinsReminder liveReminderToMerge = null;
                boolean merged = false;
                for (final Object rawLiveReminder : liveReminders) {
                    final RobbinsReminder liveReminder = (RobbinsReminder) rawLiveReminder;
                    if (liveReminder.getReminderType().equals(reminder.getReminderType())
                            && (liveReminder.getDoDeleteAction() == null
                            || (liveReminder.getDoDeleteAction() != null
                            && !liveReminder.getDoDeleteAction()))
                            && (liveReminder.getDoMarkAsDoneAction() == null
                            || (liveReminder.getDoMarkAsDoneAction() != null
                            && !liveReminder.getDoMarkAsDoneAction()))) {
                        copyReminder(clonedReminder, liveReminder);
                        merged = true;
                        liveReminderToMerge = liveReminder;
                        break;
                    } else if ((liveReminder
                            .getDoDeleteAction() != null
                            && liveReminder.getDoDeleteAction())
                            || (liveReminder
                            .getDoMarkAsDoneAction() != null && liveReminder
                            .getDoMarkAsDoneAction())) {
                        // Reminders pending delete or mark-done are skipped, so a template whose
                        // only stored reminder is on its way out stays blank.
                        continue;
                    } else {
                        // A stored reminder whose type is one of the template type's external ids
                        // also matches, and the clone then takes that external id as its type.
                        // E.g. a template of type 5 with external ids 50 and 51 matches a stored
                        // reminder of type 51.
                        if (AppConfig.getConfig().getReminderTypes() != null) {
                            for (ReminderType type : AppConfig.getConfig().getReminderTypes()) {
                                if (type.getReminderId().intValue() == reminder
                                        .getReminderType().intValue()) {
                                    for (ExternalId idItem : type.getExternalIds()) {
                                        if (idItem.getExternalId() == liveReminder
                                                .getReminderType().intValue()) {
                                            clonedReminder.setReminderType(idItem.getExternalId());
                                            copyReminder(clonedReminder, liveReminder);
                                            merged = true;
                                            liveReminderToMerge = liveReminder;
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        if (merged) {
                            break;
                        }
                    }
                }

                if (merged) {
                    liveReminders.remove(liveReminderToMerge);
                }
                // Added whether merged or not; a template whose clone throws is left out of the
                // result.
                result.add(clonedReminder);
            } catch (CloneNotSupportedException ex) {
            }
        }

        Collections.sort(result, new ReminderExpiryComparator());
        return result;
    }

    /**
     * Marks the reminder live and ties it to the vehicle, then, after authorization, either
     * creates it with its id cleared for the server or puts it as an edit. Success starts
     * MelveToRemindersTask and answers the listener with null, while failure passes the server
     * error on. This path sets none of the pending flags the sync chain uses.
     */
    public static void saveNewReminder(final RobbinsVehicle vehicle,
            final RobbinsReminder reminder,
            final boolean isCreate,
            final DataListener<Void> listener) {
        reminder.setLiveFlag(Boolean.TRUE);
        reminder.setRobbinsVehicle(vehicle);

        RefreshCallback<RobbinsReminder> uploadCallback =
                new RefreshCallback<RobbinsReminder>(listener) {

                    @Override
                    public void onRefresh(RobbinsReminder result) {
                        AsyncTaskInstrumentation.execute(new MelveToRemindersTask(), new Void[0]);
                        ListenerTracker.deliverResult(listener, null);

                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        ListenerTracker.deliverFailure(listener, error);
                    }

                };

        if (isCreate) {
            reminder.setId(null);
            RobbinsSyncManager.getInstance().getAuthorization(
                    new ReminderCreateStep(reminder, uploadCallback));
        } else {
            // edit
            RobbinsSyncManager.getInstance().getAuthorization(
                    new ReminderPutCallback(reminder, uploadCallback));
        }
    }
}
