/*
 * A crash record stored as a model. The message and debug info can each be set directly, from a
 * Throwable, or, for debug info, from a JSON string. getWeight turns their combined length into
 * units.
 */
package com.applause.android.model;

import com.applause.android.common.DebugInfo;

/**
 * A crash caught by the kit: its message and the stack trace as debug info.
 */
public class CrashModel extends BaseModel {

    String message;
    DebugInfo debugInfo;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage(Throwable throwable) {
        // Throwable.toString gives the class name, followed by ": " and the detail message when
        // there is one.
        this.message = throwable.toString();
    }

    public DebugInfo getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(DebugInfo debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setDebugInfo(Throwable throwable) {
        debugInfo = DebugInfo.fromThrowable(throwable);
    }

    public void setDebugInfo(String debugInfoJson) {
        // Rebuilds the debug info from its JSON text form.
        debugInfo = DebugInfo.fromJsonString(debugInfoJson);
    }

    @Override
    public Type getModelType() {
        return Type.CRASH;
    }

    @Override
    public long getWeight() {
        // A null part counts as zero. Example: a 40-character message plus debug info of length
        // 960 gives 1000, which fromLenToUnits then converts.
        long len = (message == null ? 0 : message.length()) + (debugInfo == null ? 0 : debugInfo.getLength());
        return fromLenToUnits(len);
    }
}
