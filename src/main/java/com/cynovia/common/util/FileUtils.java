/*
 * Holds static file helpers: a stream is read whole into a String, a String replaces a file's
 * content, and download() copies a URL to a path on a new thread. download() reports to a Listener
 * through ListenerTracker, with start on the caller's thread and then data or failure followed by
 * finish on the main thread.
 */
package com.cynovia.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cynovia.mgcommon.core.listener.Listener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ui.util.ListenerTracker;
import error.ServiceError;

/**
 * Reads and writes whole text files, and downloads a URL to a local file.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Reads the stream to its end as UTF-8 and closes it.
     */
    public static String readString(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        try {
            char[] buffer = new char[4096];
            int read;
            // The text is read in 4096-char chunks until the end of the stream.
            while ((read = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, read);
            }
        } finally {
            // Closing the reader also closes the stream, and the finally block does so even when a
            // read throws; the IOException then reaches the caller.
            reader.close();
        }
        return sb.toString();
    }

    /**
     * Writes the text as UTF-8, replacing the file. Returns false when writing failed.
     */
    public static boolean writeString(File file, String text) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
            // FileOutputStream truncates the file, and null text leaves an empty file.
            writer.write(text != null ? text : "");
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Downloads url into targetPath off the main thread. The listener gets start at once, then on
     * the main thread the file (or a failure) and finish. A partial file is deleted on failure.
     */
    public static void download(Context context, final String url, final String targetPath, final Listener listener) {
        // The handler is bound to the main looper, so the results reach the main thread whatever
        // thread called download.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Start is reported at once on the caller's thread, before the worker thread exists.
        ListenerTracker.notifyStart(listener);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File target = new File(targetPath);
                Exception failure = null;
                HttpURLConnection connection = null;
                try {
                    // A failed mkdirs is not checked; it shows up as an exception when
                    // FileOutputStream opens the target.
                    if (target.getParentFile() != null) {
                        target.getParentFile().mkdirs();
                    }
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    int code = connection.getResponseCode();
                    // Any status outside 200–299, e.g. 404, becomes an IOException and takes the
                    // same failure path as a network error.
                    if (code < 200 || code >= 300) {
                        throw new IOException("HTTP " + code + " for " + url);
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                } catch (Exception e) {
                    // Every exception is caught, including a bad URL or a non-HTTP connection that
                    // fails the cast. The delete also removes a file that was already at the path
                    // before a failed download.
                    failure = e;
                    target.delete();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // A final copy is needed so the posted Runnable can read the result.
                final Exception error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            ListenerTracker.deliverData(listener, target);
                        } else {
                            // Failures reach the listener wrapped in a ServiceError that holds the
                            // exception.
                            ServiceError serviceError = new ServiceError();
                            serviceError.setException(error);
                            ListenerTracker.deliverFailure(listener, serviceError);
                        }
                        // Finish follows both the data and the failure.
                        ListenerTracker.notifyFinish(listener);
                    }
                });
            }
        }).start();
    }
}
