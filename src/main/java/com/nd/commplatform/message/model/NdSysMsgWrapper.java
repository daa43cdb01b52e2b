/*
 * Wraps one system message for the list and detail screens. Title, summary, code and content come
 * from the message's app info, and the setters and markRead write through to the wrapped message
 * object. The constructor runs rebuildActions, which joins every tag's text into tagText and
 * builds an action for each tag whose type maps to one.
 */
package com.nd.commplatform.message.model;

import android.content.Context;

import com.nd.commplatform.entry.NdSysMsgInfo;
import com.nd.commplatform.entry.NdTag;

import java.util.ArrayList;
import java.util.List;

public class NdSysMsgWrapper {

	private Context context;

	private NdSysMsgInfo info;

	private String tagText;

	private List<NdSysMsgAction> actions;

	public NdSysMsgWrapper(NdSysMsgInfo info, Context context) {
		this.info = info;
		this.context = context;
		rebuildActions(); // 初始化消息
	}

	/**
	 * Only action tags map to an action: type 4 gives a substitute-pay action, 1 a user action and
	 * 2 an app action; every other type, 101 and 102 included, gives null. For 101 the first
	 * parameter is still parsed, so a non-numeric value throws NumberFormatException.
	 */
	private static NdSysMsgAction createAction(NdSysMsgWrapper wrapper,NdTag tag) {
		if (!tag.isAction()) return null;
		switch (tag.getType()) {
		case 101: {
			List<String> params = tag.getParams();
			if (params.size() <= 0) return null;
			if (Integer.parseInt(params.get(0)) != 1) return null;
			return null;
		}
		case 102:
			return null;
		case 4:
			return new NdSysMsgSubstitutePayAction(wrapper, tag);
		case 1:
			return new NdSysMsgUserAction(wrapper, tag);
		case 2:
			return new NdSysMsgAppAction(wrapper, tag);
		default:
			return null;
		}
	}

	public String getTitle() {
		return info.getAppInfo().getTitle();
	}

	public void setTitle(String title){
		info.getAppInfo().setTitle(title);
	}
	public Context getContext() {
		return context;
	}

	public String getContent() {
		return info.getContent();
	}

	public void markRead() {
		info.setRead(true);
	}

	public String getCode() {
		return String.valueOf(info.getAppInfo().getCode());
	}

	public String getSummary() {
		return info.getAppInfo().getSummary();
	}

	public void setSummary(String summary) {
		info.getAppInfo().setSummary(summary);
	}

	public void rebuildActions() {
		// An existing list is cleared and refilled rather than replaced, so callers already
		// holding it see the new contents.
		if (this.actions != null)
			this.actions.clear();
		tagText = null;
		// Rebuilt from the tags on every call, so a second call refills the cleared list.
		if (tagText == null) {
			List<NdTag> ndTags = info.getTags().getList();
			StringBuilder sb = new StringBuilder();
			int size = ndTags.size();
			for (int i = 0; i < size; i++) {
				NdTag tag = ndTags.get(i);
				sb.append(tag.getText());
				NdSysMsgAction action = createAction(this, tag);
				if (action != null) {
					if (this.actions == null) {
						this.actions = new ArrayList<NdSysMsgAction>();
					}
					this.actions.add(action);
				}
			}
			// With no tags, or only empty tag texts, tagText ends as the empty string rather than
			// null.
			if (sb.length() > 0)
				tagText = sb.toString();
			if (tagText == null)
				tagText = "";
		} else {
			return;
		}
	}

	public String getText() {
		return tagText;
	}

	public List<NdSysMsgAction> getActions() {
		return actions;
	}

	public boolean hasActions() {
		// actions stays null until some tag yields an action, so both null and empty mean no
		// actions.
		return actions != null && actions.size() > 0;
	}
}
