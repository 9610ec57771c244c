package com.telnono.motoristphoenix.ui.cylero.util;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import com.cynovia.common.model.cylero.MsExperience;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.video.VideoFileUtil;

/**
 * Downloads a 360 video to its local file, reporting the percentage done. The download can be held
 * (by the network or by the user) and later continued; cancelling the task stops it and removes the
 * partial file. When it finishes the listener's showError receives the local file's URI; a failed
 * download asks the listener to retry.
 */
public final class VideoDownloadTask extends AsyncTask<String, Integer, String> {

    private static volatile boolean suspended;
    private static volatile boolean suspendedByUser;

    private final MsExperience experience;
    private MsUiListener listener;

    public VideoDownloadTask(Activity activity, MsExperience experience) {
        this.experience = experience;
        suspended = false;
        suspendedByUser = false;
    }

    public void setProgressListener(MsUiListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the download, e.g. while the connection is lost.
     */
    public static void suspend() {
        suspended = true;
    }

    /**
     * Holds the download while the user decides whether to cancel it.
     */
    public static void suspendByUser() {
        suspendedByUser = true;
    }

    /**
     * Ends the user's hold: the question whether to cancel was answered "no", or the screen came
     * back. Stopping is the task's cancel, which the callers call after this when the user said yes.
     */
    public static void abort() {
        suspendedByUser = false;
    }

    public void continueDownload() {
        suspended = false;
        suspendedByUser = false;
    }

    @Override
    protected String doInBackground(String... urls) {
        File file = VideoFileUtil.getVideoFile(experience);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.connect();
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[16 * 1024];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    while ((suspended || suspendedByUser) && !isCancelled()) {
                        Thread.sleep(200);
                    }
                    if (isCancelled()) {
                        out.close();
                        file.delete();
                        return null;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            publishProgress(percent);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return Uri.fromFile(file).toString();
        } catch (IOException e) {
            file.delete();
            return null;
        } catch (InterruptedException e) {
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.showProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(String uri) {
        if (listener == null) {
            return;
        }
        if (uri != null) {
            listener.showError(uri);
        } else {
            listener.onRetry();
        }
    }
}
