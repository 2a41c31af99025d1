/*
 * One question of an interactive item: its id, a message, a query, a style and its inputs.
 * findInput resolves an Answer's inputId to one of these inputs, after Item.findQuestion has
 * already chosen the question.
 */
package com.cyvivex.fanskit.models.interactive;

import com.cyvivex.fanskit.models.Style;

public class Question {

	private int id;
	private Input[] inputs;
	private String message;
	private String query;
	private Style style;

	/* Helper methods */

	public Input findInput(Answer answer) {
		// Returns the first input whose id equals answer.getInputId(), or null when none matches
		// or inputs is null. Elements and the answer must be non-null.
		if (this.inputs != null)
			for (Input input : this.inputs)
				if (answer.getInputId() == input.getId()) {
					return input;
				}
		return null;
	}

	/* Getters and setters */

	public int getId() {
		return id;
	}

	public Input[] getInputs() {
		return inputs;
	}

	public String getMessage() {
		return message;
	}

	public String getQuery() {
		return query;
	}

	public Style getStyle() {
		return style;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInputs(Input[] inputs) {
		this.inputs = inputs;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setStyle(Style style) {
		this.style = style;
	}
}
