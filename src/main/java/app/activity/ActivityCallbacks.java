package app.activity;

import android.os.Handler;

import com.cynovia.common.ui.BaseActivity;

import ui.support.ActivityLifecycleCallbacks;

/**
 * Callback to receive activity lifecycle events.
 */
public class ActivityCallbacks implements ActivityLifecycleCallbacks
{

    /**
     * Set on resume when no activity of the app is resumed.
     */
    private static boolean pendingPrompt;

    /**
     * Handler the dismiss task is removed from.
     */
    private Handler handler = new Handler();

    /**
     * Set when the activity is no longer visible.
     */
    private boolean promptShown = false;

    /**
     * Task to remove from the handler when the activity is paused
     */
    private Runnable dismissTask = new Runnable()
    {
        @Override
        public void run()
        {
            // Nothing to do.
        }

    };

    @Override
    public void onStart(BaseActivity baseActivity) {
        // Both flags must be set: the last resume found no other resumed activity, and the
        // activity was hidden. Only then are both cleared together.
        if (pendingPrompt && promptShown) {
            pendingPrompt = false;
            promptShown = false;
        }
    }

    @Override
    public void onVisibilityChanged(BaseActivity baseActivity, boolean visible) {
        // The flag is the inverse of visibility, so it is true while the activity is hidden.
        promptShown = !visible;
    }

    @Override
    public void onPause(BaseActivity baseActivity) {
        // Drops any pending dismissTask so it never runs after the activity has paused.
        handler.removeCallbacks(dismissTask);
    }

    @Override
    public void onResume(BaseActivity baseActivity) {
        // This is static, so the value is shared by every activity using these callbacks.
        pendingPrompt = !BaseActivity.hasResumedActivity();
    }

    @Override
    public void onCreate(BaseActivity baseActivity) {
        // Nothing to do.
    }

    @Override
    public void onSizeChanged(BaseActivity baseActivity, int width, int height) {
        // Nothing to do.
    }

    @Override
    public void onDestroy() {
        // Nothing to do.
    }

    @Override
    public void onStop() {
        // Nothing to do.
    }

}
