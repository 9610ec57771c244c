/*
 * Edits the bug's list of steps as a column of step rows that is kept in line with the injected
 * BugModel. Each change (addStepAfter, removeViewAt) is made on the bug first, and then
 * refreshViews rebuilds the column from stepsAdapter, reusing the rows already there. Rows call
 * back into this fragment through StepsTextWatcher.UiOperations, and each new row is wired to it
 * once, when it is created.
 */
package com.applause.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.BugModel;

import javax.inject.Inject;

/**
 * The steps that led to the problem, one row a step, with a blank row at the end for the next one.
 */
public class ProblemActionPerformedFragment extends Fragment implements StepsTextWatcher.UiOperations {

    /**
     * Injected in onAttach, which the fragment lifecycle runs before onCreateView, so it is ready
     * before any row exists.
     */
    @Inject BugModel bug;

    LinearLayout stepsContainer;
    StepsAdapter stepsAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DaggerInjector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_problem_action_performed, container, false);
        stepsContainer = (LinearLayout) view.findViewById(R.id.applause_problem_steps);
        stepsAdapter = new StepsAdapter();
        refreshViews(-1);
        return view;
    }

    @Override
    public void addStepAfter(int position) {
        // The new empty step goes right after the given one: for position 2 it is inserted at
        // index 3, and refreshViews(3) then focuses its row.
        bug.addAction(position + 1, "");
        refreshViews(position + 1);
    }

    /**
     * Rebinds every row, adding rows for new steps; position, when not -1, gets the focus.
     */
    @Override
    public void refreshViews(int position) {
        int count = stepsAdapter.getCount();
        // Surplus rows are dropped from the end, so the child count never exceeds the adapter's
        // count and the remaining rows keep their indexes.
        while (stepsContainer.getChildCount() > count) {
            stepsContainer.removeViewAt(stepsContainer.getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            View existing = i < stepsContainer.getChildCount() ? stepsContainer.getChildAt(i) : null;
            StepView stepView = (StepView) stepsAdapter.getView(i, existing, stepsContainer);
            // Only a row the adapter built fresh, with no view to reuse, is wired and added, so
            // the listeners are attached once per row rather than on every refresh.
            if (existing == null) {
                stepView.setUiOperatios(this);
                StepsTextWatcher.attach(stepView, stepsAdapter, this);
                stepsContainer.addView(stepView);
            }
            stepView.updateAddButton(stepsAdapter);
        }
        if (position >= 0 && position < stepsContainer.getChildCount()) {
            stepsContainer.getChildAt(position).requestFocus();
        }
    }

    @Override
    public void removeViewAt(int position) {
        // A position at or past the model's action count, such as a blank trailing row, has no
        // step to remove, so only the rows are rebuilt.
        if (position < bug.getActionsCount()) {
            bug.removeAction(position);
        }
        refreshViews(-1);
    }

    @Override
    public void propagateFocus(boolean hasFocus) {
    }
}
