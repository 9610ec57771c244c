/*
 * A SurfaceView whose holder callbacks drive a camera that is given to it. surfaceCreated sets the
 * ready flag and attaches the preview display. surfaceChanged restarts the preview with the frame
 * callback and autofocus on each change. surfaceDestroyed clears the ready flag. Failures while
 * attaching or starting are reported through the scan listener's onPreviewError when a listener is
 * set.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telnono.motoristphoenix.ui.mobilepayment.customviews.QrScannerView;

import java.io.IOException;

/**
 * The camera picture of the QR scanner: a surface the camera previews into, with the scanner's
 * frame callback and autofocus. It is ready once its surface exists.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;
    private final Camera.PreviewCallback previewCallback;
    private final Camera.AutoFocusCallback autoFocusCallback;
    /**
     * This is optional. With no listener set, preview failures are caught and nothing is reported.
     */
    private QrScannerView.ScanListener listener;
    private boolean ready;

    public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback,
                         Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
        getHolder().addCallback(this);
    }

    public void setListener(QrScannerView.ScanListener listener) {
        this.listener = listener;
    }

    /** @return true once the surface exists, so the camera can preview into it. */
    public boolean isReady() {
        return ready;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag is set before the display is attached, so it is true even when attaching fails.
        ready = true;
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            if (listener != null) {
                listener.onPreviewError();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // With no surface there is nothing to preview into.
        if (holder.getSurface() == null) {
            return;
        }
        try {
            // The preview is stopped before its display and callback are changed, and it is
            // started again afterwards.
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            // Autofocus comes after startPreview, because the camera only focuses while a preview
            // is running.
            camera.autoFocus(autoFocusCallback);
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onPreviewError();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ready = false;
    }
}
