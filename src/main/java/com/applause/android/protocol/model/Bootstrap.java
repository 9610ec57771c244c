/*
 * Groups the permission, configuration and update details from the bootstrap section of the
 * identify reply. fromJSONObject falls back to defaults when the section is absent and hands each
 * nested part to its own parser, and toJson writes the same three keys back. equals and hashCode
 * both combine all three parts.
 */
package com.applause.android.protocol.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Bootstrap {

    public Permission permission;
    public BootstrapConfiguration configuration;
    private final Update update;


    public Bootstrap(Permission permission, BootstrapConfiguration configuration, Update update) {
        this.permission = permission;
        this.configuration = configuration;
        this.update = update;
    }

    public static Bootstrap fromJSONObject(JSONObject jsonObject) {
        // A missing bootstrap section yields DONT_LOG permission with the default configuration
        // and update.
        if (jsonObject == null) {
            return getDefault();
        }

        Permission permission = Permission.fromString(jsonObject.optString("permissions"));
        // A missing "configuration" or "update" object gives its default, since both parsers
        // handle null.
        BootstrapConfiguration config = BootstrapConfiguration.fromJSONObject(jsonObject.optJSONObject("configuration"));
        Update update = Update.fromJson(jsonObject.optJSONObject("update"));

        return new Bootstrap(permission, config, update);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Bootstrap)) return false;

        Bootstrap bootstrap = (Bootstrap) o;

        if (!configuration.equals(bootstrap.configuration)) return false;
        if (permission != bootstrap.permission) return false;
        if (!update.equals(bootstrap.update)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = update.hashCode();
        // Folds the parts in the order update, permission, configuration with multiplier 31.
        // equals compares the same three parts, so equal objects hash alike.
        result = 31 * result + permission.hashCode();
        result = 31 * result + configuration.hashCode();
        return result;
    }

    public JSONObject toJson() {
        JSONObject config = new JSONObject();

        // If a put throws JSONException, the remaining puts are skipped and the keys already
        // written are returned.
        try {
            config.put("permissions", permission.toString());
            config.put("configuration", configuration.toJson());
            config.put("update", update.toJson());
        } catch (JSONException ignored) {}

        return config;
    }

    public static Bootstrap getDefault() {
        return new Bootstrap(Permission.DONT_LOG, BootstrapConfiguration.getDefault(), Update.getDefault());
    }

    public BootstrapConfiguration getConfiguration() {
        return configuration;
    }

    public Update getUpdate() {
        return update;
    }
}
