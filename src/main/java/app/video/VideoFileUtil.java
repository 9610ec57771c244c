package app.video;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import com.cynovia.common.model.cylero.MsExperience;
import com.telnono.motoristphoenix.MotoristApplication;

import java.io.File;
import java.util.HashMap;

/**
 * Files and durations of the motorsport experience videos: a downloaded video lives in the app's
 * files under its experience id, with an ".ok" marker written once the download completed.
 */
public final class VideoFileUtil {

    private static final String VIDEO_DIR = "experiences";

    private VideoFileUtil() {
    }

    /**
     * Splits a duration in seconds: key 0 holds the seconds left over, 1 the minutes and 2 the
     * hours. A null duration counts as 0.
     */
    public static HashMap<Integer, Long> splitDuration(Long seconds) {
        long total = seconds == null ? 0L : seconds;
        HashMap<Integer, Long> parts = new HashMap<>();
        parts.put(2, total / 3600L);
        parts.put(1, (total % 3600L) / 60L);
        parts.put(0, total % 60L);
        return parts;
    }

    private static File directory() {
        File dir = new File(MotoristApplication.getInstance().getFilesDir(), VIDEO_DIR);
        dir.mkdirs();
        return dir;
    }

    public static File getVideoFile(MsExperience experience) {
        return new File(directory(), experience.getId() + ".mp4");
    }

    public static File getOkFile(MsExperience experience) {
        return new File(directory(), experience.getId() + ".ok");
    }

    /** A video counts as downloaded only when both the file and its completion marker exist. */
    public static boolean isVideoDownloaded(MsExperience experience) {
        return getVideoFile(experience).exists() && getOkFile(experience).exists();
    }

    /** Whether the device has an H.264 decoder for 1080p, the high resolution of the videos. */
    public static boolean isHighResEncodingSupported(Context context) {
        MediaCodecList codecs = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        for (MediaCodecInfo info : codecs.getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (MediaFormat.MIMETYPE_VIDEO_AVC.equalsIgnoreCase(type)
                        && info.getCapabilitiesForType(type).getVideoCapabilities() != null
                        && info.getCapabilitiesForType(type).getVideoCapabilities().isSizeSupported(1920, 1080)) {
                    return true;
                }
            }
        }
        return false;
    }
}
