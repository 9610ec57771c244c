package com.norvavo.android.serializers.net;

import com.norvavo.android.messages.FeedbackMessage;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.model.ImageAttachmentModel;

public class FeedbackNetworkSerializer {

  /**
   * Builds the outgoing message from a feedback model; when attachment is requested, an empty
   * image attachment is added rather than one copied from the model.
   */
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
