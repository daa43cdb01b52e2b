/*
 * Full-screen page 4007 that shows a tip text and a service phone line. showTips puts the text
 * into a ContentMessage with key 10003 and asks UtilControlView to open the page with it. When the
 * page becomes the visible one, getParam reads and discards that message and the views are filled
 * in. The left title button and the exit button both go back through showPreview.
 */
package com.nd.commplatform.phone.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDPhoneBindLotteryView extends NdFrameInnerContent {

	private String tipText;

	private TextView tipView;

	private TextView serverTelView;

	public NDPhoneBindLotteryView(Context context) {
		super(context);
	}

	public static void showTips(String tips) {
		ContentMessage msg = new ContentMessage(10003);
		msg.setParam("tips", tips);
		UtilControlView.showInCenterWithBack(4007, false, msg);
	}

	/**
	 * Without a pending message, tipText keeps its earlier value, which is null the first time.
	 */
	private void getParam() {
		ContentMessage msg = UtilControlView.getMessage(10003);
		if (msg != null) {
			this.tipText = (String) msg.getParam("tips");
			UtilControlView.discardMessage(msg);
		}
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_bind_phone_lottery, null);
	}

	@Override
	protected void onContentLoad() {
		// Hides all standard frame chrome, because the layout has its own back and exit buttons.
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

		this.findViewById(R.id.nd_lottery_exit).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						UtilControlView.showPreview((ContentMessage) null);
					}
				});

		tipView = (TextView) this.findViewById(R.id.nd_lottery_tip);

		serverTelView = (TextView) this.findViewById(R.id.nd_server_tel);
	}

	@Override
	protected void onVisibilityChanged(boolean isLastVisible, int pageMode) {
		clearFocus();

		// Views are refreshed only when this page is the visible one, so each showTips call is
		// read on the next display.
		if (isLastVisible) {
			getParam();
			tipView.setText(tipText);

			// The service line is formatted with the SDK's current account name.
			serverTelView.setText(getContext().getString(
					R.string.nd_service_phone, NdCommplatformSdk.getInstance()
							.getAccountName()));
		}
	}
}
