/*
 * Builds a title bar in code: a left button, a right button and a centered single-line title, each
 * placed with RelativeLayout rules. Every constructor runs initViews, which creates the two
 * buttons with fixed ids and then a container. The container's RIGHT_OF and LEFT_OF rules point at
 * those ids, so the title fills the space between the buttons. setLeftButton, setRightButton and
 * setTitleText change these views afterwards.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.r.R;

public class NdTitleBar extends RelativeLayout {
	private Button leftButton;
	private Button rightButton;
	private TextView titleText;
	
	public NdTitleBar (Context context) {
		super(context);
		
		initViews();
	}
	
	public NdTitleBar (Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initViews();
	}
	
	public NdTitleBar (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initViews();
	}
	
	private void initViews() {
		this.setBackgroundResource(R.drawable.nd_title_bar_bg);
		
		createLeftButton();
		createRightButton();
		createTitleText();
	}

	/**
	 * A hidden button is set INVISIBLE rather than GONE, so it keeps its space and the title does
	 * not shift. Its text is cleared, but a listener set earlier stays attached.
	 */
	private static void configureButton(Button button, boolean visible, String text, 
			View.OnClickListener listener) {
		if (!visible) {
			button.setText("");
			button.setVisibility(INVISIBLE);
		} else {
			button.setVisibility(VISIBLE);
			button.setText(text);
			button.setOnClickListener(listener);
		}
	}
	
	private void createLeftButton() {
		leftButton = new Button(super.getContext());
		leftButton.setId(R.id.nd_left_btn_id);
		LayoutParams layoutParams = 
			new LayoutParams(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(ALIGN_PARENT_LEFT);
		layoutParams.addRule(CENTER_VERTICAL);
		// Margins are raw pixels, not dp; 10 px keeps the button off the left edge.
		layoutParams.setMargins(
				10, 
				0, 
				0, 
				0);
		addView(leftButton, layoutParams);

		// setTextSize with a bare number is taken as sp.
		leftButton.setTextSize(16);
		leftButton.setTextColor(0xFFffffff);
		leftButton.setBackgroundResource(R.drawable.nd_title_bar_return_btn2_xml);
		leftButton.setGravity(Gravity.CENTER);
	}
	
	private void createRightButton() {
		rightButton = new Button(super.getContext());
		rightButton.setId(R.id.nd_right_btn_id);
		LayoutParams layoutParams = 
			new LayoutParams(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(ALIGN_PARENT_RIGHT);
		layoutParams.addRule(CENTER_VERTICAL);
		// Mirrors the left button: a 10 px right margin.
		layoutParams.setMargins(
				0, 
				0, 
				10, 
				0);
		addView(rightButton, layoutParams);
		
		rightButton.setTextColor(0xFFffffff);
		rightButton.setTextSize(16);
		rightButton.setBackgroundResource(R.drawable.nd_title_bar_action_btn2_xml);
	}
	
	private void createTitleText() {
		Context context = super.getContext();
		
		RelativeLayout layout = new RelativeLayout(context);
		LayoutParams containerLayout = 
			new LayoutParams(
					LayoutParams.FILL_PARENT, 
					LayoutParams.WRAP_CONTENT);
		// These rules reference the buttons' ids, so the ids set in createLeftButton and
		// createRightButton must stay unchanged.
		containerLayout.addRule(RelativeLayout.RIGHT_OF, R.id.nd_left_btn_id);
		containerLayout.addRule(RelativeLayout.LEFT_OF, R.id.nd_right_btn_id);
		containerLayout.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(layout, containerLayout);
		
		titleText = new TextView(context);
		titleText.setId(R.id.nd_title_txt_id);
		// Single line with an end ellipsis, so a long title is cut off instead of running under
		// the buttons.
		titleText.setSingleLine();
		titleText.setTransformationMethod(SingleLineTransformationMethod.getInstance());
		titleText.setEllipsize(TextUtils.TruncateAt.END);
		titleText.setTextAppearance(context, R.style.nd_textview_0);
		
		LayoutParams textParam = 
			new LayoutParams(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
		// Centered inside the container, which is itself bounded by the two buttons.
		textParam.addRule(CENTER_IN_PARENT);
		
		layout.addView(titleText, textParam);
	}
	
	public void setLeftButton(boolean visible, String text, 
			View.OnClickListener listener) {
		configureButton(leftButton, visible, text, listener);
	}
	
	public void setRightButton(boolean visible, String text, 
			View.OnClickListener listener) {
		configureButton(rightButton, visible, text, listener);
	}
	
	public void setTitleText(String titleStr) {
		titleText.setText(titleStr);
	}
}
