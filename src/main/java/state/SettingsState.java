package state;

/**
 * State shared by the settings screens while the app runs.
 */
public final class SettingsState {

    /** Set when the user picked another distance or volume unit in the settings. */
    public static boolean unitsChanged = false;

    private SettingsState() {
    }
}
