/*
 * Holds a user's answers to a rating questionnaire, a free-text comment and a yes/no
 * recommendation flag. From these it derives an average score and a plain-text summary built from
 * the localized labels in T.
 */
package com.cynovia.common.model.tellshell;

import com.cynovia.common.T;

import java.util.List;

public class TellShellAppFeedback {

	private List<TellShellQuestion> questions;
	private String comment;
	private boolean recommendApp = true; // Default true = YES

	/**
	 * Sums each question's selected-answer score and divides by the number of questions, so
	 * unanswered questions add 0 but still count in the divisor. For example, scores 4 and 2 plus
	 * one unanswered question give 6 / 3 = 2.0. A null or empty list returns 0.
	 */
	public float getAverageScore() {
		float total = 0;
		if (questions != null && questions.size() > 0) {
			for (TellShellQuestion tellShellQuestion : questions) {
				total += tellShellQuestion.getSelectedAnswerScore();
			}
			total = new Float(total / questions.size());
		}
		return total;
	}

	@Override
	public String toString() {
		// The recommendation line comes first, followed by one "question - answer" entry per
		// question, with the comment text appended last.
		String feedback = T.tellShellApplicationFeedback.textRecommendToOthers + " - "
				+ (recommendApp ? T.tellShellApplicationFeedback.checkYes : T.tellShellApplicationFeedback.checkNo) + "\n\n";
		for (TellShellQuestion tellShellQuestion : questions) {
			feedback += tellShellQuestion.getText() + " - ";
			TellShellAnswer selectedAnswer = tellShellQuestion.getSelectedAnswer();
			// Only answered questions end with a blank line, so an unanswered question's text runs
			// straight into the next entry.
			if (selectedAnswer != null) {
				feedback += selectedAnswer.getText() + "\n\n";
			}
		}
		feedback += comment;
		return feedback;
	}

	public String getComment() {
		return comment;
	}

	public List<TellShellQuestion> getQuestions() {
		return questions;
	}

	public boolean isRecommendApp() {
		return recommendApp;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setQuestions(List<TellShellQuestion> questions) {
		this.questions = questions;
	}

	public void setRecommendApp(boolean recommendApp) {
		this.recommendApp = recommendApp;
	}

}
