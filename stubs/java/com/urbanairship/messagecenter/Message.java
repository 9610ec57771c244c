// Stand-in for the Urban Airship SDK's message centre Message: one inbox message.
package com.urbanairship.messagecenter;

public final class Message {

    private final String messageId;
    private final String title;
    private final String body;
    private final long sentDate;
    private volatile boolean read;
    private volatile boolean deleted;

    public Message(String messageId, String title, String body, long sentDate) {
        this.messageId = messageId;
        this.title = title;
        this.body = body;
        this.sentDate = sentDate;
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
