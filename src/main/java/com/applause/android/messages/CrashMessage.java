/*
 * Message in the ISSUE group built from a throwable. setMessage turns the throwable into text, and
 * setDebugInfo attaches debug info that is added to the payload under debug_info when present. The
 * public constructor uses the CRASH message type, while the protected one lets subclasses choose
 * another.
 */
package com.applause.android.messages;

import com.applause.android.common.DebugInfo;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.util.Protocol;

import org.json.JSONObject;

public class CrashMessage extends Message {

    private DebugInfo debugInfo;

    public CrashMessage() {
        super(Protocol.MC.MessageType.CRASH);
        debugInfo = null;
    }

    public void setDebugInfo(Throwable throwable) {
        setDebugInfo(DebugInfo.fromThrowable(throwable));
    }

    public void setMessage(Throwable throwable) {
        // Only one level of cause is unwrapped: a RuntimeException wrapping IOException("disk")
        // gives "java.io.IOException -> disk".
        Throwable cause = (throwable.getCause() != null) ? throwable.getCause() : throwable;
        StringBuilder sb;
        // Assertion errors get a fixed prefix with no separator, so AssertionError("x") gives
        // "Assertion Errorx"; a null message appends "null".
        if (cause instanceof AssertionError) {
            sb = new StringBuilder("Assertion Error");
        } else {
            sb = new StringBuilder();
            sb.append(cause.getClass().getName()).append(" -> ");
        }
        setMessage(sb.append(cause.getMessage()).toString());
    }


    /**
     * Constructor for subclasses with their own message type.
     */
    protected CrashMessage(Protocol.MC.MessageType messageType) {
        super(messageType);
        debugInfo = null;
    }

    public DebugInfo getDebugInfo() {
        return debugInfo;
    }

    @Override
    public Protocol.MC.MessageGroup getGroup() {
        return Protocol.MC.MessageGroup.ISSUE;
    }

    @Override
    public JSONObject toDataJson() {
        JSONObject data = super.toDataJson();
        if (debugInfo != null) {
            JsonUtils.safePut(data, "debug_info", debugInfo.toJson());
        }
        return data;
    }

    public void setDebugInfo(DebugInfo debugInfo) {
        this.debugInfo = debugInfo;
    }
}
