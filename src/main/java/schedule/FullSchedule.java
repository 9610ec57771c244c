package schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a full schedule - schedule and triggers.
 */
public final class FullSchedule {
    /**
     * The schedule.
     */
    public Schedule schedule;

    /**
     * The list of all the triggers.
     */
    public List<Trigger> triggers;

    /**
     * Creates a new full schedule.
     *
     * @param schedule the schedule
     * @param triggers the triggers
     */
    public FullSchedule(Schedule schedule, ArrayList triggers) {
        // The triggers list is stored as passed in, so later changes by the caller show up here.
        this.schedule = schedule;
        this.triggers = triggers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Includes the schedule and trigger list using their own toString output.
        return "FullSchedule{" +
                "schedule=" + schedule +
                ", triggers=" + triggers +
                '}';
    }
}
