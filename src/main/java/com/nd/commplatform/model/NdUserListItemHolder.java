/*
 * Binds a value of type T to a user row through NdListItemDataWrapper: name and content text, an
 * optional switch image, and an avatar loaded through NdCommplatformSdk. Every bind first cancels
 * any icon callback still pending, so a reused row does not get an icon requested for its earlier
 * value.
 */
package com.nd.commplatform.model;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.widget.NdUserListItem;

public class NdUserListItemHolder<T extends Object> extends NdListItemHolder {
	
	protected NdListItemDataWrapper<T> data = null;
	protected NdUserListItem view;
	protected NdCallbackListener<NdIcon> iconCallback;
	
	
	public NdUserListItemHolder(NdUserListItem item, NdListItemDataWrapper<T> dataWrapper) {
		super();
		data = dataWrapper;
		view = item;
	}
	
	private void cancelIconLoad() {
		if (iconCallback != null) {
			iconCallback.cancel();
			iconCallback = null;
		}
	}
	
	protected void setDefaultIcon() {
		view.avatarImage.setImageResource(R.drawable.nd_head_bg);
	}
	
	
	public void bind(T value, boolean withSwitchImage) {
		cancelIconLoad();
		
		data.setValue(value);
		
		view.nameText.setText(data.getBodyOrNull());
		view.contentText.setText(data.getTitleOrNull());
		
		setSwitchVisible(withSwitchImage);
		
		loadIcon(data.getPrimaryIdOrNull(), data.getSecondaryIdOrNull());
	}
	
	protected void loadIcon(String iconStepId, String iconId) {
		// The default icon is set first and stays when the primary id is null or no bitmap
		// arrives; a null secondary id is sent as an empty string.
		setDefaultIcon();
		
		if (iconStepId == null) {
			return;
		}
		
		if (iconId == null) {
			iconId = "";
		}
		iconCallback = new NdCallbackListener<NdIcon>() {
			@Override
			public void callback(int retCode, NdIcon obj) {
				if (obj != null) {
					Bitmap bmp = obj.getBitmap();
					
					// A bitmap replaces the default icon; even without one, a returned icon id is
					// written back into the wrapper.
					if (bmp != null) {
						data.setSecondaryIdIfLoaded(obj.getIconId());
						view.avatarImage.setImageBitmap(bmp);
					} else if (obj.getIconId() != null) {
						data.setSecondaryIdIfLoaded(obj.getIconId());
					}
				}
			}
		};
		
		NdCommplatformSdk.getInstance().getUserIcon(
				iconStepId, iconId, ND2UIUtil.getIconSize(view.getContext()),
				view.getContext(), iconCallback);
	}
	
	protected void setSwitchVisible(boolean visible) {
		if (visible) {
			view.actionButton.setImageResource(R.drawable.nd_switch_image);
		} else {
			view.actionButton.setImageDrawable(null);
		}
	}
	
	

}
