package com.telnono.motoristphoenix.ui.soldania;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What only the drive tests need beside the shared helpers (ui.home.MarketState, account.Screens):
 * asking the stand-in backend what the journey service holds, or posting to it as the app does.
 */
public final class DriveScreens {

    private DriveScreens() {
    }

    /** Whether the guest's journey list at the stand-in backend holds the text. */
    public static boolean backendHas(String text) {
        try {
            return backend("GET", "/apishell/v2/robbins/Journey/GetJourneys", null).contains(text);
        } catch (IOException e) {
            return false;
        }
    }

    /** Asks the stand-in backend, as a guest (no Authorization), for a path of the journey service. */
    public static String backend(String method, String path, String body) throws IOException {
        return backend(method, path, body, null);
    }

    /** Asks the stand-in backend for a path of the journey service with these credentials (null: a guest's). */
    public static String backend(String method, String path, String body, String authorization) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("motorist.backend.url") + path).openConnection();
        c.setRequestMethod(method);
        if (authorization != null) {
            c.setRequestProperty("Authorization", authorization);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(bytes);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
