/*
 * Base class for typed messages that carry a text and a list of tags. toDataJson writes the type,
 * message and tags into a JSON object.
 */
package com.applause.android.messages;

import com.applause.android.protocol.JsonUtils;
import com.applause.android.util.Protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public abstract class Message extends BaseMessage {

    protected String message;
    protected Protocol.MC.MessageType type;
    /**
     * Starts with room for two tags. It grows as needed and keeps duplicates and insertion order.
     */
    protected List<String> tags = new ArrayList<String>(2);

    public Message(Protocol.MC.MessageType type) {
        super();
        this.type = type;
    }

    /**
     * Appends every entry of the given list after the existing tags. Nothing is deduplicated.
     */
    public void addTag(List<String> tags) {
        this.tags.addAll(tags);
    }

    public void addTag(String tag) {
        tags.add(tag);
    }

    public String getMessage() {
        return message;
    }

    /**
     * A read-only view, so callers can't change the tags, but they do see tags added later.
     */
    public List<String> getTags() {
        return Collections.unmodifiableList(tags);
    }

    public Protocol.MC.MessageType getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public JSONObject toDataJson() {
        JSONObject data = new JSONObject();
        // type.toString() requires a non-null type. The message and tags go through
        // JsonUtils.safePut.
        JsonUtils.safePut(data, "type", type.toString());
        JsonUtils.safePut(data, "message", message);
        JsonUtils.safePut(data, "tags", tags);
        return data;
    }
}
