/*
 * Draws the content of a GLSurfaceView into a plain View's canvas. draw asks the GL thread to read
 * back a frame through the GLSurfaceViewWrapper and paints it. When no wrapper is set or no pixels
 * come back, it paints a bordered "OpenGL" label instead, and it then hides the GL view. setGlView
 * must be called before draw, because a null view makes overlayGLSurfaceContent throw.
 */
package com.applause.android.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.applause.android.instrumentations.GLSurfaceViewWrapper;
import com.applause.android.log.LibLog;
import com.applause.android.util.Common;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class OpenGLViewWrapper extends View {
    private static final String TAG = OpenGLViewWrapper.class.getSimpleName();
    private Paint borderPaint = new Paint();
    private Paint watermarkPaint;
    private GLSurfaceView glView;
    GLSurfaceViewWrapper glWrapper;

    public OpenGLViewWrapper(Context context) {
        super(context);
        // The border is 1px black at half alpha; the label is 24px monospace grey at half alpha,
        // centred horizontally on its x.
        borderPaint.setARGB(128,  0,0,0);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1f);

        watermarkPaint = new Paint();
        watermarkPaint.setTextAlign(Paint.Align.CENTER);
        watermarkPaint.setLinearText(true);
        watermarkPaint.setARGB(128,  64,64,64);
        watermarkPaint.setTypeface(Typeface.MONOSPACE);
        watermarkPaint.setTextSize(24);
    }
    
    public GLSurfaceView getGlView() {
        return glView;
    }

    public void setGlView(GLSurfaceView view) {
        this.glView = view;
    }

    public void setWrapper(GLSurfaceViewWrapper view) {
        this.glWrapper = view;
    }
    
    private void drawGLView(GLSurfaceView view, Canvas canvas) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        LibLog.v(TAG, "Attempting to overlay actual OpenGL content...");
        if (!overlayGLSurfaceContent(view, canvas)) {
            overlayGLWatermark(canvas);
        }
    }

    private void overlayGLWatermark(Canvas canvas) {
        LibLog.w(TAG, "Unable to overlay OpenGL content; using placeholder instead");
        Rect r = new Rect(0, 0, getWidth(), getHeight());
        // Insetting by 4px keeps the 1px border inside the view bounds; the text baseline sits at
        // the vertical centre.
        r.inset(4, 4);
        canvas.drawRect(r, borderPaint);
        canvas.drawText("OpenGL", r.left + (r.width() / 2), r.top + (r.height() / 2), watermarkPaint);
    }
    
    private boolean overlayGLSurfaceContent(final GLSurfaceView glView, final Canvas canvas) {
        if (glView == null) {
            throw new IllegalArgumentException("GLSurfaceView must not be null");
        }

        if (canvas == null) {
            throw new IllegalArgumentException("Canvas must not be null");
        }

        final GLSurfaceViewWrapper wrapper = glWrapper;
        if (null == wrapper) {
            LibLog.d(TAG, "No GLSurfaceViewWrapper found for this GLSurfaceView");
            return false;
        } else {
            LibLog.v(TAG, "Waiting for GL rendering pass...");
            final int previousRenderMode = glView.getRenderMode();
            // Render-when-dirty plus requestRender asks for one new frame. The previous mode is
            // restored inside the queued event on the GL thread.
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            glView.requestRender();
            final CountDownLatch latch = new CountDownLatch(1);
            // Carries the result from the GL thread back to the waiting thread; the latch
            // countdown comes after the write.
            final AtomicBoolean screenshotTaken = new AtomicBoolean();
            glView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    LibLog.d(TAG, "Frame rendered; attempting to read pixels...");
                    glView.setRenderMode(previousRenderMode);
                    final Bitmap oglBitmap = wrapper.savePixels();
                    if (null != oglBitmap) {
                        LibLog.v(TAG, "OpenGL pixels read successfully");
                        // Draws onto the caller's canvas from the GL thread at the bitmap's own
                        // size, aligned top-left.
                        canvas.drawBitmap(oglBitmap, new Rect(0,0, oglBitmap.getWidth(), oglBitmap.getHeight()), new Rect(0,0, oglBitmap.getWidth(), oglBitmap.getHeight()), null);
                        screenshotTaken.set(true);
                    } else {
                        LibLog.i(TAG, "Could not read OpenGL pixels");
                        screenshotTaken.set(false);
                    }
                    latch.countDown();
                }
            });

            // The latch goes to Common.waitOnLatch before screenshotTaken is read; the result is
            // final only once the queued event has counted down.
            Common.waitOnLatch(latch);

            return screenshotTaken.get();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
        // super.draw is skipped, so this view shows only the GL capture or the label.
        drawGLView(glView, canvas);
        glView.setVisibility(View.GONE);
    }
}
