/*
 * Log entry in the LOG group with message type DEBUG. Its payload is the crash payload, including
 * debug info when set, with the tag and level added.
 */
package com.applause.android.messages;

import com.applause.android.protocol.JsonUtils;
import com.applause.android.util.Protocol;

import org.json.JSONObject;

public class LogMessage extends CrashMessage {

    private Protocol.MC.LogLevel level;
    private String tag;

    @Override
    public JSONObject toDataJson() {
        JSONObject data = super.toDataJson();
        JsonUtils.safePut(data, "tag", tag);
        // level stays null until setLevel is called, and it is dereferenced here, so setLevel must
        // run before toDataJson.
        JsonUtils.safePut(data, "level", level.level);
        return data;
    }

    public LogMessage() {
        super(Protocol.MC.MessageType.DEBUG);
    }

    @Override
    public Protocol.MC.MessageGroup getGroup() {
        return Protocol.MC.MessageGroup.LOG;
    }

    public Protocol.MC.LogLevel getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public void setLevel(String logLevel) {
        level = Protocol.MC.LogLevel.fromString(logLevel);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
