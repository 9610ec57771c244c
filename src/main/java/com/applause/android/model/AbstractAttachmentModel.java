/*
 * Base for models that carry image attachments. Each added attachment is stamped with the
 * subclass's message type and appended to a list, while a separate counter tracks additions and
 * removals. The counter can also be set directly, so it may not match the list size.
 */
package com.applause.android.model;

import com.applause.android.util.Protocol;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAttachmentModel extends BaseModel {

    int attachmentsCount = 0;

    protected List<ImageAttachmentModel> attachments = new ArrayList<ImageAttachmentModel>();

    protected abstract Protocol.MC.MessageType getAttachmentIssueType();

    public void addAttachment(ImageAttachmentModel attachment) {
        attachment.setIssueType(getAttachmentIssueType());
        attachmentsCount++;
        attachments.add(attachment);
    }

    public void clearAttachments() {
        attachmentsCount = 0;
        attachments.clear();
    }

    public void removeAttachment(ImageAttachmentModel attachment) {
        if (attachments.remove(attachment)) {
            attachmentsCount--;
        }
    }

    /**
     * Replaces every entry equal to the given attachment with it, so matching depends on
     * ImageAttachmentModel's equals; nothing is added when no entry matches.
     */
    public void updateAttachment(ImageAttachmentModel attachment) {
        for (int idx = 0; idx < attachments.size(); idx++) {
            if (attachments.get(idx).equals(attachment)) {
                attachments.set(idx, attachment);
            }
        }
    }

    public List<ImageAttachmentModel> getAttachments() {
        return attachments;
    }

    public int getAttachmentsCount() {
        return attachmentsCount;
    }

    public void setAttachmentsCount(int attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }
}
