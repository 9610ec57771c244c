package com.applause.android.dialog.report;

import android.content.Context;

import com.applause.android.inject.DaggerInjector;

import javax.inject.Inject;

/**
 * Opens the report dialog (from a shake or the report notification); a new dialog is built each
 * time.
 */
public class ReportDialogWrapper {

    @Inject Context context;

    public ReportDialogWrapper() {
        DaggerInjector.get().inject(this);
    }

    public void show() {
        DaggerInjector.get().getReportDialog().show();
    }
}
