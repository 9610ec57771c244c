/*
 * Holds one log entry: a tag, a message, a level and attached debug info. Level and debug info can
 * be set from strings parsed by LogLevel.fromString and DebugInfo.fromJsonString. getWeight
 * replaces the fixed LOG weight with one based on the size of the text it carries.
 */
package com.applause.android.model;

import com.applause.android.common.DebugInfo;
import com.applause.android.util.Protocol;

public class LogModel extends BaseModel {

    String tag;
    String message;
    /**
     * Stays null until setLevel is called; there is no setter taking a LogLevel directly.
     */
    Protocol.MC.LogLevel level;
    DebugInfo debugInfo;

    public DebugInfo getDebugInfo() {
        return debugInfo;
    }

    public Protocol.MC.LogLevel getLevel() {
        return level;
    }

    /**
     * Throws NullPointerException if no level has been set.
     */
    public String getLevelStr() {
        return level.name();
    }

    public String getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }

    public void setDebugInfo(DebugInfo debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setDebugInfo(String debugInfoJson) {
        // Parsing is left to DebugInfo.fromJsonString, and its result replaces any debug info set
        // before.
        debugInfo = DebugInfo.fromJsonString(debugInfoJson);
    }

    public void setLevel(String level) {
        this.level = Protocol.MC.LogLevel.fromString(level);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public Type getModelType() {
        return Type.LOG;
    }

    /**
     * Counts tag, message and debug info length in 512-unit blocks, e.g. 600 total gives 2; all
     * three must be non-null.
     */
    @Override
    public long getWeight() {
        // The two int lengths are added as int before widening to long.
        long len = tag.length() + message.length();
        len += debugInfo.getLength();
        return fromLenToUnits(len);
    }
}
