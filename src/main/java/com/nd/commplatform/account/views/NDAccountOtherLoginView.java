/*
 * Shows a list of third-party login platforms handed over through the control center. When the
 * view becomes visible it takes the platform list from message 4001, adds one inflated row per
 * platform to the group container, and then removes the message so the list is used only once.
 * Each row is tagged with its platform and shares a single click listener. Each row also gets an
 * icon callback, registered with the frame, that puts a delivered bitmap into that row's image.
 */
package com.nd.commplatform.account.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class NDAccountOtherLoginView extends NdFrameInnerContent {
	
	/**
	 * Holds the last list read from message 4001 and is passed on to showPlatforms.
	 */
	private List<NdThirdPartyPlatform> platforms;

	public NDAccountOtherLoginView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_other_login, null);
	}

	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_account_other_login_title);
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;
		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View content) {

	}

	@Override
	protected void onVisibilityChanged(boolean isVisible, int category) {
		// Rows are added only when a fresh 4001 message exists, so showing the view again without
		// a new message leaves the existing rows as they are instead of adding them a second time.
		if (isVisible) {
			ContentMessage message = UtilControlView.getMessage(4001);
			if (message != null) {
				platforms = (List<NdThirdPartyPlatform>)message.getParam("list");
				showPlatforms(platforms);
				UtilControlView.removeMessage(4001);
			}
		}
	}
	
	private class PlatformClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			ContentMessage message = new ContentMessage(4002);
			message.setParam("platform", v.getTag());
			NdThirdPartyPlatform platform = (NdThirdPartyPlatform)v.getTag();
		}
		
	}
	
	private class IconLoadCallback extends NdCallbackListener<NdIcon> {

		private ImageView iconView;
		private NdThirdPartyPlatform platform;
		
		public IconLoadCallback(ImageView iconView, NdThirdPartyPlatform platform) {
			this.iconView = iconView;
			this.platform = platform;
		}
		
		@Override
		public void callback(int code, NdIcon data) {
			// The image changes only on code 0 with a non-null bitmap, so on any failure the row
			// keeps the image from its layout.
			if (code == 0 && data != null && data.getBitmap() != null) {
				iconView.setImageBitmap(data.getBitmap());
			}
		}
		
	}	
	
	private void showPlatforms(List<NdThirdPartyPlatform> platforms) {
		// A null list adds no rows, and an empty list adds none either because the loop body never
		// runs.
		if (platforms == null) {
			return;
		}
		PlatformClickListener listener = new PlatformClickListener();
		ViewGroup group = (ViewGroup)findViewById(R.id.nd_account_other_login_group);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0, count = platforms.size(); i < count; i++) {
			NdThirdPartyPlatform platform = platforms.get(i);
			View item = inflater.inflate(R.layout.nd_thirdplatform_item, null);
			View view = item.findViewById(R.id.nd_invite_sinafriend_layout);
			View sep = item.findViewById(R.id.nd_sina_sperator_line_id);
			ImageView logo = (ImageView)item.findViewById(R.id.nd_sina_image_id);
			TextView name = (TextView)item.findViewById(R.id.nd_name_id);
			name.setText(getContext().getString(R.string.nd_account_other_login_other_format, platform.getPlatformName()));
			loadPlatformIcon(logo, platform);
			// The separator is hidden only on the first row, so lines appear only between rows:
			// with three platforms the rows get GONE, VISIBLE and VISIBLE.
			sep.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
			view.setTag(platform);
			view.setOnClickListener(listener);
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the full width and
			// takes its own height.
			group.addView(item, new LinearLayout.LayoutParams(-1, -2));
		}
	}
	
	private void loadPlatformIcon(ImageView logo, NdThirdPartyPlatform platform) {
		IconLoadCallback callback = new IconLoadCallback(logo, platform);
		// The callback is tied to one ImageView and one platform and is handed to the frame
		// through addCallback.
		addCallback(callback);
	}
}
