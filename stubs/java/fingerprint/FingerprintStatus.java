package fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

/**
 * Stand-in for the fingerprint status helper the Chase Pay SDK ships (not served by any
 * registry): whether the device has a fingerprint reader and an enrolled finger.
 */
public final class FingerprintStatus {

    private final FingerprintManager manager;

    private FingerprintStatus(Context context) {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static FingerprintStatus getInstance(Context context) {
        return new FingerprintStatus(context);
    }

    public boolean isHardwareDetected() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return manager != null && manager.hasEnrolledFingerprints();
    }
}
