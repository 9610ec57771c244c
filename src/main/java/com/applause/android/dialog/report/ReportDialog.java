package com.applause.android.dialog.report;

import android.content.Context;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.dialog.ApplauseDialog;

/**
 * The dialog a shake opens: the report choices (ReportView) above the session settings
 * (SettingsView).
 */
public class ReportDialog extends ApplauseDialog {

    public ReportDialog(Context context) {
        super(context, R.layout.applause_report_dialog);
    }
}
