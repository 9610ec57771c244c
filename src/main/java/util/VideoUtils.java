package util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a video link: in the YouTube app when it is a YouTube video, else in any app that shows
 * the link.
 */
public final class VideoUtils {

    private VideoUtils() {
    }

    public static Intent createIntent(String videoUrl) {
        return IntentUtils.createViewIntent(IntentUtils.getVideoUri(videoUrl));
    }

    /** Starts the video; falls back to the plain link when no app takes the video URI. */
    public static void play(Context context, Intent intent) {
        if (!IntentUtils.startActivitySafely(context, intent) && intent.getData() != null
                && "vnd.youtube".equals(intent.getData().getScheme())) {
            IntentUtils.openUri(context, "https://www.youtube.com/watch?v=" + intent.getData().getSchemeSpecificPart());
        }
    }
}
