/*
 * Dialog page 4008 opened for an unverified binding or a failed bind query. showFromBindPhoneFlow
 * removes view 1004, queues the phone number in message 10007 and asks NdCommplatformShell to show
 * the frame dialog. Unlike the other bind pages, it reads the message once, while its content view
 * is built, and nothing when visibility changes. Bind opens NDPhoneBindNumberView; leave and the
 * title button both call onBackPressed.
 */
package com.nd.commplatform.phone.views;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.NdCommplatformShell;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDPhoneBindNumberUnActivityTipView extends NdFrameInnerContent {

	private String phoneNumber;

	public NDPhoneBindNumberUnActivityTipView(Context context) {
		super(context);
	}

	public static void showFromBindPhoneFlow(Context context, String phoneNumber) {
		Log.d("NDPhoneBindNumberUnActivityTipView", "showFromBindPhoneFlow:" + phoneNumber);
		UtilControlView.removeView(1004);
		ContentMessage msg = new ContentMessage(10007);
		msg.setParam("phoneNumber", phoneNumber);
		UtilControlView.putMessage(msg);
		// The cast requires an Activity context; any other Context throws ClassCastException.
		NdCommplatformShell.getInstance().showFrameDialogWithLog(
				(Activity) context, 4008);
	}

	private void getParam() {
		ContentMessage msg = UtilControlView.getMessage(10007);
		if (msg != null) {
			this.phoneNumber = (String) msg.getParam("phoneNumber");
		}
		UtilControlView.removeMessage(10007);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_bind_phone_number_unactivity_tip, null);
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
						onBackPressed();
					}
				});

		this.findViewById(R.id.nd_bind).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// After opening the bind page, the dialog callback fires only when
						// UtilControlView.getIntent2() returns null.
						NDPhoneBindNumberView.showFromLogin(v.getContext(),phoneNumber);
						if(UtilControlView.getIntent2() == null){
							invokeDialogCallback();
						}
					}
				});

		this.findViewById(R.id.nd_leave).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});

		// The message must already be queued when the view is built, since this is the only read.
		getParam();
	}

	/**
	 * Does nothing, so the number read at creation stays for the page's lifetime.
	 */
	@Override
	protected void onVisibilityChanged(boolean isLastVisible, int pageMode) {
	}
}
