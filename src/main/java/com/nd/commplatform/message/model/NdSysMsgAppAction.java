/*
 * Message action built by NdSysMsgWrapper for tag type 2. Its button label wraps the inherited
 * label in a format string, and it reads the tag's first parameter once, when it is constructed.
 */
package com.nd.commplatform.message.model;

import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class NdSysMsgAppAction extends NdSysMsgAction {

	private String param;

	public NdSysMsgAppAction(NdSysMsgWrapper wrapper, NdTag tag) {
		super(wrapper, tag);
		// Read here only, so perform sees the parameter as it was when this action was built.
		loadParam();
	}

	@Override
	public String getButtonText() {
		String params = super.getButtonText();
		return wrapper.getContext().getString(R.string.nd_activity_action_btn_txt_2, params);
	}

	private void loadParam() {
		List<String> params = tag.getParams();
		// A null or empty parameter list leaves param null, and perform then returns at once.
		if (params == null || params.size() < 1) return;
		this.param = params.get(0);
	}

	@Override
	public void perform(NdFrameInnerContent container) {
		if (param == null) return;
	}
}
