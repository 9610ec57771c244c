package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cynovia.common.T;

/**
 * Opens a video URL in whatever app on the device plays it (a video player, the YouTube app or a
 * browser).
 */
public final class VideoIntents {

    private VideoIntents() {
    }

    public static Intent createVideoIntent(String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * When no app can play the video, an error toast is shown instead.
     */
    public static void startVideo(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
        }
    }
}
