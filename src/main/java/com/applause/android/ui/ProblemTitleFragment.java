/*
 * Binds the shared text-field screen to the bug's title; ProblemTextFragment builds the field and
 * keeps it in sync using the label, field id and model accessors below.
 */
package com.applause.android.ui;

import android.app.Activity;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.BugModel;

import javax.inject.Inject;

/**
 * The problem's title field.
 */
public class ProblemTitleFragment extends ProblemTextFragment {

    @Inject BugModel bug;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This must run before the base onCreateView calls getValue on bug.
        DaggerInjector.get().inject(this);
    }

    @Override
    int getLabelId() {
        return R.string.applause_problem_title_label;
    }

    @Override
    int getFieldId() {
        return R.id.applause_problem_title;
    }

    @Override
    String getValue() {
        return bug.getTitle();
    }

    @Override
    void setValue(String value) {
        bug.setTitle(value);
    }
}
