package app.video;

import java.util.ArrayList;
import java.util.List;

/**
 * Time helpers for the video player.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Splits a duration in milliseconds into [seconds within the minute, whole minutes], e.g.
     * 125000 gives [5, 2].
     */
    public static List<Integer> splitDuration(int durationMillis) {
        int totalSeconds = durationMillis / 1000;
        List<Integer> parts = new ArrayList<>();
        parts.add(totalSeconds % 60);
        parts.add(totalSeconds / 60);
        return parts;
    }
}
