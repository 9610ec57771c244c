/*
 * Captures the app's windows as an image file and passes its path to a ScreenShotCallback.
 * TakeScreenshot posts the work to a handler. TakeScreenshotImpl then gathers the window views,
 * wraps GL surface views and texture views so their content can be drawn, and renders the views
 * through Screenshot.take. It removes the wrappers before calling back. The glWrappers map carries
 * the GLSurfaceView wrappers from preparation to the OpenGL view wrappers and to the final reset,
 * so the preparation steps must run in the order shown.
 */
package com.applause.android.report;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.instrumentations.GLSurfaceViewWrapper;
import com.applause.android.log.LibLog;
import com.applause.android.logic.ScreenShotCallback;
import com.applause.android.ui.util.OpenGLViewWrapper;
import com.applause.android.ui.util.TextureViewWrapper;
import com.applause.android.util.Files;
import com.applause.android.util.monitor.WindowManagerWrapper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLContext;

public class ScreenshotHelper {
    public static final String SCREENSHOT_FILENAME_EXTENSION = ".png";
    public static final String SCREENSHOT_FILENAME_PREFIX = "applause_screen_";
    private static final String TAG = "ScreenshotHelper";
    final Context context;
    WindowManagerWrapper windowManagerWrapper;
    private Handler handler;

    /**
     * Filled by prepareGLWrappers, read by prepareOpenGLViewWrapper, and emptied by both
     * prepareGLWrappers and removeGLWrappers.
     */
    private Map<GLSurfaceView, GLSurfaceViewWrapper> glWrappers = new HashMap<GLSurfaceView, GLSurfaceViewWrapper>();

    public ScreenshotHelper(Context context) {
        this.context = context;
        initHandler();
        windowManagerWrapper = DaggerInjector.get().getWindowManagerWrapper();
    }

    private void initHandler() {
        // Off the main thread the injected handler is used. On it, a new Handler binds to the main
        // looper, so the capture runs on a later pass of that loop.
        boolean isUiThread = Looper.myLooper() == Looper.getMainLooper();
        if (!isUiThread) {
            this.handler = DaggerInjector.get().getHandler();
        } else {
            this.handler = new Handler();
        }

    }

    private void prepareGLSurfaceViewWrapper(GLSurfaceView glSurfaceView) {
        LibLog.v(TAG, "Layout pass -- preparing cache for OpenGL screenshots (GLSurfaceView id=" + glSurfaceView.getId() + ")");
        boolean wrappedSuccessfully = true;

        // instantiate wrapper and set it into view object
        GLSurfaceViewWrapper glWrapper = new GLSurfaceViewWrapper(glSurfaceView);
        // The wrapper is attached and recorded even if the reflection below fails, so
        // removeGLWrappers still detaches it.
        glSurfaceView.setGLWrapper(glWrapper);
        glWrappers.put(glSurfaceView, glWrapper);

        // now wrap the GL context by using reflection, as follows:
        // wrap( glSurfaceView.mGLThread.mEglHelper.mEglContext )
        try {
            Field mGLThreadField = GLSurfaceView.class.getDeclaredField("mGLThread");
            mGLThreadField.setAccessible(true);
            // Each step reads a private framework field. A missing field or class, a denied
            // access, or a null link in the chain, such as a thread without an EGL context, ends
            // the attempt in one of the catches below.
            Object mGLThread = mGLThreadField.get(glSurfaceView); // mGLThread

            Class<?> cGlThread = Class.forName("android.opengl.GLSurfaceView$GLThread");
            Field mEglHelperField = cGlThread.getDeclaredField("mEglHelper");
            mEglHelperField.setAccessible(true);
            Object mEglHelper = mEglHelperField.get(mGLThread); // mEglHelper

            Class<?> cEglHelper = Class.forName("android.opengl.GLSurfaceView$EglHelper");
            Field mEglContextField = cEglHelper.getDeclaredField("mEglContext");
            mEglContextField.setAccessible(true);
            EGLContext mEglContext = (EGLContext) mEglContextField.get(mEglHelper); // mEglContext

            glWrapper.wrap(mEglContext.getGL());

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // A failure only changes the log line below; the wrapper stays registered without a
            // wrapped GL.
            wrappedSuccessfully = false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            wrappedSuccessfully = false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            wrappedSuccessfully = false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            wrappedSuccessfully = false;
        }

        // request layout
        if (!glSurfaceView.isLayoutRequested()) {
            // A layout pass already pending is not requested a second time.
            glSurfaceView.requestLayout();
        }

        if (!wrappedSuccessfully) {
            LibLog.v(TAG, "Error while taking screenshot of OpenGL view; screenshot won't be available");
        } else {
            LibLog.v(TAG, "Waiting for layout pass to prepare cache for OpenGL screenshots...");
        }
    }

    /**
     * Prepare wrappers for GLSurfaceView(s) in order to take
     * their screenshot.
     *
     * @param viewToSearchFrom View to start from to search
     * @return true if at least one OpenGL view has been found, false otherwise
     */
    private boolean prepareGLWrappers(View viewToSearchFrom) {
        // Drops wrappers from any earlier capture before searching the tree below the given view.
        glWrappers.clear();

        List<View> glViews = com.applause.android.util.System.findViewsByClass(viewToSearchFrom, GLSurfaceView.class);
        for (View openGlView : glViews) {
            prepareGLSurfaceViewWrapper((GLSurfaceView) openGlView);
        }
        return (!glViews.isEmpty());
    }

