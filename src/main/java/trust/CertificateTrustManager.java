/*
 * Builds a trust manager of the platform's default algorithm over the given key store and forwards
 * each check to it, so chains are judged against that store's certificates. Construction fails at
 * once with IllegalStateException when the factory can't be created or initialised, or offers no
 * X509 manager.
 */
package trust;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the servers whose certificate chains lead to a certificate of the given key store.
 */
public final class CertificateTrustManager implements X509TrustManager {

    private final X509TrustManager delegate;

    public CertificateTrustManager(KeyStore keyStore) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            X509TrustManager found = null;
            // The factory may return several managers; the first X509TrustManager is taken because
            // only that type can answer the X509 methods below.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("No X509 trust manager for the key store");
            }
            delegate = found;
        } catch (GeneralSecurityException e) {
            // Wraps the checked errors from getInstance and init in an unchecked exception, so
            // callers building this class need no checked handling.
            throw new IllegalStateException("Cannot use the key store", e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
