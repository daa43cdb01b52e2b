/*
 * A list row that, once inflated from XML, looks up its name text, avatar image, content text and
 * action image by id. It exposes them as public fields for callers to fill.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.r.R;

public class NdUserListItem extends RelativeLayout{

    public TextView nameText;
	public ImageView avatarImage;
	public TextView contentText;
	public ImageView actionButton; 
	
	public NdUserListItem(Context context) {
		super(context);
	}
	
	public NdUserListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NdUserListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * findViewById returns null for an id missing from the inflated layout, and a view of another
	 * type makes the cast throw.
	 */
	private void bindViews() {
		nameText = (TextView)findViewById(R.id.nd_user_name_txt);
		avatarImage = (ImageView)findViewById(R.id.nd_user_image);
		contentText = (TextView)findViewById(R.id.nd_user_content);
		actionButton = (ImageView)findViewById(R.id.nd_user_action_btn);
	}
	
	/**
	 * Only inflation calls onFinishInflate, so an item built with new keeps all four fields null.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		bindViews();
	}
}
