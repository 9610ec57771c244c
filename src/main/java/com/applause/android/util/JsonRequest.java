/*
 * Sends a JSON body as a POST with 30-second connect and read timeouts. It authenticates with
 * Basic credentials when both login and password are set, and otherwise with the configured app
 * key. writeData writes the raw string once connect has opened the output stream. readData returns
 * the whole reply as UTF-8 text, error replies included.
 */
package com.applause.android.util;

import android.util.Base64;

import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Locale;

class JsonRequest extends AbstractRequest {
    private String login;
    private String password;

    JsonRequest(final URL url, final String login, final String password) {
        super(url);
        this.login = login;
        this.password = password;
    }

    @Override
    public String readData() throws IOException {
        InputStream is;
        // getInputStream throws on HTTP error statuses, so the error stream is read instead and
        // callers still see the server's error body.
        try {
            is = connection.getInputStream();
        } catch (IOException e) {
            is = connection.getErrorStream();
        }
        // The error stream is null when the server sent no body, which gives an empty string.
        if (is == null) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringWriter writer = new StringWriter();
        pipe(reader, writer);
        return writer.toString();
    }

    @Override
    public void setConnectionParams() {
        if (connection == null) {
            return;
        }
        try {
            connection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            // A failure to set POST is only logged, and setup continues.
            e.printStackTrace();
        }
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        // Sends only the language code of the default locale, such as "en".
        connection.setRequestProperty("Accept-Language", Locale.getDefault().getLanguage());
        connection.setReadTimeout(30000);
        connection.setConnectTimeout(30000);
        final String authString;
        if (login != null && password != null) {
            // NO_WRAP keeps the encoded credentials on one line, as a header value needs; login
            // "a" with password "b" encodes the text "a:b".
            authString = "Basic "
                + Base64.encodeToString((login + ":" + password).getBytes(), Base64.NO_WRAP);
        } else {
            //fall back to the configured app key
            final Configuration configuration = DaggerInjector.get().getConfiguration();
            authString = "AppKey " + configuration.apiKey;
        }
        connection.setRequestProperty("Authorization", authString);
    }

    public void writeData(String data) throws IOException {
        write(data);
    }

}
