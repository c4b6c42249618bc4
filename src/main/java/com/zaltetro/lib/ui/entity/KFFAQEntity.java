/*
 * Question and answer pair fixed at construction, with getters only.
 */
package com.zaltetro.lib.ui.entity;

/** 常见问题的一问一答 */
public class KFFAQEntity {

	private String question;
	private String answer;

	public KFFAQEntity(String question, String answer) {
		this.question = question;
		this.answer = answer;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}
}
