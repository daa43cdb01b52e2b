/*
 * Inflates a layout with two clickable views that open control categories 1002 and 1003 through
 * UtilControlView. The right title button is hidden and its click does nothing, and visibility
 * changes are ignored.
 */
package com.nd.commplatform.account.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDAccountBindView extends NdFrameInnerContent {

	protected View yesView;
	protected View noView;

	public NDAccountBindView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_bind, null);
	}

	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_account_bind_title);

		// The right button text is still set, but the button stays hidden, and EmptyClickListener
		// makes a click a no-op either way.
		showRightButton = false;
		rightButtonText = getContext().getString(R.string.nd_account_bind_button_right);
		rightButtonListener = new EmptyClickListener();
		
		flagP = false;
		scrollable = true;
		
	}

	@Override
	protected void onContentViewCreated(View contentView) {
		yesView = contentView.findViewById(R.id.nd_account_bind_yes);
		yesView.setOnClickListener(new YesClickListener());
		noView = contentView.findViewById(R.id.nd_account_bind_no);
		noView.setOnClickListener(new NoClickListener());
	}

	private class YesClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			UtilControlView.showCategory(1002, null);
		}
	}

	private class NoClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			UtilControlView.showCategory(1003, null);
		}
	}

	private class EmptyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
		}
	}
	
	/**
	 * Left empty: unlike the register view, nothing is refreshed when this view is shown or
	 * hidden.
	 */
	@Override
	protected void onVisibilityChanged(boolean isVisible, int inStatus) {
		
	}

}
