package com.applause.android.report;

import android.content.Context;

import com.applause.android.inject.DaggerInjector;

import javax.inject.Inject;

public class ReportImpl implements ReportInterface {
    @Inject
    Context context;

    public ReportImpl() {
        DaggerInjector.get().inject(this);
    }

    @Override
    public void reportBug() {
        // Without logging permission, no screenshot is taken and nothing is reported.
        if (!DaggerInjector.get().getBootstrapPermission().canLog()) {
            return;
        }
        // A new report (none in progress since the last one was sent) gets its issue id, which
        // ties the report to its attachments.
        if (DaggerInjector.get().getBug().isCleared()) {
            DaggerInjector.get().getBug().init();
        }
        ScreenshotHelper helper = new ScreenshotHelper(context);
        helper.takeScreenshot(new ProblemScreenShotCallback());

    }

    @Override
    public void reportFeedback() {
        if (!DaggerInjector.get().getBootstrapPermission().canLog()) {
            return;
        }
        // Feedback state is reset before capture so the callback starts from an empty model.
        DaggerInjector.get().getFeedback().clear();

        ScreenshotHelper helper = new ScreenshotHelper(context);
        helper.takeScreenshot(new FeedbackScreenShotCallback());

    }
}
