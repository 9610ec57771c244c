/*
 * One numbered step in a list of steps, with a position label, an EditText for the step text and
 * an add-after link. The owner sets the position, which drives the label number and the hint, and
 * sets the UiOperations that the link calls. updateAddButton asks a StepsAdapter whether the link
 * should show. Focus changes on the EditText recolor the label and are forwarded to the listener
 * passed to setOnFocusChangeListener.
 */
package com.applause.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

/**
 * StepView is widget to display textual step.
 * It displays: position in list, text (in TextBox) and link to add new step after this one.
 */
public class StepView extends FrameLayout implements View.OnFocusChangeListener {

  /**
   * Zero-based. Every constructor sets it to -1 until setPosition is called.
   */
  int position;
  
  int labelColor;
  int labelFocusedColor;
  
  EditText editText;
  
  TextView textView;
  
  TextView addAfterButton;
  
  StepsTextWatcher.UiOperations uiOperations;
  
  OnFocusChangeListener listener;
  
  public StepView(Context context) {
    super(context);
    position = -1;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    
    editText = (EditText) findViewById(R.id.applause_problem_action_performed_edittext);
    textView = (TextView) findViewById(R.id.applause_problem_action_performed_position);
    addAfterButton = (TextView) findViewById(R.id.applause_problem_action_performed_add_after);
    addAfterButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onAddAfterButtonClicked();
      }
    });
    
    labelColor = getResources().getColor(R.color.applause_report_problem_label_color);
    labelFocusedColor = getResources().getColor(R.color.applause_report_problem_label_color_focused);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // The label takes the focused color while the text field has focus and the normal color
    // otherwise.
    textView.setTextColor(hasFocus ? labelFocusedColor : labelColor);
    if (listener != null) {
      listener.onFocusChange(v, hasFocus);
    }
  }

  @Override
  public void setOnFocusChangeListener(OnFocusChangeListener l) {
    // This registers on the EditText, not on this frame, so focus events come from the text field
    // and reach l through onFocusChange. The frame's own focus changes are not reported.
    listener = l;
    editText.setOnFocusChangeListener(this);
  }

  public void setPosition(int position) {
    this.position = position;
    
    // Shown one-based: position 0 displays "1", and position 2 displays "3".
    textView.setText(String.valueOf(position + 1));
    
    // The first step gets its own hint; all later steps share a second hint.
    if (position == 0) {
      editText.setHint(R.string.applause_problem_action_performed_label);
    } else {
      editText.setHint(R.string.applause_problem_action_performed_hint_more);
    }
    
  }

  public void updateAddButton(StepsAdapter stepsAdapter) {
    // display this button only if this step is not the last one, the next step is not empty and this step has text
    if (stepsAdapter.isLast(getPosition())) {
      showAddAfterButton(false);
    } else if (stepsAdapter.isEmpty(getPosition() + 1)) {
      showAddAfterButton(false);
    } else if (!TextUtils.isEmpty(getText())) {
      showAddAfterButton(true);
    } else {
      showAddAfterButton(false);
    }    
  }

  public StepView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.position = -1;
  }

  public StepView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.position = -1;
  }
  
  private void onAddAfterButtonClicked() {
    // setUiOperatios must have been called before a click. The call passes this step's position,
    // so the new step goes after it.
    uiOperations.addStepAfter(getPosition());
  }
  
  public void addTextChangedListener(TextWatcher textWatcher) {
    editText.addTextChangedListener(textWatcher);
  }

  public int getPosition() {
    return position;
  }

  public String getText() {
    return editText.getText().toString();
  }
  
  public void removeTextChangedListener(TextWatcher textWatcher) {
    editText.removeTextChangedListener(textWatcher);
  }

  public void setText(String text) {
    editText.setText(text);
  }

  public void setUiOperatios(StepsTextWatcher.UiOperations uiOperations) {
    this.uiOperations = uiOperations;
  }

  public void showAddAfterButton(boolean show) {
    addAfterButton.setVisibility(show ? View.VISIBLE : View.GONE);
  }
}
