/*
 * Binds the shared text-field screen to the bug's expected result: the base class shows the label
 * and field ids returned here, reads the starting text through getValue and writes each edit back
 * through setValue.
 */
package com.applause.android.ui;

import android.app.Activity;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.BugModel;

import javax.inject.Inject;

/**
 * The problem's expected field.
 */
public class ProblemExpectedResultFragment extends ProblemTextFragment {

    @Inject BugModel bug;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This must run before the base onCreateView calls getValue on bug.
        DaggerInjector.get().inject(this);
    }

    @Override
    int getLabelId() {
        return R.string.applause_problem_expected_result_label;
    }

    @Override
    int getFieldId() {
        return R.id.applause_problem_expected_result;
    }

    @Override
    String getValue() {
        return bug.getExpectedResult();
    }

    @Override
    void setValue(String value) {
        bug.setExpectedResult(value);
    }
}
