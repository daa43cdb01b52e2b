/*
 * Detail screen for a system message that has actions: it shows the app header, the joined tag
 * text, the message content and one button for each action. show passes the wrapper in a
 * ContentMessage with id 3020 under key "Key" and opens category 126. When this view becomes the
 * shown content, loadWrapper takes that message and removes it, and then the header, text and
 * buttons are bound. Each button calls perform on its action with this view as the container.
 */
package com.nd.commplatform.message.views;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.message.model.NdSysMsgAction;
import com.nd.commplatform.message.model.NdSysMsgWrapper;
import com.nd.commplatform.message.widget.NdSysMessageAppView;
import com.nd.commplatform.message.widget.NdSysMessageAppViewHolder;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class NdSysMsgDetailActionView extends NdFrameInnerContent {

	/**
	 * The id 3020 and the key must match loadWrapper, or this view finds no wrapper to show.
	 */
	public static void show(NdSysMsgWrapper wrapper) {
		ContentMessage contentMessage = new ContentMessage(3020);
		contentMessage.setParam("Key", wrapper);
		UtilControlView.showCategory(126, contentMessage);
	}

	private NdSysMsgWrapper wrapper;
	private NdSysMessageAppView headerView;
	private NdSysMessageAppViewHolder headerHolder;
	private TextView contentText;
	private TextView timeText;
	private LinearLayout actionContainer;

	public NdSysMsgDetailActionView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_sysmessage_detail_action, null);
	}

	@Override
	protected void onContentLoad() {
		Context context = super.getContext();
		showTitleBar = true;
		showBackButton = true;
		title = context.getString(R.string.nd_sys_message_detail_title);
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;
		flagP = true;
		scrollable = false;
	}

	@Override
	protected void onContentViewCreated(View contentView) {
		headerView = (NdSysMessageAppView) findViewById(R.id.nd_sysmessage_head_layout);
		contentText = (TextView) findViewById(R.id.nd_sysmessge_content);
		// HideReturnsTransformationMethod displays carriage returns as zero-width characters, so
		// they do not show in the text.
		contentText.setTransformationMethod(HideReturnsTransformationMethod
				.getInstance());
		timeText = (TextView) findViewById(R.id.nd_sysmessge_time);
		actionContainer = (LinearLayout) findViewById(R.id.nd_sysmessage_action_rl);
	}

	@Override
	protected void onVisibilityChanged(boolean sameContent, int lastSubIndex) {
		// Runs only when this view is the shown content. If no new message is waiting, the wrapper
		// from the previous show is bound again; on a first show with none, nothing is bound.
		if (sameContent) {
			loadWrapper();
			if (wrapper != null) {
				initView();
				bindText();
				buildActions();
			}
		}
	}

	private void initView() {
		headerHolder = new NdSysMessageAppViewHolder(headerView, wrapper);
		headerHolder.bind();
	}

	private void buildActions() {
		actionContainer.setOrientation(LinearLayout.VERTICAL);
		// Clearing first keeps repeated shows from stacking duplicate buttons.
		actionContainer.removeAllViews();
		List<NdSysMsgAction> actions = wrapper.getActions();
		int size = actions.size();
		for (int i = 0; i < size; ++i) {
			final NdSysMsgAction action = actions.get(i);
			Button button = new Button(super.getContext());
			button.setGravity(Gravity.CENTER);
			button.setBackgroundResource(R.drawable.nd_button_action);
			button.setText(action.getButtonText());
			button.setTextColor(super.getResources().getColor(R.color.nd_black));
			// The action is stored on the button, so the click handler finds it from the clicked
			// view.
			button.setTag(action);
			button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((NdSysMsgAction) v.getTag()).perform(NdSysMsgDetailActionView.this);
				}
				
			});
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A 5 pixel bottom margin separates the stacked buttons.
			layoutParams.setMargins(0, 0, 0, 5);
			button.setLayoutParams(layoutParams);
			
			actionContainer.addView(button);
		}
	}

	private void bindText() {
		contentText.setText(wrapper.getText());
		// timeText is filled with the message content.
		timeText.setText(wrapper.getContent());
	}

	private void loadWrapper() {
		ContentMessage contentMessage = UtilControlView.getMessage(3020);
		if (contentMessage != null) {
			wrapper = (NdSysMsgWrapper) contentMessage.getParam("Key");
		}
		// Removed whether or not it was found, so each stored message is used by one show only.
		UtilControlView.removeMessage(3020);
	}
}
