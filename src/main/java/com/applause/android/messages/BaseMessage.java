/*
 * Base for messages that serialize to a JSON envelope holding a group, a timestamp and a data
 * object supplied by the subclass. The timestamp is captured at construction and can be
 * overwritten. Subclasses choose the group and the payload, and may override requireSendNow, which
 * defaults to false.
 */
package com.applause.android.messages;

import com.applause.android.protocol.JsonModel;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.util.Common;
import com.applause.android.util.Protocol;

import org.json.JSONObject;

public abstract class BaseMessage implements JsonModel {

    private long timestamp;

    public BaseMessage() {
        this.timestamp = Common.getCurrentTimestamp();
    }

    public abstract Protocol.MC.MessageGroup getGroup();

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @return {@code true} if needs to be sent now, {@code false} otherwise.
     */
    public boolean requireSendNow() {
        return false;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        JsonUtils.safePut(object, "group", getGroup().group);
        JsonUtils.safePut(object, "timestamp", timestamp);
        // toDataJson is invoked again on every toJson call rather than cached.
        JsonUtils.safePut(object, "data", toDataJson());
        return object;
    }

    public abstract JSONObject toDataJson();
}
