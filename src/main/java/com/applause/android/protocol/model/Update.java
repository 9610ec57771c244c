/*
 * Describes an available app update, made of a version, a download link and a changelog. It is
 * parsed from the bootstrap "update" object and written back with the same keys, and hasUpdate
 * treats any non-empty link as an update.
 */
package com.applause.android.protocol.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Update {

    public final static String VERSION_KEY = "current_version";
    public final static String LINK_KEY = "link";
    public final static String CHANGELOG_KEY = "changelog";

    public Version version;
    public String link;
    public String changelog;

    /**
     * A single default instance, built once when the class loads. fromJson returns this same
     * object for every missing update section.
     */
    public static Update EMPTY = getDefault();

    public Update(Version version, String link, String changelog) {
        this.version = version;
        this.link = link;
        this.changelog = changelog;
    }

    public static Update fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return EMPTY;
        }
        Version version = Version.fromJSONObject(jsonObject.optJSONObject(VERSION_KEY));
        // optString gives an empty string for a missing link or changelog, so both stay non-null
        // for equals and hashCode.
        String link = jsonObject.optString(LINK_KEY);
        String changelog = jsonObject.optString(CHANGELOG_KEY);
        return new Update(version, link, changelog);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Update)) return false;

        Update update = (Update) o;

        if (!changelog.equals(update.changelog)) return false;
        if (!link.equals(update.link)) return false;
        if (!version.equals(update.version)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = version.hashCode();
        result = 31 * result + link.hashCode();
        result = 31 * result + changelog.hashCode();
        return result;
    }

    public JSONObject toJson() {
        JSONObject res = new JSONObject();
        try {
            res.put("link", link);
            res.put("changelog", changelog);
            // Written as the JSON object fromJson reads back.
            res.put("current_version", version.toJson());
        } catch (JSONException ignored) {
        }
        return res;
    }

    public static Update getDefault() {
        // Has an empty link and changelog, so hasUpdate returns false for the default.
        return new Update(Version.getDefault(), "", "");
    }

    public boolean hasUpdate() {
        // TextUtils.isEmpty is true for null or "", so an update counts only when a link is
        // present.
        return !TextUtils.isEmpty(link);
    }
}
