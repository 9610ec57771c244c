/*
 * Sends a blocking POST over HttpURLConnection and returns the whole response body as bytes.
 * Request properties are set before the body is written, since they must be in place before the
 * connection opens. The status is checked before the body is read, and the connection is
 * disconnected on every path, including thrown errors.
 */
package http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Plain blocking HTTP calls, for callers outside the Volley queue (DRM provisioning and keys).
 */
public final class HttpUtil {

    private HttpUtil() {
    }

    /**
     * POSTs data (none when null) with the given request properties and returns the answer body.
     * An answer outside 2xx is thrown as an IOException.
     */
    public static byte[] executePost(String url, byte[] data, Map<String, String> requestProperties)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Output is enabled only when there is a body; with null data no stream is opened and
            // the POST is sent empty.
            connection.setDoOutput(data != null);
            connection.setDoInput(true);
            if (requestProperties != null) {
                for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (data != null) {
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            }
            // Sends the request if it has not gone yet and blocks for the answer; a 404 or 500
            // then fails below without reading any body.
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // Copies in 4096-byte chunks until read returns -1, so the whole body is gathered
                // in memory.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                return body.toByteArray();
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
