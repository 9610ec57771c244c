/*
 * Holds the settings from the bootstrap "configuration" object: emulator logging, minimum log
 * level, which condition categories to collect, upload API choice, video bitrate, image quality
 * and whether to show the tutorial. fromJSONObject reads each key, falling back to a default when
 * the key is absent. parseFilters turns condition_filter into a set of enabled categories, and
 * toJson writes the same keys back. isLevelAtLeast compares log levels by their declaration order.
 */
package com.applause.android.protocol.model;

import com.applause.android.util.Protocol;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BootstrapConfiguration {

    public final static String TAG = "BootstrapConfiguration";

    boolean logEmulator;
    Protocol.MC.LogLevel logLevel;
    Set<Filter> conditionFilter;
    boolean apiV2Upload;
    int videoBitrate;
    int imageQuality;
    boolean showTutorial;

    /**
     * These fallbacks apply key by key when a configuration object exists but lacks that key.
     * getDefault also uses them when the whole object is missing.
     */
    static final boolean DEFAULT_LOG_EMULATOR = true;
    static final boolean DEFAULT_API_V2_UPLOAD = false;
    static final int DEFAULT_ENCODING_BIT_RATE = 0;
    static final int DEFAULT_IMAGE_COMPRESS_QUALITY = 80;
    static final boolean DEFAULT_SHOW_TUTORIAL = true;


    public BootstrapConfiguration(boolean logEmulator, Protocol.MC.LogLevel logLevel, Set<Filter> conditionFilter, boolean apiV2Upload, int videoBitrate, int imageQuality, boolean showTutorial) {
        this.logEmulator = logEmulator;
        this.logLevel = logLevel;
        this.conditionFilter = conditionFilter;
        this.apiV2Upload = apiV2Upload;
        this.videoBitrate = videoBitrate;
        this.imageQuality = imageQuality;
        this.showTutorial = showTutorial;
    }

    public static BootstrapConfiguration fromJSONObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            // A missing object gives three default condition filters (screen, location, network).
            // A present object without condition_filter gives an empty set instead.
            return getDefault();
        }
        boolean logEmulator = jsonObject.optBoolean("log_emulator", DEFAULT_LOG_EMULATOR);
        // The null fallback means a missing logging_level reaches LogLevel.fromString as null. The
        // other keys fall back to constants here.
        Protocol.MC.LogLevel logLevel = Protocol.MC.LogLevel.fromString(jsonObject.optString("logging_level", null));
        Set<Filter> filters = parseFilters(jsonObject.optJSONObject("condition_filter"));
        boolean apiV2Upload = jsonObject.optBoolean("api_v2_uploads", DEFAULT_API_V2_UPLOAD);
        int videoBitrate = jsonObject.optInt("video_bitrate", DEFAULT_ENCODING_BIT_RATE);
        int imageQuality = jsonObject.optInt("image_quality", DEFAULT_IMAGE_COMPRESS_QUALITY);
        boolean showTutorial = jsonObject.optBoolean("show_tutorial", DEFAULT_SHOW_TUTORIAL);


        return new BootstrapConfiguration(
                logEmulator,
                logLevel,
                filters,
                apiV2Upload,
                videoBitrate,
                imageQuality,
                showTutorial
        );
    }

    public static BootstrapConfiguration getDefault() {
        Set<Filter> conditionFilter = new LinkedHashSet<>();
        conditionFilter.add(Filter.SCREEN);
        conditionFilter.add(Filter.LOCATION);
        conditionFilter.add(Filter.NETWORK);

        return new BootstrapConfiguration(
                DEFAULT_LOG_EMULATOR,
                Protocol.MC.LogLevel.INFO,
                conditionFilter,
                DEFAULT_API_V2_UPLOAD,
                DEFAULT_ENCODING_BIT_RATE,
                DEFAULT_IMAGE_COMPRESS_QUALITY,
                DEFAULT_SHOW_TUTORIAL
        );
    }

    /**
     * Checks every Filter constant against the object and keeps those whose key maps to true, in
     * declaration order. For {"screen":true,"power":false,"networking":true} the result is SCREEN
     * then NETWORK, since NETWORK's key is "networking". Keys that match no constant are ignored,
     * and absent keys count as false.
     */
    static Set<Filter> parseFilters(JSONObject jsonObj){
        Set<Filter> conditionFilter = new LinkedHashSet<>();
        if (jsonObj == null) {
            // A null object gives an empty mutable set, so no condition category is enabled.
            return conditionFilter;
        }

        Filter[] items = Filter.values();
        for (Filter filter : items) {
            boolean enabled = jsonObj.optBoolean(filter.getKey(), false);

            if (enabled) {
                conditionFilter.add(filter);
            }
        }

        return conditionFilter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals a
        // BootstrapConfiguration.
        if (o == null || getClass() != o.getClass()) return false;

        BootstrapConfiguration that = (BootstrapConfiguration) o;

        if (logEmulator != that.logEmulator) return false;
        if (apiV2Upload != that.apiV2Upload) return false;
        if (videoBitrate != that.videoBitrate) return false;
        if (imageQuality != that.imageQuality) return false;
        if (logLevel != that.logLevel) return false;
        if (showTutorial != that.showTutorial) return false;

        // Set equality ignores order, so filters parsed in different orders still compare equal.
        return conditionFilter.equals(that.conditionFilter);

    }

    @Override
    public int hashCode() {
        int result = (logEmulator ? 1 : 0);
        result = 31 * result + logLevel.hashCode();
        result = 31 * result + conditionFilter.hashCode();
        result = 31 * result + (apiV2Upload ? 1 : 0);
        result = 31 * result + videoBitrate;
        result = 31 * result + imageQuality;
        result = 31 * result + (showTutorial ? 1 : 0);
        return result;
    }

    public JSONObject toJson() {
        JSONObject config = new JSONObject();

        try {
            config.put("log_emulator", logEmulator);
            config.put("logging_level", logLevel.level);
            JSONObject condition = new JSONObject();
            // Only enabled filters are written, each as true. Disabled ones are omitted, and
            // parseFilters reads them back as false, so the set survives a round trip.
            for (Filter filter : conditionFilter) {
                condition.put(filter.getKey(), true);
            }

            config.put("condition_filter", condition);
            config.put("api_v2_uploads", apiV2Upload);
            config.put("video_bitrate", videoBitrate);
            config.put("image_quality", imageQuality);
            config.put("show_tutorial", showTutorial);
        } catch (JSONException ignored) {}

        return config;
    }

    /**
     * Parses the level string and returns true when its ordinal is at most that of minLevel.
     * Constants declared earlier in LogLevel therefore count as at least minLevel; for example,
     * passing the same level as minLevel returns true.
     */
    public static boolean isLevelAtLeast(String level, Protocol.MC.LogLevel minLevel) {
        Protocol.MC.LogLevel logLevel = Protocol.MC.LogLevel.fromString(level);
        return logLevel.ordinal() <= minLevel.ordinal();
    }

    public Set<Filter> getConditionFilter() {
        return conditionFilter;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public Protocol.MC.LogLevel getMinLogLevel() {
        return logLevel;
    }

    public boolean getShowTutorial() {
        return showTutorial;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public boolean isApiV2Upload() {
        return apiV2Upload;
    }

    /**
     * Lists the condition categories that can be enabled, each paired with its key in
     * condition_filter; declaration order sets the order of a parsed set.
     */
    public enum Filter {
        SCREEN("screen"),
        POWER("power"),
        LOCATION("location"),
        NETWORK("networking"),
        TELEPHONY("telephony"),
        SYSTEM("system"),
        CUSTOM("custom");

        private String jsonKey;

        Filter(String jsonKey){
            this.jsonKey = jsonKey;
        }

        public String getKey() {
            return jsonKey;
        }
    }
}
