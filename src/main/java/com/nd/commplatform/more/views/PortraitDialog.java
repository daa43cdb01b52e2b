/*
 * Shows a dialog whose content is a vertical layout: a 20-pixel spacer followed by a button panel
 * inflated from a layout resource. Three of the panel's buttons forward their click to an optional
 * listener and then cancel the dialog, and a fourth is hidden.
 */
package com.nd.commplatform.more.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.commplatform.r.R;

class PortraitDialog extends AlertDialog implements View.OnClickListener{
	
	private View.OnClickListener clickListener;
	private LayoutInflater mInflater;
	private Context mContext;
	private LinearLayout ll;

	public PortraitDialog(Context context) {
		super(context);
		mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ll=new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.addView(new LinearLayout(mContext), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20));
		LinearLayout headDialogBtnLinearLayout = (LinearLayout)mInflater.inflate(R.layout.nd_more_info_edit_head_dialog, null);
		headDialogBtnLinearLayout.findViewById(R.id.nd_local_album_btn).setOnClickListener(this);
		headDialogBtnLinearLayout.findViewById(R.id.nd_pz_btn).setOnClickListener(this);
		headDialogBtnLinearLayout.findViewById(R.id.nd_return).setOnClickListener(this);
		headDialogBtnLinearLayout.findViewById(R.id.nd_cancel_btn).setVisibility(View.GONE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		ll.addView(headDialogBtnLinearLayout, params);
		setView(ll);
	}
	
	/**
	 * Can be set at any time after construction; the listener read at click time is the one used.
	 */
	public void setClickListener(View.OnClickListener l){
		clickListener = l;
	}

	@Override
	public void onClick(View v) {
		// Without a listener a click still cancels the dialog; the listener runs first, so it
		// handles the clicked view before the dialog closes.
		if (clickListener != null) {
			clickListener.onClick(v);
		}
		cancel();
	}

}
