/*
 * Wraps another listener and forwards each callback to it through ListenerTracker, while
 * remembering where it was created. The constructor captures a Throwable whose stack trace records
 * the creating call chain; getReason picks one frame of it and formats it as
 * SimpleName.method(Lline). onStart also stores the current time in milliseconds for getStartTime.
 */
package com.cynovia.mgcommon.core.listener;

import error.ServiceError;

import app.ui.util.ListenerTracker;

public class TracingListener implements Listener {

    /**
     * Stays 0 until onStart runs, so getStartTime returns 0 for a listener that was never started.
     */
    long startTime = 0;
    protected Listener _listener;
    public final Throwable initThrowable;

    public TracingListener(Listener listener) {
        _listener = listener;
        // Created here so its stack trace holds the constructor's callers; it is only inspected,
        // never thrown.
        initThrowable = new Throwable();
    }

    // Returns the first frame that contains exclude or lacks include; falls back to the third frame.
    private static StackTraceElement getStackTraceElement(Throwable throwable, String exclude, String include) {
        for (int i = 0; i < throwable.getStackTrace().length; i++) {
            StackTraceElement stackTraceElement = throwable.getStackTrace()[i];

            // A null exclude or include always passes its test, so with both null every frame is
            // skipped and the third frame is returned.
            if ((exclude == null || !stackTraceElement.toString().contains(exclude))
                    && (include == null || stackTraceElement.toString().contains(include)))
                continue;
            return stackTraceElement;
        }
        return throwable.getStackTrace()[2];
    }

    public final String getReason(String exclude, String include) {
        if (initThrowable != null) {
            StackTraceElement stackTraceElement = getStackTraceElement(initThrowable, exclude, include);
            String simpleClassName = "";
            try {
                // Class.forName gives the language's simple name, so a frame in a.b.Outer$Inner
                // yields Inner; if loading fails, the dot-stripping fallback below yields
                // Outer$Inner.
                Class<?> c = Class.forName(stackTraceElement.getClassName());
                simpleClassName = c.getSimpleName();
            } catch (Exception e) {

            }
            if (simpleClassName.length() == 0) {
                simpleClassName = stackTraceElement.getClassName();
                int dot = simpleClassName.lastIndexOf(".");
                if (dot != -1)
                    simpleClassName = simpleClassName.substring(dot + 1);
            }
            StringBuilder builder = new StringBuilder();
            builder.append(simpleClassName).append(".").append(stackTraceElement.getMethodName()).append("(L").append(stackTraceElement.getLineNumber()).append(")");

            return builder.toString();
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public void onStart() {
        ListenerTracker.notifyStart(_listener);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(_listener, error);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public void onFinish() {
        ListenerTracker.notifyFinish(_listener);
    }

    public long getStartTime(){
        return startTime;
    }
}
