/*
 * Feedback message in the ISSUE group that carries a rating and image attachments and is flagged
 * to be sent immediately. Each instance starts with rating 0, no attachments and a random local
 * issue id. toDataJson adds to the parent payload the attachment count, the rating and, only when
 * attachments exist, the local issue id.
 */
package com.applause.android.messages;

import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.protocol.JsonUtils;
import com.applause.android.util.Protocol;
import com.applause.android.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class FeedbackMessage extends Message {

    private String localIssueId;
    private List<ImageAttachmentModel> attachments;
    private int rating;

    public FeedbackMessage() {
        super(Protocol.MC.MessageType.FEEDBACK);
        rating = 0;
        localIssueId = Strings.randomString();
        attachments = new ArrayList<ImageAttachmentModel>();
    }

    @Override
    public JSONObject toDataJson() {
        JSONObject data = super.toDataJson();

        JsonUtils.safePut(data, "num_attachments", getAttachmentCount());
        // The issue id is sent only with attachments. With two attachments the payload has
        // num_attachments 2 plus issue_id; with none it has num_attachments 0 and no issue_id.
        if (getAttachmentCount() > 0) {
            JsonUtils.safePut(data, "issue_id", localIssueId);
        }
        JsonUtils.safePut(data, "rating", getRating());

        return data;
    }

    public void addAttachment(ImageAttachmentModel attachment) {
        attachments.add(attachment);
    }

    public int getAttachmentCount() {
        return attachments.size();
    }

    public List<ImageAttachmentModel> getAttachments() {
        // Callers get a read-only view; attachments can be added only through addAttachment.
        return Collections.unmodifiableList(attachments);
    }

    @Override
    public Protocol.MC.MessageGroup getGroup() {
        return Protocol.MC.MessageGroup.ISSUE;
    }

    public String getLocalIssueId() {
        return localIssueId;
    }

    public int getRating() {
        return rating;
    }

    @Override
    public boolean requireSendNow() {
        return true;
    }

    public void setLocalIssueId(String localIssueId) {
        this.localIssueId = localIssueId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
