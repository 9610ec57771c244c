package constants;

/**
 * A video surface that follows its activity's lifecycle; the player screen attaches it and hands
 * it on pause and resume.
 */
public interface ViewLifecycleCallback {

    void onPause();

    void onResume();
}
