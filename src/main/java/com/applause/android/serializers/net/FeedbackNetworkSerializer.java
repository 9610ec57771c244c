/*
 * Copies a feedback model's issue id, rating, timestamp, text and tags into a new outgoing
 * message, and adds one new, empty image attachment model when the model asks for an attachment.
 */
package com.applause.android.serializers.net;

import com.applause.android.messages.FeedbackMessage;
import com.applause.android.model.FeedbackModel;
import com.applause.android.model.ImageAttachmentModel;

public class FeedbackNetworkSerializer {

  public static FeedbackMessage toNetwork(FeedbackModel model) {
    FeedbackMessage message = new FeedbackMessage();
    message.setLocalIssueId(model.getIssueId());
    message.setRating(model.getRating());
    if (model.isIncludeAttachment()) {
      message.addAttachment(new ImageAttachmentModel());
    }
    message.setTimestamp(model.getTimestamp());
    message.setMessage(model.getFeedback());
    message.addTag(model.getTags());
    return message;
  }

}