    private void prepareOpenGLViewWrapper(GLSurfaceView glSurfaceView) {

        // Inserts a wrapper with the GL view's bounds directly before it in the same parent,
        // leaving the GL view in place. The wrapper gets the GL wrapper from glWrappers, which is
        // null if prepareGLWrappers did not see this view.
        OpenGLViewWrapper openGLViewWrapper = new OpenGLViewWrapper(glSurfaceView.getContext());
        openGLViewWrapper.layout(glSurfaceView.getLeft(), glSurfaceView.getTop(),
                glSurfaceView.getRight(), glSurfaceView.getBottom());
        ViewGroup parent = (ViewGroup) glSurfaceView.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(glSurfaceView)) {
                openGLViewWrapper.setGlView(glSurfaceView);
                openGLViewWrapper.setWrapper(glWrappers.get(glSurfaceView));
                parent.addView(openGLViewWrapper, i);
                // Stopping after the insert matters because adding a child shifts the indices the
                // loop walks.
                break;
            }
        }
    }

    private boolean prepareOpenGLViewWrappers(View viewToSearchFrom) {

        List<View> glViews = com.applause.android.util.System.findViewsByClass(viewToSearchFrom, GLSurfaceView.class);
        for (View openGlView : glViews) {
            prepareOpenGLViewWrapper((GLSurfaceView) openGlView);
        }
        return (!glViews.isEmpty());
    }

    private void prepareTextureViewWrapper(TextureView glSurfaceView) {

        TextureViewWrapper wrapper = new TextureViewWrapper(glSurfaceView.getContext());
        wrapper.layout(glSurfaceView.getLeft(), glSurfaceView.getTop(),
                glSurfaceView.getRight(), glSurfaceView.getBottom());
        ViewGroup parent = (ViewGroup) glSurfaceView.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(glSurfaceView)) {
                wrapper.setView(glSurfaceView);
                // The texture view is swapped for the wrapper at the same index, so sibling order
                // is kept.
                parent.removeView(glSurfaceView);
                parent.addView(wrapper, i);
                break;
            }
        }
    }

    private void removeOpenGLViewWrapper(OpenGLViewWrapper wrapper) {

        ViewGroup parent = (ViewGroup) wrapper.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(wrapper)) {
                parent.removeView(wrapper);
                // The GL view is made visible again once its wrapper leaves the parent.
                wrapper.getGlView().setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    private void removeOpenGLWrappers(View parent) {

        List<View> wrappers = com.applause.android.util.System.findViewsByClass(parent, OpenGLViewWrapper.class);
        for (View wrapper : wrappers) {
            removeOpenGLViewWrapper((OpenGLViewWrapper) wrapper);
        }
    }

    private void removeTextureViewWrapper(TextureViewWrapper wrapper) {

        ViewGroup parent = (ViewGroup) wrapper.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(wrapper)) {
                parent.removeView(wrapper);
                // The original view goes back to the wrapper's index, then the wrapper is
                // recycled.
                parent.addView(wrapper.getView(), i);
                break;
            }
        }
        wrapper.recycle();
    }

    void prepareTextureViewWrappers(View parent) {

        List<View> wrappers = com.applause.android.util.System.findViewsByClass(parent, TextureView.class);
        for (View wrapper : wrappers) {
            prepareTextureViewWrapper((TextureView) wrapper);
        }
    }

    public void removeGLWrappers() {
        // reset
        for (GLSurfaceView glSurface : glWrappers.keySet()) {
            // Clearing each GL view's wrapper undoes the setGLWrapper call made during
            // preparation.
            glSurface.setGLWrapper(null);
        }
        glWrappers.clear();
    }

    void removeTextureViewWrappers(View parent) {

        List<View> wrappers = com.applause.android.util.System.findViewsByClass(parent, TextureViewWrapper.class);
        for (View wrapper : wrappers) {
            removeTextureViewWrapper((TextureViewWrapper) wrapper);
        }
    }

    public void takeScreenshotImpl(final ScreenShotCallback callback) {
        // All extracted views are drawn, but only the last one is searched for wrappers. An empty
        // list ends the call with no callback.
        List<View> views = windowManagerWrapper.extractViewsFromWindow();

        if (views.isEmpty()) {
            return;
        }

        View rootView = views.get(views.size() - 1);

        File resultFile = Files.getRandomImageFile();

        // prepare wrappers
        prepareGLWrappers(rootView);
        prepareTextureViewWrappers(rootView);
        // Must follow prepareGLWrappers, since prepareOpenGLViewWrapper reads the GL wrappers from
        // glWrappers.
        prepareOpenGLViewWrappers(rootView);

        Screenshot screenshot = Screenshot.take(views, context, resultFile);

        // remove wrappers
        removeOpenGLWrappers(rootView);
        // Removal runs in the reverse order of preparation, emptying glWrappers last.
        removeTextureViewWrappers(rootView);
        removeGLWrappers();

        // A capture that failed leaves no file to report.
        if (screenshot.file == null) {
            return;
        }

        // The callback runs on the handler's thread with the absolute path of the target file.
        callback.screenShotTaken(resultFile.getAbsolutePath());
    }

    public void takeScreenshot(final ScreenShotCallback screenShotCallback) {
        // Posting defers the capture to the handler's looper; takeScreenshot returns before any
        // view is read.
        handler.post(new Runnable() {
            @Override
            public void run() {
                takeScreenshotImpl(screenShotCallback);
            }

        });

    }
}
