package ui.support;

import com.cynovia.common.ui.BaseActivity;

/**
 * Declares lifecycle, visibility and size hooks. Only onDestroy and onStop get no BaseActivity
 * argument.
 */
public interface ActivityLifecycleCallbacks {
    void onCreate(BaseActivity context);
    void onVisibilityChanged(BaseActivity context, boolean visible);
    void onSizeChanged(BaseActivity context, int width, int height);
    void onPause(BaseActivity context);
    void onResume(BaseActivity context);
    void onDestroy();
    void onStart(BaseActivity context);
    void onStop();
}
