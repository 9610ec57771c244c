/*
 * Message in the CONDITION group whose data payload is the JSON object passed at construction,
 * returned as the same reference rather than a copy.
 */
package com.applause.android.messages;

import com.applause.android.util.Protocol;

import org.json.JSONObject;

public class ConditionMessage extends BaseMessage {

    private JSONObject conditionJson;

    public ConditionMessage(JSONObject conditionJson) {
        this.conditionJson = conditionJson;
    }

    @Override
    public Protocol.MC.MessageGroup getGroup() {
        return Protocol.MC.MessageGroup.CONDITION;
    }

    @Override
    public JSONObject toDataJson() {
        return conditionJson;
    }
}
