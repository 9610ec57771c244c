package com.cynovia.common.model.tellshell;

/**
 * One possible answer of a survey question: its id, the text shown and the score it adds.
 */
public class TellShellAnswer {

	private Integer id;
	private String text;
	private int score;

	public TellShellAnswer(Integer id, String text, int score) {
		this.id = id;
		this.text = text;
		this.score = score;
	}

	public Integer getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public int getScore() {
		return score;
	}
}
