// Stand-in for the Urban Airship SDK's message centre Message: one inbox message.
package com.urbanairship.messagecenter;

public final class Message {

    private final String messageId;
    private final String title;
    private final String body;
    private final long sentDate;
    private final String openUrlAction;
    private volatile boolean read;
    private volatile boolean deleted;

    public Message(String messageId, String title, String body, long sentDate) {
        this(messageId, title, body, sentDate, null);
    }

    /** A message whose open-URL action ({"url": ..., "type": ...}) its screen offers. */
    public Message(String messageId, String title, String body, long sentDate, String openUrlAction) {
        this.messageId = messageId;
        this.title = title;
        this.body = body;
        this.sentDate = sentDate;
        this.openUrlAction = openUrlAction;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public long getSentDate() {
        return sentDate;
    }

    /** The message's open-URL action as JSON, or null. */
    public String getOpenUrlAction() {
        return openUrlAction;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isDeleted() {
        return deleted;
    }

    void setRead(boolean read) {
        this.read = read;
    }

    void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
