/*
 * Holds a splash message's text, hash and link, parsed from the "message" object of the identify
 * reply and written back with the same keys. All three fields start as empty strings, so a missing
 * object yields an empty message. hasSameHash compares two messages by hash alone, and isEmpty
 * judges by the link and hash only.
 */
package com.applause.android.protocol.model;

import android.text.TextUtils;

import com.applause.android.protocol.JsonUtils;

import org.json.JSONObject;

public class SplashMessage {
    public String message = "";
    public String hash;
    public String url;

    public SplashMessage() {
        hash = "";
        url = "";
    }

    public static SplashMessage fromJson(JSONObject jsonObject) {
        SplashMessage message = new SplashMessage();
        if (jsonObject == null) {
            return message;
        }

        // The text is read from the "content" key but stored in the message field; each missing
        // key becomes an empty string.
        message.message = jsonObject.optString("content", "");
        message.hash = jsonObject.optString("hash", "");
        message.url = jsonObject.optString("url", "");

        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SplashMessage that = (SplashMessage) o;

        if (hash != null ? !hash.equals(that.hash) : that.hash != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;

        return true;
    }

    public boolean hasSameHash(SplashMessage message) {
        // Returns false when either hash is null; otherwise returns true only for equal hash
        // strings, whatever the text or link.
        return this.hash != null && message.hash != null && this.hash.equals(message.hash);
    }

    @Override
    public int hashCode() {
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    public JSONObject toJson() {
        JSONObject res = new JSONObject();
        JsonUtils.safePut(res, "content", message);
        JsonUtils.safePut(res, "hash", hash);
        JsonUtils.safePut(res, "url", url);

        return res;
    }

    @Override
    public String toString() {
        return "SplashMessage{" +
                "message='" + message + '\'' +
                ", hash='" + hash + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * Leaves message at its field initializer, the empty string.
     */
    public SplashMessage(String hash, String url) {
        this.hash = hash;
        this.url = url;
    }

    public boolean isEmpty() {
        // Returns true when either url or hash is null or empty, even if message text is present.
        return TextUtils.isEmpty(url) || TextUtils.isEmpty(hash);
    }
}
