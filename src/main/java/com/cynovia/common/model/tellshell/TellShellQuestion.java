/*
 * Models one questionnaire question: an id, display text, the answers it offers and the answer the
 * user picked. The picked answer starts unset and is assigned later through setSelectedAnswer.
 */
package com.cynovia.common.model.tellshell;

import java.util.List;

public class TellShellQuestion {

	private Integer id;
	private String text;
	private List<TellShellAnswer> possibleAnswers;
	private TellShellAnswer selectedAnswer;

	public TellShellQuestion(Integer id, String text, List<TellShellAnswer> possibleAnswers) {
		this.id = id;
		this.text = text;
		this.possibleAnswers = possibleAnswers;
	}

	public Integer getId() {
		return id;
	}

	public List<TellShellAnswer> getPossibleAnswers() {
		return possibleAnswers;
	}

	public TellShellAnswer getSelectedAnswer() {
		return selectedAnswer;
	}

	/**
	 * Treats "no selection" as a score of 0, which lets averaging code sum every question without
	 * null checks.
	 */
	public int getSelectedAnswerScore() {
		return hasSelectedAnswer() ? selectedAnswer.getScore() : 0;
	}

	public String getText() {
		return text;
	}

	public boolean hasSelectedAnswer() {
		return selectedAnswer != null;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setSelectedAnswer(TellShellAnswer selectedAnswer) {
		this.selectedAnswer = selectedAnswer;
	}

	public void setText(String text) {
		this.text = text;
	}

}
