/*
 * Finds the views attached to the app's windows and derives counts or the current activity from
 * their contexts. extractViewsFromWindow looks for an inner global manager field on the concrete
 * WindowManager class. If there is one, it reads the view list from that object; otherwise it
 * reads it from the manager itself. The three query methods each repeat this reflective lookup on
 * every call and treat any reflection failure as an empty list.
 */
package com.applause.android.util.monitor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the views held by a WindowManager through reflection.
 */
public class WindowManagerWrapper {

    WindowManager windowManager;

    public WindowManagerWrapper(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public List<View> extractViewsFromWindow() {
        // Only fields declared on the concrete class are scanned, not inherited ones. The two
        // field names cover different platform layouts, and the first match wins.
        Field[] fields = windowManager.getClass().getDeclaredFields();
        Field windowManagerField = null;
        try {
            for (Field field : fields) {
                if ("mGlobal".equals(field.getName())) {
                    windowManagerField = windowManager.getClass().getDeclaredField("mGlobal");
                    break;
                } else if ("mWindowManager".equals(field.getName())) {
                    windowManagerField = windowManager.getClass().getDeclaredField("mWindowManager");
                    break;
                }
            }
        } catch (NoSuchFieldException ignored) {
        }

        // If neither field exists, the views are looked for directly on the WindowManager object.
        Object wmInstance = windowManager;
        if (windowManagerField != null) {
            windowManagerField.setAccessible(true);
            try {
                wmInstance = windowManagerField.get(windowManager);
            } catch (IllegalAccessException e) {
                return new ArrayList<>();
            }
        }

        try {
            Field viewsField = wmInstance.getClass().getDeclaredField("mViews");
            viewsField.setAccessible(true);
            // The raw list is returned as stored, not a copy, so callers see the platform's own
            // list.
            return (List) viewsField.get(wmInstance);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return new ArrayList<>();
    }

    /**
     * Counts every window whose root view's context is an Activity, visible or not.
     */
    public int getActivityCount() {
        int count = 0;
        for (View view : extractViewsFromWindow()) {
            if (view.getContext() instanceof Activity) {
                count++;
            }
        }
        return count;
    }

    /**
     * Only the last (most recently added) view in the list is checked; a non-Activity context there
     * gives null even if earlier views belong to activities.
     */
    public Activity getCurrentActivityFromWindow() {
        List<View> views = extractViewsFromWindow();
        if (!views.isEmpty()) {
            Context context = views.get(views.size() - 1).getContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    /**
     * Unlike getActivityCount, only views that are currently VISIBLE are counted.
     */
    public int getRunningActivities() {
        int count = 0;
        for (View view : extractViewsFromWindow()) {
            if (view.getContext() instanceof Activity && view.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }
}
