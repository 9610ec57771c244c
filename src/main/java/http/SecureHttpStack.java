package http;

import com.android.volley.toolbox.HurlStack;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Volley's HttpURLConnection stack whose HTTPS connections trust the certificates of the given key
 * store; with no key store the platform's trusted certificates are used.
 */
public class SecureHttpStack extends HurlStack {

    public SecureHttpStack(KeyStore keyStore) {
        super(null, createSocketFactory(keyStore));
    }

    private static SSLSocketFactory createSocketFactory(KeyStore keyStore) {
        if (keyStore == null) {
            return null;
        }
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustManagerFactory.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot use the key store for HTTPS", e);
        }
    }
}
