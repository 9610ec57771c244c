/*
 * Dialog where a user types free-text feedback and sends it. show() finds the title and text views
 * and wires the two buttons. The positive button writes the text into the shared FeedbackModel,
 * puts a clone of it into the session, then clears the shared model. saveState and restoreState
 * carry the text field's state, its hint and the title on top of the base dialog's bundle.
 */
package com.applause.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.FeedbackModel;

public class ProductionFeedbackDialog extends ApplauseDialog {

    public static final String FEEDBACK_TEXT = "text";
    public static final String FEEDBACK_HINT = "hint";
    public static final String FEEDBACK_TITLE = "title";

    EditText feedbackEt;
    TextView titleTv;

    public ProductionFeedbackDialog(Context context) {
        super(context, R.layout.applause_production_feedback);
    }

    @Override
    public void restoreState(Bundle savedState) {

        // The fields are restored before super.restoreState, and they need show() to have assigned
        // feedbackEt and titleTv.
        feedbackEt.onRestoreInstanceState(savedState.getParcelable(FEEDBACK_TEXT));
        // A hint that was never saved reads back as null, which leaves the field with no hint.
        feedbackEt.setHint(savedState.getString(FEEDBACK_HINT));
        titleTv.setText(savedState.getString(FEEDBACK_TITLE));

        super.restoreState(savedState);
    }

    @Override
    public Bundle saveState() {

        Bundle savedState = super.saveState();

        savedState.putParcelable(FEEDBACK_TEXT, feedbackEt.onSaveInstanceState());

        // Only a non-empty hint is stored. An empty hint leaves the key missing and restores as
        // null.
        if (!TextUtils.isEmpty(feedbackEt.getHint())) {
            savedState.putString(FEEDBACK_HINT, String.valueOf(feedbackEt.getHint()));
        }

        savedState.putString(FEEDBACK_TITLE, String.valueOf(titleTv.getText()));

        return savedState;

    }

    /**
     * Call only after show(), since the views are looked up there. A null or empty argument keeps
     * the current title or hint.
     */
    public void setTitleAndHint(String title, String hint) {

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        if (!TextUtils.isEmpty(hint)) {
            feedbackEt.setHint(hint);
        }

    }

    @Override
    public void show() {
        super.show();

        titleTv = (TextView) findViewById(R.id.applause_production_feedback_dialog_title);

        feedbackEt = (EditText) findViewById(R.id.applause_production_feedback_dialog_hint);
        // Negative button: closes the dialog and sends nothing.
        findViewById(R.id.applause_production_feedback_dialog_negative_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.applause_production_feedback_dialog_positive_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FeedbackModel feedback = DaggerInjector.get().getFeedback();
                feedback.setFeedback(String.valueOf(feedbackEt.getText()));
                // The session gets a clone, so the clear() on the next line empties only the
                // shared model and not what was stored.
                DaggerInjector.get().getSession().put((FeedbackModel) feedback.clone());
                feedback.clear();
                dismiss();

            }
        });
    }

}
