/*
 * Builds a four-line edit box as the content and sets up the title bar and right button in
 * onContentLoad. The right button stores a static callback on WeiboShare and then starts
 * WeiboShareActivity with the typed text. The outcome arrives later through that callback, not
 * through this view. The static callback outlives the click, and the next click replaces it.
 */
package com.nd.commplatform.thirdplatform;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.share.WeiboShare;
import com.nd.commplatform.share.WeiboShareActivity;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * Screen 603: a text box whose text the right button shares to Sina Weibo through WeiboShareActivity.
 * Success goes back; a cancel (-12) leaves the text for another try.
 */
public class ShareToSinaView extends NdFrameInnerContent {

	protected EditText contentEdit;

	public ShareToSinaView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		// Built in code instead of inflated from a layout.
		contentEdit = new EditText(getContext());
		contentEdit.setMinLines(4);
		return contentEdit;
	}

	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_share_sina);
		showRightButton = true;
		rightButtonText = getContext().getString(R.string.nd_share_to);
		rightButtonListener = new ShareClickListener();
		// flagP is switched off here and is not read in this class.
		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View contentView) {
	}

	@Override
	protected void onVisibilityChanged(boolean visible, int how) {
	}

	private class ShareClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Set before the activity starts, so the callback is in place when the share finishes.
			WeiboShare.callback = new NdCallbackListener<String>() {
				@Override
				public void callback(int code, String message) {
					if (code == 0) {
						HttpToast.showToastRes(getContext(), R.string.nd_share_success);
						// On code 0, a success toast is shown, then showPreview is called with a
						// null message to leave the screen.
						UtilControlView.showPreview((ContentMessage) null);
					} else if (code != -12) {
						HttpToast.showToastRes(getContext(), R.string.nd_share_failure);
					}
				}
			};
			Intent intent = new Intent(getContext(), WeiboShareActivity.class);
			intent.putExtra("action", "text");
			// The typed text goes in the title extra, paired with action text.
			intent.putExtra("title", contentEdit.getText().toString());
			getContext().startActivity(intent);
		}
	}
}
