package com.telnono.motoristphoenix.model.loyalty.smiles;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the response of a smiles gift activation call.
 */
public class SmilesActivateGiftWrapper extends SmilesWrapper {

    /**
     * Only the first entry of this list is ever read.
     */
    @SerializedName("Respons_Activatie")
    private List<SmilesActivateGiftMessage> message;

    /**
     * Activation message response of the smiles service.
     */
    private class SmilesActivateGiftMessage {

        private static final String SUCCESS_ID = "00";

        @SerializedName("MessageID")
        private String messageId;

        @SerializedName("Message")
        private String messageText;

        /**
         * Check if activation was a success.
         *
         * @return True if activation was a success.
         */
        public boolean isMessageIdSuccess() {
            // Only the id "00" means success; null or any other id is a failure.
            return SUCCESS_ID.equals(messageId);
        }

        /**
         * Get the message text prefixed with its id.
         *
         * @return The message of the activation.
         */
        public String getMessageText() {
            // A null id or text is rendered as the word "null".
            return messageId + ": " + messageText;
        }
    }

    /**
     * Get the activation message.
     *
     * @return Returns the message of the response.
     */
    public String getActivationMessage() {
        // Empty string when the response carried no activation message.
        if (message != null && !message.isEmpty()) {
            return message.get(0).getMessageText();
        }
        return "";
    }

    /**
     * Check if activation was a success.
     *
     * @return True if activation was a success.
     */
    public boolean isActivationSuccess() {
        // Defaults to failure when no message came back.
        if (message != null && !message.isEmpty()) {
            return message.get(0).isMessageIdSuccess();
        }
        return false;
    }
}
