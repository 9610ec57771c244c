package com.norvavo.android.report;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.logic.ScreenShotCallback;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.ui.FeedbackActivity;

public class FeedbackScreenShotCallback implements ScreenShotCallback {
    @Override
    public void screenShotTaken(String file) {
        // Feedback holds one screenshot at a time: earlier attachments are cleared before the new
        // one is added.
        AbstractAttachmentModel feedback = DaggerInjector.get().getFeedback();
        ImageAttachmentModel image = new ImageAttachmentModel();
        image.setScreenshotPath(file);
        feedback.clearAttachments();
        feedback.addAttachment(image);
        FeedbackActivity.start(DaggerInjector.get().getContext());
    }
}
