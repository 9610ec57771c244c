package certificate;

import java.security.KeyStore;

/**
 * Holds the key store with the certificates the app's HTTPS connections trust, loaded once at
 * application start.
 */
public final class CertificateStore {

    private static KeyStore keyStore;

    private CertificateStore() {
    }

    public static void setKeyStore(KeyStore store) {
        keyStore = store;
    }

    /** The trusted certificates, or null when none were loaded. */
    public static KeyStore getCertificate() {
        return keyStore;
    }
}
