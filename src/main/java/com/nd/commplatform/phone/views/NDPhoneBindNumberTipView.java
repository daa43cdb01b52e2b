/*
 * Page 4000 opened for a verified binding: it displays BindPhoneFlow's bound phone and offers to
 * join or leave. show removes view 1004, puts the phone number into message 10000, then starts the
 * control center or shows the page. Join opens NDPhoneBindNumberView with the number read from
 * that message; leave and the title button go back through showPreview.
 */
package com.nd.commplatform.phone.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.phone.model.BindPhoneFlow;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDPhoneBindNumberTipView extends NdFrameInnerContent {

	private TextView activityInfoView;
	private String phoneNumber;

	public NDPhoneBindNumberTipView(Context context) {
		super(context);
	}

	public static void show(Context context, String phoneNumber) {
		// View 1004 is removed first, as the unactivated tip page also does.
		UtilControlView.removeView(1004);
		ContentMessage msg = new ContentMessage(10000);
		msg.setParam("phoneNumber", phoneNumber);
		UtilControlView.startControlCenterOrShow(context, -1, 4000, false, msg);
	}

	/**
	 * Message 10000 is removed even when none was found, so a stale message cannot reach a later
	 * display.
	 */
	private void getParam() {
		ContentMessage msg = UtilControlView.getMessage(10000);
		if (msg != null) {
			this.phoneNumber = (String) msg.getParam("phoneNumber");
		}
		UtilControlView.removeMessage(10000);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_bind_phone_number_tip, null);
	}

	/**
	 * Only delegates to the frame's own implementation.
	 */
	@Override
	public NdFrameInnerContent setCallbackId(int id) {
		return super.setCallbackId(id);
	}

	@Override
	protected void onContentLoad() {
		this.showTitleBar = false;
		this.showBackButton = false;
		this.title = null;
		this.showRightButton = false;
		this.flagP = false;
		this.scrollable = false;
	}

	@Override
	protected void onContentViewCreated(View view) {
		this.findViewById(R.id.nd_title_bar_button_left).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						UtilControlView.showPreview((ContentMessage) null);
					}
				});

		this.findViewById(R.id.nd_join).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// phoneNumber is whatever the last display read from message 10000;
						// BindPhoneFlow passes null.
						NDPhoneBindNumberView.showFromLogin(v.getContext(),phoneNumber);
					}
				});

		this.findViewById(R.id.nd_leave).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						UtilControlView.showPreview((ContentMessage) null);
					}
				});

		activityInfoView = (TextView) this.findViewById(R.id.nd_activityinfo);
	}

	@Override
	protected void onVisibilityChanged(boolean isLastVisible, int pageMode) {
		if(isLastVisible){
			// The displayed text comes from BindPhoneFlow's static field, not from the message,
			// and is set before getParam runs.
			activityInfoView.setText(BindPhoneFlow.getBoundPhone());
			getParam();
		}
	}
}
