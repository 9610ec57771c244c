package com.applause.android.report;

/**
 * The two kinds of report a tester can start: a problem or feedback.
 */
public interface ReportInterface {

    void reportBug();

    void reportFeedback();
}
