/*
 * Holds one Firebase messaging client event in a final field, set through a Builder whose event
 * stays null until setEvent is called.
 */
package app.messaging;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class MessagingEventHolder {
    private final MessagingClientEvent event;

    public static final class Builder {
        private MessagingClientEvent event = null;

        /**
         * Package-private, so outside code gets a builder through newBuilder.
         */
        Builder() {
        }

        /**
         * Each build makes a new holder with the builder's current event, so later setEvent calls
         * don't change holders already built.
         */
        public final MessagingEventHolder build() {
            return new MessagingEventHolder(this.event);
        }

        public final void setEvent(MessagingClientEvent messagingClientEvent) {
            this.event = messagingClientEvent;
        }
    }

    static {
        new Builder().build();
    }

    MessagingEventHolder(MessagingClientEvent messagingClientEvent) {
        this.event = messagingClientEvent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Protobuf
    public final MessagingClientEvent getEvent() {
        return this.event;
    }
}
