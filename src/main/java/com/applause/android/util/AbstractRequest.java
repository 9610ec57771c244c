/*
 * Base for HTTP requests that stream a body to a URL. connect() opens a fresh connection through
 * UrlWrapper, lets the subclass configure it in setConnectionParams, and then takes the output
 * stream that write, newline and pipe send bytes into. Subclasses read the reply in readData.
 * disconnect releases both the stream and the connection, and connect calls it first, so a request
 * can be reconnected.
 */
package com.applause.android.util;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public abstract class AbstractRequest {
    /**
     * Request body stream. It is null until connect succeeds and again after disconnect, so write
     * and newline need a prior connect.
     */
    protected OutputStream os;
    protected HttpURLConnection connection;
    protected UrlWrapper urlWrapper;

    protected static int BUF_SIZE = 16384;

    protected AbstractRequest(final URL url) {
        this.urlWrapper = new UrlWrapper(url);
    }

    protected void connect() throws IOException {
        // Any earlier stream and connection are released first. setConnectionParams must run
        // before getOutputStream, because HttpURLConnection rejects header and mode changes once
        // it has connected.
        this.disconnect();
        this.connection = (HttpURLConnection) this.urlWrapper.openConnection();
        setConnectionParams();
        this.os = this.connection.getOutputStream();
    }

    public void disconnect() throws IOException {
        try {
            if (os != null) {
                os.close();
            }
        } finally {
            // This runs even if closing the stream throws, so a later connect always starts from
            // cleared fields.
            os = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }

    protected void newline() throws IOException {
        this.write("\r\n");
    }

    abstract protected void setConnectionParams();

    abstract public String readData() throws IOException;

    protected void pipe (final InputStream is, final OutputStream os) throws IOException {
        pipe(is, os, null);
    }

    /**
     * Copies in BUF_SIZE chunks until end of stream. The callback gets each chunk's byte count,
     * not a running total: if every read fills the buffer, a 40000-byte file reports 16384, 16384
     * and then 7232. Neither stream is closed here.
     */
    protected void pipe (final InputStream is, final OutputStream os, FileUploadRequest.FileUploadProgressCallback progressCallback) throws IOException {
        byte[] b = new byte[BUF_SIZE];
        int read;
        while ((read = is.read(b)) != -1) {
            os.write(b, 0, read);
            if (progressCallback != null) {
                progressCallback.uploadProgress(read);
            }
        }
        os.flush();
    }

    protected void pipe (final Reader reader, final Writer writer) throws IOException {
        char[] b = new char[BUF_SIZE];
        int read;
        while ((read = reader.read(b)) != -1) {
            writer.write(b, 0, read);
        }
        writer.flush();
    }

    protected void write(final String str) throws IOException {
        // Encodes with the platform default charset.
        os.write(str.getBytes());
    }

    public boolean isValid() {
        // Matches both http and https, ignoring case.
        return this.urlWrapper.getProtocol().toLowerCase().startsWith("http");
    }

    /**
     * Holds the URL and sends connection opening through URLConnectionInstrumentation.
     */
    @Instrumented
    public static class UrlWrapper {
        URL url;

        public UrlWrapper(URL url) {
            this.url = url;
        }

        public String getProtocol() {
            return url.getProtocol();
        }

        public URLConnection openConnection() throws IOException {
            return URLConnectionInstrumentation.openConnection(url.openConnection());
        }
    }
}
