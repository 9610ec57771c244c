/*
 * Builds security-question rows and collects the answers. setQuestions stores the list and adds,
 * for each question slot, a question row (CustomTextView) followed by an answer row
 * (CustomEditView). In multi-question mode, tapping a question row opens a single-choice dialog
 * listing only the questions other rows have not taken, and the pick is recorded in visibleQ. In
 * single mode the first question is shown fixed. getAnswers walks the children in order, giving
 * each answer the question id from the row before it.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telnono.motoristphoenix.model.Question;
import com.telnono.motoristphoenix.service.loyalty.listsecurityquestions.QuestionListWrapper;
import com.telnono.motoristphoenix.service.loyalty.personalizeuser.LoyaltyPersonalizeUserAnswerParam;
import com.cynovia.common.T;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom layout for questions
 */
public class CustomQuestionsLayout extends LinearLayout implements View.OnClickListener {

	protected Context context;

	private QuestionListWrapper questions;
	private CustomTextView currentView;
	private ArrayAdapter<Question> adapter;
	private AlertDialog alertDialog;
	private boolean moreThanOneQuestion;
	private String placeholderQuestion;
	/**
	 * Keys are the question rows only, each mapped to its chosen Question or to null until one is
	 * picked. getAnswers uses membership in this map to tell question rows from answer rows.
	 */
	private Map<CustomFormRowView, Question> visibleQ = new HashMap<>();

	public CustomQuestionsLayout(Context context, boolean moreThanOneQuestion) {
		super(context);
		this.context = context;
		setOrientation(VERTICAL);
		this.moreThanOneQuestion = moreThanOneQuestion;
	}

	/**
	 * Display the questions and answers views
	 */
	private void initScreenToDisplay() {
		if (questions != null && questions.getQuestions() != null && questions.getQuestions().size() > 0) {
			// nrOfQuestions, when present, overrides the list size. Example: 5 questions with
			// nrOfQuestions 2 gives two row pairs, each choosing among the 5.
			int nrOfQuestions = (questions.getNrOfQuestions() != null) ? questions.getNrOfQuestions() : questions.getQuestions().size();
			if (moreThanOneQuestion) {
				for (int i = 0; i < nrOfQuestions; i++) {
					CustomTextView customText = new CustomTextView(context);
					TextViewColors.setTextColorRes(customText.getTextView(), R.color.light_grey);
					customText.getTextView().setHintTextColor(ContextCompat.getColor(context, R.color.light_grey));
					customText.getTextView().setHint(placeholderQuestion == null ? T.solRegisterCard.placeholderQuestion : placeholderQuestion);
					customText.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.standard17sp));
					customText.setOnClickListener(this);
					// Registered with no choice yet, so the dialog filter and getAnswers both know
					// the row.
					visibleQ.put(customText, null);

					CustomEditView edit = new CustomEditView(context);
					edit.setHint(T.solForgotPassword.placeholderSecurityAnswer);

					addView(customText);
					addView(edit);
				}

				// The dialog is created once here, and onClick swaps in a filtered adapter before
				// every show.
				adapter = new ArrayAdapter<>(context, R.layout.layout_registration_selection_item, questions.getQuestions());
				alertDialog = new AlertDialog.Builder(context)
						.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// currentView is set in onClick before the dialog opens. Because
								// onClick replaces both this field and the dialog list's adapter,
								// which indexes the filtered list the user saw.
								currentView.getTextView().setText(adapter.getItem(which).toString());
								visibleQ.put(currentView, adapter.getItem(which));
								alertDialog.dismiss();
							}
						}).create();
			} else {
				CustomTextView customText = new CustomTextView(context);
				customText.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.standard17sp));
				// Single mode shows only the first question, as fixed text with no click listener,
				// and maps it straight away. Only one row pair is added whatever nrOfQuestions
				// says.
				customText.getTextView().setText(questions.getQuestions().get(0).getQuestion());
				visibleQ.put(customText, questions.getQuestions().get(0));

				CustomEditView edit = new CustomEditView(context);
				edit.setHint(T.solForgotPassword.placeholderSecurityAnswer);

				addView(customText);
				addView(edit);
			}
		}
	}

	/**
	 * Return all questions answers, or null if any field is empty
	 */
	public List<LoyaltyPersonalizeUserAnswerParam> getAnswers() {
		// Collects the question id from a question row, then takes the text from the answer row
		// that follows it.
		LoyaltyPersonalizeUserAnswerParam answer = new LoyaltyPersonalizeUserAnswerParam();
		List<LoyaltyPersonalizeUserAnswerParam> answers = new ArrayList<>();

		Map<CustomFormRowView, Question> questions = getVisibleQuestions();

		boolean hasErrors = false;
		boolean customViewQuestion;
		for (int i = 0; i < this.getChildCount(); i++) {
			// The cast requires every child to be a CustomFormRowView, which holds for every row
			// this class adds.
			CustomFormRowView child = (CustomFormRowView) this.getChildAt(i);
			// Question and answer rows are both checked. An unpicked question row has no text,
			// only a hint, so it is flagged too.
			if ("".equals(child.getValue())) {
				hasErrors = true;
				child.notifyNotValidField();
			} else {
				child.notifyValidField();
			}
			customViewQuestion = true;
			// A question row only sets the id, and only if a question was chosen. An answer row
			// completes the current object and starts a new one. Example: children Q(id 7),
			// A("blue") yield one answer with id 7 and text "blue".
			if (questions.containsKey(child)) {
				customViewQuestion = false;
				if (questions.get(child) != null) {
					answer.setIdQuestion(questions.get(child).getId());
				}
			}
			if (customViewQuestion) {
				answer.setAnswer(child.getValue());
				answers.add(answer);
				answer = new LoyaltyPersonalizeUserAnswerParam();
			}
		}
		// Every row has been marked before this returns null, so all empty fields show their error
		// together.
		if (hasErrors) {
			return null;
		}
		return answers;
	}

	/**
	 * Set the available questions and populate the list
	 */
	public void setQuestions(QuestionListWrapper questions) {
		// Each call adds another set of rows; rows and visibleQ entries from earlier calls stay.
		this.questions = questions;
		initScreenToDisplay();
	}

	@Override
	public void onClick(View v) {
		// Only multi-mode question rows get this listener, so the cast holds and alertDialog
		// exists.
		currentView = (CustomTextView) v;
		// Clears any error mark as soon as the user starts choosing.
		currentView.notifyValidField();
		List<Question> questionsList = new ArrayList<>(questions.getQuestions());
		for (Map.Entry<CustomFormRowView, Question> entry : visibleQ.entrySet()) {
			// Drops questions chosen by other rows. The tapped row's own choice stays in the list,
			// so it can be picked again.
			if (entry.getKey() != currentView)
				questionsList.remove(entry.getValue());
		}
		adapter = new ArrayAdapter<>(context, R.layout.layout_registration_selection_item, questionsList);
		alertDialog.getListView().setAdapter(adapter);
		alertDialog.show();
	}

	public Map<CustomFormRowView, Question> getVisibleQuestions() {
		return this.visibleQ;
	}

	public void setPlaceholderQuestion(String placeholderQuestion) {
		this.placeholderQuestion = placeholderQuestion;
	}
}
