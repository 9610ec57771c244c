/*
 * Shows a live camera preview inside an inflated layout and decodes preview frames with a ZBar
 * ImageScanner, reporting each outcome through ScanListener. startScanning opens the camera and
 * sets up the scanner. On its first successful call it also builds a CameraPreview that carries
 * the per-frame decode callback and the autofocus callback. startPreview then binds the camera to
 * that preview's surface and schedules a first autofocus, so startScanning must come first.
 * Autofocus runs as a loop: each completed focus requests the next, and failed requests are
 * retried on a delay. The scanning flag is shared across frames so only one frame is decoded at a
 * time.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.camera.CameraPreview;
import com.cynovia.sitibv.motorist.R;

import java.io.IOException;
import java.util.regex.Pattern;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class QrScannerView extends FrameLayout {

    static {
        // Runs once, when the class is first initialised, before any instance exists.
        System.loadLibrary("iconv");
    }

    /**
     * Static, so every instance shares one scanner; each startScanning call that has a camera
     * replaces it.
     */
    static ImageScanner scanner;
    ScanListener listener;
    /**
     * Set while a frame is being decoded and left set after an accepted code, so the frame
     * callback skips every later frame.
     */
    boolean scanning;
    /**
     * Null accepts any decoded text; otherwise Pattern.matches requires the whole text to match
     * the regex.
     */
    String pattern = null;

    QrFrameView frameView;
    Boolean vibrateEnabled = true;
    // Scanned codes are only accepted while this is true.
    boolean scanEnabled = true;
    private FrameLayout cameraFrame;
    private Camera camera;
    private CameraPreview preview;
    private Handler handler;
    private Camera.PreviewCallback previewCallback = null;
    private Camera.AutoFocusCallback autoFocusCallback = null;
    private boolean previewing = true;
    /**
     * Counts every autofocus request, successful ones included, and is never reset.
     */
    private int focusAttempts;
    /**
     * Set after the delayed first autofocus in startPreview runs and never cleared, so that
     * delayed focus happens at most once per view.
     */
    private boolean focusTimedOut = false;
    String lastResult = null;
    /**
     * A retry posted before stopPreview or release does nothing, because it checks the camera, the
     * previewing flag and preview readiness first.
     */
    private Runnable retryFocus = new Runnable() {
        public void run() {
            if (camera != null && previewing && preview != null && preview.isReady()) {
                requestAutoFocus();
            }
        }
    };

    public QrScannerView(Context context) {
        super(context);
        initView();
    }

    public QrScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QrScannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_qr_scanner, this);
        cameraFrame = (FrameLayout) findViewById(R.id.camera_frame_layout);
        frameView = (QrFrameView) findViewById(R.id.corners_layout);
        handler = new Handler();
    }

    /**
     * Returns null when the camera cannot be opened, after notifying the listener and hiding the
     * frame corners.
     */
    private Camera openCamera() {
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance

        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            if (listener != null) {
                listener.onCameraError();
            }
            frameView.hideCorners();
        }
        return c; // returns null if camera is unavailable
    }

    public final void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Only drops the references without releasing the camera, so call release first if the camera
     * must be freed.
     */
    public final void detach() {
        camera = null;
        preview = null;
    }

    public final void stopPreview() {
        if (camera != null) {
            // Cleared before stopping so that any pending retryFocus sees it and skips the focus
            // request.
            previewing = false;
            camera.stopPreview();
            try {
                camera.setPreviewDisplay(null);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Expects the preview built by startScanning; without one it only reports onPreviewError. The
     * listener is called here without a null check, so setListener must come first.
     */
    public final void startPreview() {
        if (camera == null) {
            camera = openCamera();
        }
        if (camera != null) {
            try {
                if (preview == null) {
                    listener.onPreviewError();
                } else {
                    camera.setPreviewDisplay(preview.getHolder());
                    camera.startPreview();
                }
            } catch (IOException e) {
                listener.onPreviewError();
            }
            // First autofocus attempt shortly after the preview starts
            Handler handler = new Handler();
            // The first autofocus is scheduled 200 ms later, whether or not the preview actually
            // started.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (!focusTimedOut) {
                        requestAutoFocus();
                        focusTimedOut = true;
                    }
                }
            }, 200);
            previewing = true;
        }
    }

    public final void startScanning() {
        if (camera == null) {
            camera = openCamera();
        }
        if (camera != null) {
            scanner = new ImageScanner();
            // Sets the ZBar scan-line spacing to 3 in both directions for all symbol types
            // (symbology 0).
            scanner.setConfig(0, Config.X_DENSITY, 3);
            scanner.setConfig(0, Config.Y_DENSITY, 3);

            // The preview and frame callback are built only once; later calls only replace the
            // scanner.
            if (preview == null) {
                Context context = getContext();
                scanning = false;
                previewCallback = new Camera.PreviewCallback() {

                    public void onPreviewFrame(byte[] data, Camera camera) {
                        if (!scanning) {
                            scanning = true;
                            Camera.Parameters parameters = camera.getParameters();
                            Camera.Size size = parameters.getPreviewSize();

                            // The default NV21 preview data begins with a full luminance plane,
                            // which is what the Y800 greyscale format reads.
                            Image barcode = new Image(size.width, size.height, "Y800");
                            barcode.setData(data);

                            // Returns the number of symbols found; 0 means none were found.
                            int result = scanner.scanImage(barcode);

                            if (result != 0) {
                                SymbolSet syms = scanner.getResults();
                                // Walks the symbols in order: the first accepted one is reported
                                // and ends the loop with scanning still true, and each rejected
                                // one clears scanning. onCodeRejected fires only after the last
                                // symbol, and only with its text. For example, if the first of two
                                // symbols fails the pattern and the second matches, only
                                // onCodeScanned fires. If both fail, one onCodeRejected fires with
                                // the second symbol's data.
                                int index = 1;
                                for (Symbol sym : syms) {
                                    lastResult = sym.getData();
                                    if (listener != null) {
                                        // With scanEnabled false, every code takes the rejection
                                        // path.
                                        if (scanEnabled && (pattern == null || Pattern.matches(pattern, lastResult))) {
                                            frameView.showSuccess();
                                            if (vibrateEnabled) {
                                                Vibrator vibe = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                                                vibe.vibrate(200);
                                            }
                                            listener.onCodeScanned(lastResult);
                                            break;
                                        }
                                        scanning = false;
                                        if (index == syms.size()) {
                                            listener.onCodeRejected(lastResult);
                                        }
                                        index++;
                                    } else {
                                        scanning = false;
                                    }
                                }
                            } else {
                                scanning = false;
                            }
                            // Called for every decoded frame, whether accepted, rejected or empty,
                            // but not for frames skipped by the guard.
                            if (listener != null) {
                                listener.onFrameProcessed();

                            }
                        }
                    }
                };

                Camera.AutoFocusCallback autoFocusCallback = getAutoFocusCallback();

                preview = new CameraPreview(context, camera, previewCallback, autoFocusCallback);
                preview.setListener(listener);
                cameraFrame.addView(preview);
            }
        }
    }

    public final void setListener(ScanListener listener) {
        this.listener = listener;
        // The preview keeps its own listener, so it must be updated as well.
        if (preview != null) {
            preview.setListener(listener);
        }
    }

    public final void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Creates one callback lazily and reuses it. Every completed focus, successful or not,
     * immediately requests another.
     */
    private Camera.AutoFocusCallback getAutoFocusCallback() {
        if (autoFocusCallback == null) {
            autoFocusCallback = new Camera.AutoFocusCallback() {

                public void onAutoFocus(boolean success, Camera camera) {
                    requestAutoFocus();
                }
            };
        }
        return autoFocusCallback;
    }

    /**
     * A RuntimeException from autoFocus, including a null camera, schedules retryFocus one second
     * later while focusAttempts is at most 5. Because successful focuses also raise the count,
     * failures after the fifth request of any kind get no retry.
     */
    public final void requestAutoFocus() {
        try {
            focusAttempts++;
            camera.autoFocus(getAutoFocusCallback());
        } catch (RuntimeException e) {
            if (focusAttempts <= 5) {
                handler.postDelayed(retryFocus, 1000);
            }
        }
    }

    public final QrFrameView getFrameView() {
        return frameView;
    }

    /**
     * Callbacks are made on the thread that runs the camera and Handler callbacks; onCodeRejected
     * and onCodeScanned carry the decoded text.
     */
    public interface ScanListener {
        public abstract void onCodeScanned(String data);

        public abstract void onCameraError();

        public abstract void onFrameProcessed();

        public abstract void onCodeRejected(String data);

        public abstract void onPreviewError();
    }


}
