/*
 * Maps the bug's recorded actions onto step views, plus one extra trailing slot past the last
 * action where a new step is typed. The constructor runs Dagger injection, so bug and
 * layoutInflater are set before any other method is called.
 */
package com.applause.android.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.BugModel;

import javax.inject.Inject;

public class StepsAdapter {

  @Inject
  BugModel bug;
  @Inject
  LayoutInflater layoutInflater;

  public StepsAdapter() {
    DaggerInjector.get().inject(this);
  }

  String getItem(int position) {
    String item = null;
    // Positions at or past the action count, such as the trailing slot, yield null, which isEmpty
    // counts as empty.
    if (position < bug.getActionsCount()) {
      item = bug.getAction(position);
    }
    return item;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    StepView stepView = (StepView) convertView;
    if (stepView == null) {
      stepView = (StepView) layoutInflater.inflate(R.layout.applause_problem_action_performed_step, parent, false);
    }
    stepView.setPosition(position);
    if (position < bug.getActionsCount()) {
      String item = bug.getAction(position);
      if (!stepView.getText().equals(item)) {
        stepView.setText(item);
      }
    }

    return stepView;
  }


  public int getCount() {
    // One more than the action count: with 3 actions, positions 0 to 2 show them and position 3 is
    // the empty last slot.
    return bug.getActionsCount() + 1;
  }

  public boolean isEmpty(int position) {
    return TextUtils.isEmpty(getItem(position));
  }

  public boolean isLast(int position) {
    return position == getCount() - 1;
  }


}
