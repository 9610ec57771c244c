package utils;

import android.net.Uri;

import java.util.List;
import java.util.Locale;

/**
 * Reads the YouTube video id out of the video URLs that news items carry.
 */
public final class VideoUrlUtils {

    private VideoUrlUtils() {
    }

    /**
     * Accepts youtu.be/ID, youtube.com/watch?v=ID, youtube.com/embed/ID and youtube.com/v/ID forms;
     * returns null for anything else.
     */
    public static String extractVideoId(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        host = host.toLowerCase(Locale.US);
        List<String> segments = uri.getPathSegments();
        if (host.endsWith("youtu.be")) {
            return segments.isEmpty() ? null : segments.get(0);
        }
        if (!host.endsWith("youtube.com") && !host.endsWith("youtube-nocookie.com")) {
            return null;
        }
        String v = uri.getQueryParameter("v");
        if (v != null && !v.isEmpty()) {
            return v;
        }
        if (segments.size() >= 2 && ("embed".equals(segments.get(0)) || "v".equals(segments.get(0)))) {
            return segments.get(1);
        }
        return null;
    }
}
