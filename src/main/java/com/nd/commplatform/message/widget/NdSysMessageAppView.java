/*
 * A RelativeLayout that, once its XML children are inflated, looks up a head image, a nickname
 * text and a switch image by resource id and exposes them as public fields for a holder to fill.
 */
package com.nd.commplatform.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.r.R;

/**
 * 应用程序
 */
public class NdSysMessageAppView extends RelativeLayout {
	public ImageView headImage;
	public TextView nicknameView;
	public ImageView switchImage;
	
	public NdSysMessageAppView(Context context) {
		super(context);
	}
	
	public NdSysMessageAppView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NdSysMessageAppView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Lookups wait for inflation to finish, because before onFinishInflate the child views are
		// not yet added and findViewById would find nothing.
		bindViews();
	}
	
	private void bindViews() {
		headImage = (ImageView)findViewById(R.id.nd_sysmessage_head_image);
		nicknameView = (TextView)findViewById(R.id.nd_sysmessage_user_nickname);
        switchImage = (ImageView)findViewById(R.id.nd_sysmessage_head_switch_image);
	}
	
}
