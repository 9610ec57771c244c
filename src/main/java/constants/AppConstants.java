package constants;

/**
 * An app-wide constant read by the transaction screens; it holds no value of its own (0).
 */
public final class AppConstants {

    public static int appConstant;

    private AppConstants() {
    }
}
