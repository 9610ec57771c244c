package com.telnono.motoristphoenix.service.loyaltymessage;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.global.config.CrmLoyaltyMessage;

import java.util.List;

/**
 * <p>Wrapper used to deserialize the loyalty messages.</p>
 */
public class ValvoTixWrapper {
    /**
     * The list of messages.
     */
    @SerializedName("loyalty_message")
    private List<CrmLoyaltyMessage> messages;

    /**
     * Null when the response has no "loyalty_message" key.
     */
    public final List<CrmLoyaltyMessage> getMessages() {
        return messages;
    }

}
