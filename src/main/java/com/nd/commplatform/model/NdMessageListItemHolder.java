/*
 * Fills an NdMessageListItem row from a data wrapper. bind sets the value, copies body, subtitle
 * and title into the name, time and content texts, shades the row by position and starts an SDK
 * user-icon load; bindLoadingState clears the value and shows a loading label. Both start by
 * cancelling the previous icon callback, since the row view is reused for other items.
 */
package com.nd.commplatform.model;

import android.graphics.Bitmap;
import android.view.View;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.widget.NdMessageListItem;

public class NdMessageListItemHolder <T> extends NdListItemHolder {
	protected NdCallbackListener<NdIcon> iconCallback;
	protected NdMessageListDataWrapper<T> dataWrapper;
	protected NdMessageListItem itemView;

	public NdMessageListItemHolder(NdMessageListItem view,
			NdMessageListDataWrapper<T> dataWrapper) {
		itemView = view;
		this.dataWrapper = dataWrapper;
	}

	private void applyBackground() {
		int pos = getPosition();
		// Even positions get the first background and odd ones the second, so rows alternate; the
		// position must be set before binding.
		if (0 == pos % 2)
			itemView.setBackgroundResource(R.drawable.nd_message_item_1_bg);
		else
			itemView.setBackgroundResource(R.drawable.nd_message_item_2_bg);
	}

	private void cancelIconCallback() {
		if (iconCallback != null) {
			iconCallback.cancel();
			iconCallback = null;
		}
	}

	protected void setDefaultIcon() {
		itemView.userImage.setImageResource(R.drawable.nd_head_bg);
	}

	public void bind(T data) {
		cancelIconCallback();
		dataWrapper.setValue(data);
		// Body fills the name line and title the content line, by the wrapper's mapping rather
		// than the view names.
		itemView.userNameText.setText(dataWrapper.getBodyOrNull());
		itemView.timeText.setText(dataWrapper.getSubtitleOrNull());
		itemView.contentText.setText(dataWrapper.getTitleOrNull());
		itemView.newMessageFlag.setVisibility(View.GONE);
		applyBackground();
		loadIcon(dataWrapper.getPrimaryIdOrNull(), dataWrapper.getSecondaryIdOrNull());
	}

	/**
	 * Starts from the default head image and requests an icon only when the primary id is present;
	 * a null secondary id is sent as an empty string.
	 */
	protected void loadIcon(String nick, String faceUrl) {
		setDefaultIcon();
		if (nick != null) {
			if (faceUrl == null) {
				faceUrl = "";// web未返回头像
			}
			NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
			iconCallback = new NdCallbackListener<NdIcon>() {
				@Override
				public void callback(int code, NdIcon icon) {
					if (icon != null) {
						Bitmap bitmap = icon.getBitmap();
						if (bitmap != null) {
							// The returned icon id is written back through the wrapper as the
							// secondary id, skipped when bindLoadingState has cleared the value.
							dataWrapper.setSecondaryIdIfLoaded(icon.getIconId());
							itemView.userImage.setImageBitmap(bitmap);
						}
					}
				}
			};
			sdk.getUserIcon(nick, faceUrl, ND2UIUtil.getIconSize(itemView.getContext()), itemView.getContext(), iconCallback);
		}
	}

	/**
	 * Clearing the value makes every OrNull accessor return null until the next bind.
	 */
	public void bindLoadingState() {
		cancelIconCallback();
		dataWrapper.setValue(null);
		itemView.userNameText.setText(R.string.nd_list_item_loading);
		itemView.timeText.setText("");
		itemView.contentText.setText("");
		itemView.newMessageFlag.setVisibility(View.GONE);
		applyBackground();
		setDefaultIcon();
	}
}
