package schedule;

/**
 * One trigger of a schedule: the row id of its schedule, its type and the goal that fires it.
 */
public final class Trigger {
    /**
     * The row id of the schedule this trigger belongs to.
     */
    public int scheduleId;

    /**
     * The trigger type.
     */
    public String type;

    /**
     * The goal that fires the trigger.
     */
    public double goal;

    @Override
    public String toString() {
        return "Trigger{" +
                "scheduleId=" + scheduleId +
                ", type='" + type + '\'' +
                ", goal=" + goal +
                '}';
    }
}
