/*
 * Turns a finished screenshot into the sole attachment of the feedback model, then opens the
 * feedback screen with the injected context.
 */
package com.applause.android.report;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.logic.ScreenShotCallback;
import com.applause.android.model.AbstractAttachmentModel;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.ui.FeedbackActivity;

public class FeedbackScreenShotCallback implements ScreenShotCallback {
    @Override
    public void screenShotTaken(String file) {
        AbstractAttachmentModel feedback = DaggerInjector.get().getFeedback();
        ImageAttachmentModel image = new ImageAttachmentModel();
        image.setScreenshotPath(file);
        // Clearing first drops any attachment left from an earlier capture, so the feedback holds
        // just this image.
        feedback.clearAttachments();
        feedback.addAttachment(image);
        FeedbackActivity.start(DaggerInjector.get().getContext());
    }
}
