/*
 * Works out the width, height and density for a screen recording from the real display size, the
 * screen orientation and the high-quality camcorder profile. getRecordingInfo gathers these values
 * and passes them to calculateRecordingInfo, which scales the display size and then shrinks it to
 * fit the camera frame if needed.
 */
package com.applause.android.report.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.media.CamcorderProfile;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.applause.android.log.LibLog;

public class RecordingInfo {

    /** Tag for logging. */
    static final String TAG = "RecordingInfo";

    final int width;

    final int height;

    final int density;

    RecordingInfo(int width, int height, int density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    private static RecordingInfo calculateRecordingInfo(int displayWidth, int displayHeight,
                                                        int displayDensity,
                                                        boolean isLandscape,
                                                        int cameraWidth, int cameraHeight,
                                                        int scaleFactor) {
        // scaleFactor is a percentage and integer division truncates, so 1080 * 75 / 100 gives
        // 810.
        int videoWidth = displayWidth * scaleFactor / 100;
        int videoHeight = displayHeight * scaleFactor / 100;
        // getRecordingInfo sets both values to -1 only when CamcorderProfile.get returned null.
        if ((cameraWidth == -1) &&
                (cameraHeight == -1)) {
            // No camera profile available, use the scaled display size
            return new RecordingInfo(videoWidth, videoHeight, displayDensity);
        }
        // In portrait the camera width and height trade places, so each is compared against the
        // matching display axis.
        if (!isLandscape) {
            //noinspection SuspiciousNameCombination
            cameraWidth = cameraHeight + (cameraHeight = cameraWidth) - cameraWidth;
        }
        // If the camera frame is smaller on either axis, the size shrinks while keeping the
        // display's aspect ratio: landscape fits the height and portrait fits the width. Landscape
        // 2560x1440 with camera 1920x1080 gives 2560 * 1080 / 1440 = 1920, so 1920x1080.
        if ((cameraWidth < videoWidth) || (cameraHeight < videoHeight)) {
            if (isLandscape) {
                videoWidth = videoWidth * cameraHeight / videoHeight;
                videoHeight = cameraHeight;
            } else {
                videoHeight = videoHeight * cameraWidth / videoWidth;
                videoWidth = cameraWidth;
            }
        }
        return new RecordingInfo(videoWidth, videoHeight, displayDensity);
    }

    /**
     * Get recording info.
     *
     * @param context Current context
     *
     * @return Instance of {@link RecordingInfo}
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    static RecordingInfo getRecordingInfo(final Context context) {
        // getRealMetrics gives the full display size without subtracting window decor and needs
        // API 17, which the TargetApi annotation marks.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRealMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        int displayHeight = metrics.heightPixels;
        int displayDensity = metrics.densityDpi;
        LibLog.d(TAG, "Display size: " + displayWidth + "x" + displayHeight + "@" + displayDensity);

        int displayOrientation = context.getResources().getConfiguration().orientation;
        boolean isLandscape = (displayOrientation == Configuration.ORIENTATION_LANDSCAPE);
        LibLog.d(TAG, "Display landscape: " + isLandscape);

        CamcorderProfile camera = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        int cameraWidth = (camera != null ? camera.videoFrameWidth : -1);
        int cameraHeight = (camera != null ? camera.videoFrameHeight : -1);
        LibLog.d(TAG, "Camera size: " + cameraWidth + "x" + cameraHeight);

        // Fixed at 100, so the display size is not scaled before fitting to the camera.
        int scalePercent = 100;
        LibLog.d(TAG, "Size percentage: " + scalePercent);

        return calculateRecordingInfo(displayWidth, displayHeight, displayDensity, isLandscape,
                cameraWidth, cameraHeight, scalePercent);
    }
}
