/*
 * Message action built by NdSysMsgWrapper for tag type 1. Its button label is the
 * nd_activity_action_btn_txt_1 format string filled with the inherited label, and perform reads
 * the tag's first parameter on each call.
 */
package com.nd.commplatform.message.model;

import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class NdSysMsgUserAction extends NdSysMsgAction {
	private String param;

	public NdSysMsgUserAction(NdSysMsgWrapper wrapper, NdTag tag) {
		super(wrapper, tag);
	}

	@Override
	public String getButtonText() {
		String params = super.getButtonText();
		return wrapper.getContext().getString(R.string.nd_activity_action_btn_txt_1, params);
	}

	private void loadParam() {
		List<String> params = tag.getParams();
		// Only the first parameter counts; a null or empty list leaves param null and perform
		// returns.
		if (params == null || params.size() < 1) return;
		this.param = params.get(0);
	}

	@Override
	public void perform(NdFrameInnerContent container) {
		loadParam();
		if (param == null) return;
	}
}
