package lifecycle;

/**
 * Follows the pause/resume state of one screen. The screen (the listener) tells whether its
 * checks may run; the helper only counts a resume as checked when the listener allows it.
 */
public class LifecycleHelper {

    /**
     * Implemented by the screen that owns the helper.
     */
    public interface LifecycleListener {

        /**
         * @return true when the screen's checks may run on resume.
         */
        boolean isAllowed();
    }

    private final LifecycleListener listener;
    private boolean resumed;
    private boolean checkedOnResume;
    private long pausedAt;

    public LifecycleHelper(LifecycleListener listener) {
        this.listener = listener;
    }

    public void pause() {
        resumed = false;
        checkedOnResume = false;
        pausedAt = System.currentTimeMillis();
    }

    public void resume() {
        resumed = true;
        checkedOnResume = listener != null && listener.isAllowed();
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isCheckedOnResume() {
        return checkedOnResume;
    }

    public long getPausedAt() {
        return pausedAt;
    }
}
