package security;

import java.security.KeyStore;

/**
 * The key store the app's HTTPS clients trust, loaded once at start (MotoristApplication); null
 * when none was loaded, and the clients then use the platform's trust store.
 */
public final class CertificateStore {

    private static KeyStore keyStore;

    private CertificateStore() {
    }

    public static void setKeyStore(KeyStore store) {
        keyStore = store;
    }

    public static KeyStore getCertificate() {
        return keyStore;
    }
}
