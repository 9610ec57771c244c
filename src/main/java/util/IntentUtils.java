package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents for web pages and (YouTube) videos: the video id of a link, the URI that opens it,
 * starting a view intent without crashing when no app handles it.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** The id of a YouTube link: its v parameter, or else its last path segment. */
    public static String extractVideoId(String videoUrl) {
        if (videoUrl == null) {
            return null;
        }
        Uri uri = Uri.parse(videoUrl);
        String id = uri.getQueryParameter("v");
        if (id == null || id.length() == 0) {
            id = uri.getLastPathSegment();
        }
        return id;
    }

    /** The URI that opens the video in the YouTube app ("vnd.youtube:ID"), or the link itself. */
    public static String getVideoUri(String videoUrl) {
        String id = extractVideoId(videoUrl);
        return id != null && id.length() > 0 ? "vnd.youtube:" + id : videoUrl;
    }

    public static Intent createViewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Starts the intent; false when no app can handle it. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean openUri(Context context, String uri) {
        return uri != null && startActivitySafely(context, createViewIntent(uri));
    }

    /** Plays the video in the YouTube app, or in the browser when the app is missing. */
    public static void playVideo(Context context, String videoId) {
        if (!openUri(context, "vnd.youtube:" + videoId)) {
            openUri(context, "https://www.youtube.com/watch?v=" + videoId);
        }
    }
}
