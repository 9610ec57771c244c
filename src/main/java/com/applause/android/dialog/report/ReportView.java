package com.applause.android.dialog.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.report.ReportInterface;

import javax.inject.Inject;

/**
 * The report choices of the report dialog: report a problem or give feedback. Either closes the
 * dialog, takes a screenshot and opens its screen.
 */
public class ReportView extends RelativeLayout implements View.OnClickListener {

    @Inject ReportInterface reportInterface;
    @Inject ApiResponseCache apiResponseCache;
    @Inject Configuration configuration;

    public ReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DaggerInjector.get().inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.applause_report_problem_btn).setOnClickListener(this);
        View feedback = findViewById(R.id.applause_report_feedback_btn);
        feedback.setOnClickListener(this);
        // Reporting needs the logging permission of the build (ReportImpl checks it again).
        boolean canReport = apiResponseCache.getBootstrap().permission.canLog();
        setEnabled(canReport);
        findViewById(R.id.applause_report_problem_btn).setEnabled(canReport);
        feedback.setEnabled(canReport);
    }

    @Override
    public void onClick(View v) {
        DaggerInjector.get().getNavigationCenter().dismissDialog(null);
        if (v.getId() == R.id.applause_report_problem_btn) {
            reportInterface.reportBug();
        } else {
            reportInterface.reportFeedback();
        }
    }
}
