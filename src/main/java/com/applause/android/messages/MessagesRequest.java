package com.applause.android.messages;

import com.applause.android.protocol.Request;

/**
 * A packet of messages as the body of device/messages; the packet is already JSON text.
 */
public class MessagesRequest implements Request {

    private final String packet;

    public MessagesRequest(String packet) {
        this.packet = packet;
    }

    @Override
    public String toJson() {
        return packet;
    }
}
