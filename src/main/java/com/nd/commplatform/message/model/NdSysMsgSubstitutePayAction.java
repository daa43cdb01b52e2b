/*
 * Message action built by NdSysMsgWrapper for tag type 4. On perform it takes the tag's first
 * parameter and passes it to NDMoreBeanRechargeView.sendOrderSerial.
 */
package com.nd.commplatform.message.model;

import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.more.views.NDMoreBeanRechargeView;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class NdSysMsgSubstitutePayAction extends NdSysMsgAction {

	private String param;

	public NdSysMsgSubstitutePayAction(NdSysMsgWrapper wrapper, NdTag tag) {
		super(wrapper, tag);
	}

	private void loadParam() {
		List<String> params = tag.getParams();
		if (params == null || params.size() < 1) return;
		this.param = params.get(0);
	}

	@Override
	public void perform(NdFrameInnerContent container) {
		// Reloaded on every perform, so the current tag parameters are used; with no parameter
		// nothing is sent.
		loadParam();
		if (param == null) return;
		NDMoreBeanRechargeView.sendOrderSerial(param);
	}
}
