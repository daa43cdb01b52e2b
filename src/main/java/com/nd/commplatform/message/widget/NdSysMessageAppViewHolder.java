/*
 * Binds one system-message row to its view. bind() writes the message title into the nickname
 * text, sets switch visibility and click handling by the message code, then asks the SDK for the
 * app icon and shows it in the head image when a bitmap arrives. Clicks on the row are routed
 * through onClick to handleClick.
 */
package com.nd.commplatform.message.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.message.model.NdSysMsgWrapper;

public class NdSysMessageAppViewHolder implements View.OnClickListener {
	private NdSysMessageAppView view;
	private NdSysMsgWrapper message;
	
	public NdSysMessageAppViewHolder(NdSysMessageAppView view, NdSysMsgWrapper message) {
		this.view = view;
		this.message = message;
	}
	
    private void handleClick() {
    }
	
	private void bindData() {
		view.nicknameView.setText(message.getTitle()); //title用于保存App的名称
        // Only messages whose code is not "110000" get this holder as their click listener; the
        // switch image is hidden in both branches.
        if (!"110000".equals(message.getCode())) {
            view.switchImage.setVisibility(View.GONE);
            view.setOnClickListener(this);
        }
        else{
            view.switchImage.setVisibility(View.GONE);
        }
		NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
		NdCallbackListener<NdIcon> listener = new NdCallbackListener<NdIcon>(){
			@Override
			public void callback(int code, NdIcon icon) {
				if (icon !=null){
					Bitmap bitmap = icon.getBitmap();
					if (bitmap != null){
						// On a successful icon load the icon key is kept as the message's summary,
						// as the message list keeps it; the title stays the app name.
						message.setSummary(icon.getIconId());
						view.headImage.setImageBitmap(bitmap);
					}
				}
			}
		};
		// The message code and its current summary are passed as the icon lookup keys, so an icon
		// key stored by an earlier load is sent on the next bind.
		sdk.getAppIcon(message.getCode(), message.getSummary(), 1,  view.getContext(), listener);
	}

	/**
	 * The constructor binds nothing, so callers must call bind() once the holder is built.
	 */
	public void bind() {
		bindData();
	}

	@Override
	public void onClick(View view) {
		handleClick();
	}
}
