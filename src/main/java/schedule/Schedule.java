package schedule;

/**
 * A schedule kept by a ScheduleStore: its row id (triggers refer to it), its own id, status, type
 * and tag, which the store's queries select by.
 */
public final class Schedule {
    /**
     * The row id the triggers of this schedule refer to.
     */
    public int rowId;

    /**
     * The schedule's id.
     */
    public String id;

    /**
     * The status.
     */
    public int status;

    /**
     * The schedule type.
     */
    public String type;

    /**
     * The tag.
     */
    public String tag;

    @Override
    public String toString() {
        return "Schedule{" +
                "rowId=" + rowId +
                ", id='" + id + '\'' +
                ", status=" + status +
                ", type='" + type + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
