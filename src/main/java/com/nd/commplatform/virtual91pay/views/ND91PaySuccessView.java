/*
 * Shows the screen after a successful payment. It draws its own title bar from the layout, because
 * the frame's title bar is turned off. The close button, the exit text and the back key all do the
 * same thing: resume a pending internal payment if there is one, otherwise destroy the control
 * view. The consumes text opens category 1107.
 */
package com.nd.commplatform.virtual91pay.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nd.commplatform.controlcenter.InternalPayProcess;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class ND91PaySuccessView extends NdFrameInnerContent {
	protected View leftButton;
	protected View rightButton;
	public ND91PaySuccessView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return (ViewGroup) inflater.inflate(
				R.layout.nd_pay_pass, null);
	}
	@Override
	protected void onContentLoad() {
		// Turns off every frame element, since the layout carries its own title bar and buttons.
		showTitleBar = false;
		showBackButton = false;
		title = null;
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;
		flagP = false;
		scrollable = false;
	}

	@Override
	protected void onContentViewCreated(View view) {

		((TextView) view.findViewById(R.id.nd_title_bar_title)).setText(getContext().getString(
				R.string.nd_pay_success));
		leftButton = view.findViewById(R.id.nd_title_bar_button_left);
		leftButton
				.setBackgroundResource(R.drawable.nd_title_bar_return_btn_xml);
		((Button) leftButton).setText(R.string.nd_more_consume_detail_button_left);
		leftButton.setOnClickListener(new CloseClickListener());

	
		// The right button gets a listener but is then hidden, so consume details are reached only
		// through the text link.
		rightButton = view.findViewById(R.id.nd_title_bar_button_right);
		((Button) rightButton)
				.setText(R.string.nd_pay_button_view_consumes);
		rightButton.setOnClickListener(new ConsumeDetailClickListener());
		view.findViewById(R.id.nd_title_bar_button_right).setVisibility(
				View.GONE);
		
		TextView consumesTV = (TextView) view.findViewById(R.id.nd_pay_pass_goto_consumes);
		consumesTV.setOnClickListener(new ConsumeDetailClickListener());

		TextView success_tips = (TextView) view.findViewById(R.id.nd_pay_success_tips);
		SpannableStringBuilder style = new SpannableStringBuilder(getContext().getString(
				R.string.nd_pay_success_tips));
		// Colours characters 10 through 13 of the tips string. The offsets are fixed, so the
		// string resource must be at least 14 characters long, or setSpan throws.
		style.setSpan(
				  new ForegroundColorSpan(getContext().getResources().getColor(R.color.nd_orchid_color))
				, 10, 14,
		Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		success_tips.setText(style);
		
		
		TextView exitTV = (TextView) view.findViewById(R.id.nd_pay_pass_exit);
		exitTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same exit path as the close button and the back key.
				if (InternalPayProcess.hasPendingPay()) {
					InternalPayProcess.resumePendingPay();
				} else {
					UtilControlView.destroy();
				}
			}
		});
		
	}

	/**
	 * Nothing is refreshed when the view is shown again; all content is set once at creation.
	 */
	@Override
	protected void onVisibilityChanged(boolean becomeVisible, int reverseTime) {
	}

	private class CloseClickListener implements View.OnClickListener {
		public void onClick(View v) {
			if (InternalPayProcess.hasPendingPay()) {
				InternalPayProcess.resumePendingPay();
			} else {
				UtilControlView.destroy();
			}
		}
	}

	private class ConsumeDetailClickListener implements View.OnClickListener {
		public void onClick(View v) {
			UtilControlView.showCategory(1107, null);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key is always consumed here and runs the same exit path as the close
			// button, rather than going back to the confirmation screen.
			result = true;
			if (InternalPayProcess.hasPendingPay()) {
				InternalPayProcess.resumePendingPay();
			} else {
				UtilControlView.destroy();
			}
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
}
