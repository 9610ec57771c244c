/*
 * Describes one sign-in option read from the configuration by Gson. Its client credentials are
 * stored encrypted and are decrypted through StringCipher on each read, with a key built from the
 * option's name, while getName prefers the localized label.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;
import android.util.Base64;

import com.cynovia.common.util.StringCipher;

import util.StringUtils;

import java.util.Locale;

public class LoginType {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("localized_name")
    private String localizedName;

    @SerializedName("url")
    private String url;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("client_secret")
    private String clientSecret;

    @SerializedName("color")
    private String color;


    public String getClientId() {
        // The key is a fixed prefix plus the Base64 form of the lower-cased name; Base64.DEFAULT
        // appends a line break, which the final trim removes. name must be non-null even when
        // clientId is empty, because the key is built first.
        String key = ("CLIENT_ID_KEY_PREFIX" + Base64.encodeToString(name.toLowerCase(Locale.US)
                .getBytes(), Base64.DEFAULT)).trim();
        return !StringUtils.isEmpty(clientId) ? StringCipher.decrypt(key, clientId) : null;
    }

    public String getClientSecret() {
        // Here the Base64 part is trimmed before the suffix is appended; otherwise its line break
        // would sit inside the key.
        String key = ("CLIENT_SECRET_KEY_PREFIX" + Base64.encodeToString(name.toLowerCase(Locale.US)
                .getBytes(), Base64.DEFAULT).trim() + "CLIENT_SECRET_KEY_SUFFIX").trim();
        return !StringUtils.isEmpty(clientSecret) ? StringCipher.decrypt(key, clientSecret) : null;
    }

    public String getActualName() {
        return name.toLowerCase();
    }

    public String getColor() {
        return color;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return TextUtils.isEmpty(localizedName) ? name : localizedName;
    }

    public String getNameWithoutLocalization() {
        return name;
    }

    public String getUrl() {
        return url != null ? url.trim() : null;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
