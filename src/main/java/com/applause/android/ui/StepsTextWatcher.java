/*
 * Keeps the bug's action list in step with one step view as the user types and moves focus. attach
 * builds a watcher that injects the bug model and registers itself on the view for text and focus
 * events. Edits are written into the bug at the view's current position, and row changes are
 * reported through UiOperations so the container can add, drop or redraw rows.
 */
package com.applause.android.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.BugModel;

import javax.inject.Inject;

public class StepsTextWatcher implements TextWatcher, OnFocusChangeListener {

  StepView stepView;
  StepsAdapter stepsAdapter;

  public interface UiOperations {

    void addStepAfter(int position);

    void refreshViews(int position);

    void removeViewAt(int position);

    void propagateFocus(boolean hasFocus);
  }

  UiOperations stepsContainer;
  @Inject
  BugModel bug;

  private StepsTextWatcher(StepView stepView, StepsAdapter stepsAdapter, UiOperations stepsContainer) {
    this.stepView = stepView;
    this.stepsAdapter = stepsAdapter;
    this.stepsContainer = stepsContainer;
    DaggerInjector.get().inject(this);
    stepView.addTextChangedListener(this);
    stepView.setOnFocusChangeListener(this);
  }

  public void afterTextChanged(Editable editable) {
    // Typing into the trailing empty slot appends a new action, so the slot becomes a real step.
    // The count then grows, and the setAction below writes the same text again at that new index.
    if (stepsAdapter.isLast(getPosition()) && !TextUtils.isEmpty(editable)) {
      bug.addAction(editable.toString());
      stepsContainer.refreshViews(-1);
    }
    if (getPosition() < bug.getActionsCount()) {
      bug.setAction(getPosition(), editable.toString());
    }

    if(TextUtils.isEmpty(editable) || editable.length() == 1){
      stepsContainer.refreshViews(-1);
    }

    stepView.updateAddButton(stepsAdapter);
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

  int getPosition() {
    return stepView.getPosition();
  }

  public void onFocusChange(View view, boolean hasFocus) {

    // A step that loses focus while empty is removed from both the bug and the container, unless
    // it is the trailing slot.
    if (!hasFocus && !stepsAdapter.isLast(getPosition()) && TextUtils.isEmpty(bug.getAction(getPosition()))) {
      bug.removeAction(getPosition());
      stepsContainer.removeViewAt(getPosition());
      stepsContainer.refreshViews(-1);
    }
    stepsContainer.propagateFocus(hasFocus);
  }

  public void onTextChanged(CharSequence text, int start, int before, int count) {}


  public static StepsTextWatcher attach(StepView stepView, StepsAdapter stepsAdapter, UiOperations stepsContainer) {
    return new StepsTextWatcher(stepView, stepsAdapter, stepsContainer);
  }
}
