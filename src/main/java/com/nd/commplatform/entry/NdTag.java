/*
 * A tag's four fields have getters, but only text has a setter here. A tag built through this
 * class is therefore plain text: isAction false, type 0, params null.
 */
package com.nd.commplatform.entry;
import java.util.List;
/**
 * A tag of a system message: an action (type, params) or plain text.
 */
public class NdTag {
	private boolean action;
	private int type;
	private List<String> params;
	private String text;

	public boolean isAction() {
		return action;
	}

	public int getType() {
		return type;
	}

	public List<String> getParams() {
		return params;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
