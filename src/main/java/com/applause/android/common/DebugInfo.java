/*
 * Captures a throwable as three strings (class name, message and printed stack trace) and moves
 * them to and from a JSON object with the keys class, message and stacktrace. This lets a log line
 * or crash be stored as text and read back. fromThrowable and fromJsonString build it, toJson
 * writes it, and getLength sizes it.
 */
package com.applause.android.common;

import com.applause.android.protocol.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The throwable attached to a log line or crash: its class, message and stack trace.
 */
public class DebugInfo {

    private final String exceptionClass;
    private final String message;
    private final String stackTrace;

    public DebugInfo(String exceptionClass, String message, String stackTrace) {
        this.exceptionClass = exceptionClass;
        this.message = message;
        this.stackTrace = stackTrace;
    }

    /**
     * Null throwable gives null: the line has no debug info.
     */
    public static DebugInfo fromThrowable(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        StringWriter writer = new StringWriter();
        // printStackTrace writes into the StringWriter through a PrintWriter, which turns the
        // whole trace into one string.
        throwable.printStackTrace(new PrintWriter(writer));
        // String.valueOf turns a null message into the text "null", so the message field is set
        // even when the throwable has no message.
        return new DebugInfo(throwable.getClass().getName(), String.valueOf(throwable.getMessage()), writer.toString());
    }

    /**
     * Null or broken JSON gives null.
     */
    public static DebugInfo fromJsonString(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            // optString gives an empty string for a missing key, so a partial object still builds.
            return new DebugInfo(object.optString("class"), object.optString("message"), object.optString("stacktrace"));
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        JsonUtils.safePut(object, "class", exceptionClass);
        JsonUtils.safePut(object, "message", message);
        JsonUtils.safePut(object, "stacktrace", stackTrace);
        return object;
    }

    /**
     * Characters held, for the upload weight.
     */
    public long getLength() {
        // Null fields count as zero. For example, class "E", a null message and a 10-character
        // trace give 11.
        return (exceptionClass == null ? 0 : exceptionClass.length())
                + (message == null ? 0 : message.length())
                + (stackTrace == null ? 0 : stackTrace.length());
    }
}
