/*
 * Page 4002 that reports a successful binding with the user id and phone number, and offers a
 * lottery. showResult passes the phone number in message 10001, and getParam reads and discards it
 * when the page becomes visible. The lottery button disables itself, turns on the loading state,
 * registers its callback with the frame and then calls the SDK's lottery request. The callback
 * re-enables the button, clears loading, and either opens the lottery tip page with the result
 * title or shows an error.
 */
package com.nd.commplatform.phone.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.inner.entry.LotteryResultInfo;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDPhoneBindNumberResultView extends NdFrameInnerContent {

	private Button lotteryButton;
	private TextView resultView;
	private String phoneNo;

	public NDPhoneBindNumberResultView(Context context) {
		super(context);
	}
	
	public static void showResult(String phone){
		ContentMessage msg = new ContentMessage(10001);
		msg.setParam("phoneNo", phone);
		UtilControlView.showInCenterWithBack(4002, false, msg);
	}

	private void startLottery() {
		// Stops repeat taps from sending a second request; the callback re-enables the button
		// whatever the response code.
		lotteryButton.setEnabled(false);
		NdCallbackListener lis = new NdCallbackListener<LotteryResultInfo>() {
			@Override
			public void callback(int responseCode, LotteryResultInfo data) {

				lotteryButton.setEnabled(true);
				
				updateLoadStatus(false);

				switch (responseCode) {
				case 0:
					// On success the prize title becomes the text of lottery page 4007.
					NDPhoneBindLotteryView.showTips(data.getTitle());
					break;
				default:
					// Comparing with the trimmed empty string means a non-null, non-blank message:
					// "  " trims to "" and falls through to HttpToast.
					if (data.getMessage() != null
							&& !data.getMessage().trim().equals("".trim())) {
						Toast.makeText(getContext(), data.getMessage(),
								Toast.LENGTH_LONG).show();
					} else {
						// The generic HTTP error toast is chosen from responseCode when the server
						// gives no usable message.
						HttpToast.showErrorToast(this,
								NDPhoneBindNumberResultView.this.getContext(),
								responseCode);
					}
					break;
				}
			}
		};
		// The callback is registered with the frame before the loading state and the request
		// start.
		addCallback(lis);
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance().lottery(getContext(), lis);
	}

	/**
	 * Without a pending message, phoneNo keeps its previous value, null on first display.
	 */
	private void getParam() {
		ContentMessage msg = UtilControlView.getMessage(10001);
		if(msg != null){
			this.phoneNo = (String) msg.getParam("phoneNo");
			UtilControlView.discardMessage(msg);
		}
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_bind_phone_number_result, null);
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

		lotteryButton = (Button) this.findViewById(R.id.nd_bind_phone_lottery);
		lotteryButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startLottery();
			}
		});

		resultView = (TextView) this.findViewById(R.id.nd_bind_phone_result);
	}

	@Override
	protected void onVisibilityChanged(boolean isLastVisible, int pageMode) {
		clearFocus();
		
		if(isLastVisible){
			getParam();
			// The format receives the SDK user id and the phone number from the message, in that
			// order.
			resultView
					.setText(getContext().getString(
							R.string.nd_bind_phone_result_success_format,
							NdCommplatformSdk.getInstance().getUserId(),
							phoneNo));
		}
	}

}
