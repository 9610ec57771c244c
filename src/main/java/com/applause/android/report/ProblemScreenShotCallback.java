/*
 * Wraps a captured screenshot path in a new image attachment on the injected bug model, then
 * starts the problem report screen with the injected context.
 */
package com.applause.android.report;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.logic.ScreenShotCallback;
import com.applause.android.model.AbstractAttachmentModel;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.ui.ProblemActivity;

public class ProblemScreenShotCallback implements ScreenShotCallback {
    @Override
    public void screenShotTaken(String file) {
        // Unlike the feedback path, existing bug attachments are kept and the screenshot is
        // appended.
        AbstractAttachmentModel bug = DaggerInjector.get().getBug();
        ImageAttachmentModel attachment = new ImageAttachmentModel();
        attachment.setScreenshotPath(file);
        // Added before the activity is started, so the bug model already holds the screenshot when
        // that screen is launched.
        bug.addAttachment(attachment);
        ProblemActivity.start(DaggerInjector.get().getContext());
    }
}
