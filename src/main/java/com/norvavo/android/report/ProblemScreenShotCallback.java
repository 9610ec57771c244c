package com.norvavo.android.report;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.logic.ScreenShotCallback;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.ui.ProblemActivity;

public class ProblemScreenShotCallback implements ScreenShotCallback {
    @Override
    public void screenShotTaken(String file) {
        // Unlike the feedback path, existing bug attachments are kept and the screenshot is
        // appended.
        AbstractAttachmentModel bug = DaggerInjector.get().getBug();
        ImageAttachmentModel attachment = new ImageAttachmentModel();
        attachment.setScreenshotPath(file);
        bug.addAttachment(attachment);
        ProblemActivity.start(DaggerInjector.get().getContext());
    }
}
