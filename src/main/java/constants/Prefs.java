package constants;

/**
 * Keys of the app's preference values.
 */
public final class Prefs {

    /** Whether the VR headset hint of the video screen has been shown. */
    public static final String HAS_SHOWN_VR_NOTIFICATION = "HAS_SHOWN_VR_NOTIFICATION";

    private Prefs() {
    }
}
