package schedule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Storage for schedules and their triggers; the bulk helpers here loop over the single-item
 * abstract methods.
 */
public abstract class ScheduleStore {

    /**
     * Inserts all schedules and triggers into the store.
     *
     * @param schedules the schedules
     */
    public abstract void insertSchedules(ArrayList schedules);

    /**
     * Deletes all schedules and triggers from the store.
     *
     * @param schedules the schedules
     */
    public final void deleteSchedules(Collection<FullSchedule> schedules) {
        // Null entries are skipped, so a list with gaps deletes only the entries present; an empty
        // collection does nothing.
        for (FullSchedule fullSchedule : schedules) {
            if (fullSchedule != null) {
                deleteSchedule(fullSchedule.schedule);
            }
        }
    }

    /**
     * Inserts all of the triggers into the store.
     *
     * @param schedules     the schedules
     */
    public void insertAllTriggers(ArrayList schedules) {
        // The raw list is cast per element, so a non-FullSchedule entry fails with
        // ClassCastException partway through, leaving earlier inserts in place.
        for (FullSchedule fullSchedule2 : (ArrayList<FullSchedule>) schedules) {
            if (fullSchedule2 != null) {
                insertTriggers(fullSchedule2.schedule, fullSchedule2.triggers);
            }
        }
    }

    /**
     * Updates all of the triggers in the store.
     *
     * @param schedules     the schedules
     */
    public final void updateAllTriggers(Collection<FullSchedule> schedules) {
        // Null entries are skipped, and each schedule's triggers are updated separately, so a
        // failure midway leaves earlier updates applied.
        for (FullSchedule fullSchedule : schedules) {
            if (fullSchedule != null) {
                updateTriggers(fullSchedule.schedule, fullSchedule.triggers);
            }
        }
    }

    /**
     * Get the entry for a given ID.
     *
     * @param id the ID
     * @return the FullSchedule
     */
    public abstract FullSchedule getEntryById(String id);

    /**
     * Get the count of schedules in the store.
     *
     * @return the count
     */
    public abstract int getCount();

    /**
     * Get the triggers for the schedule.
     *
     * @param scheduleId  the schedule ID
     * @return the triggers associated with the schedule
     */
    public abstract List<Trigger> getTriggersForSchedule(int scheduleId);

    /**
     * Like getTriggersForSchedule, but filtered to a single trigger type.
     */
    public abstract List<Trigger> getTriggersFor(int scheduleId, String triggerType);

    /**
     * Get all of the schedules in the store.
     */
    public abstract List<FullSchedule> getAllSchedules();

    /**
     * Get active schedules in the store.
     */
    public abstract List<FullSchedule> getActiveSchedules();

    /**
     * Get the schedules with the ID.
     */
    public abstract List<FullSchedule> getSchedulesByIds(Collection<String> ids);

    /**
     * Get the schedules with the given status.
     */
    public abstract List<FullSchedule> getSchedulesByStatus(int... statuses);

    /**
     * Get the schedules with the given type.
     */
    public abstract List<FullSchedule> getSchedulesByType(String scheduleType);

    /**
     * Get the schedules with the given tag.
     */
    public abstract List<FullSchedule> getSchedulesByTag(String tag);

    // CRUD

    /**
     * Deletes a single schedule and triggers from the store.
     *
     * @param schedule the schedule
     */
    public abstract void deleteSchedule(Schedule schedule);

    /**
     * Inserts the triggers into the store.
     *
     * @param schedule     the schedule
     * @param triggers     the list of triggers
     */
    public abstract void insertTriggers(Schedule schedule, List<Trigger> triggers);

    /**
     * Updates the triggers in the store.
     *
     * @param schedule     the schedule
     * @param triggers     the list of triggers
     */
    public abstract void updateTriggers(Schedule schedule, List<Trigger> triggers);

}
