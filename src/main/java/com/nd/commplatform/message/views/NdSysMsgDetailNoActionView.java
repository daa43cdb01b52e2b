/*
 * Detail screen for a system message without actions: it shows the app header, the joined tag text
 * and the message content. show passes the wrapper in a ContentMessage with id 3019 under key
 * "Key" and opens category 125. When this view becomes the shown content, loadWrapper takes that
 * message and removes it, and then the header and text are bound.
 */
package com.nd.commplatform.message.views;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.message.model.NdSysMsgWrapper;
import com.nd.commplatform.message.widget.NdSysMessageAppView;
import com.nd.commplatform.message.widget.NdSysMessageAppViewHolder;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NdSysMsgDetailNoActionView extends NdFrameInnerContent {

	/**
	 * The id 3019 and the key must match loadWrapper, or this view finds no wrapper to show.
	 */
	public static void show(NdSysMsgWrapper sysMsgWrapper) {
		ContentMessage msg = new ContentMessage(
				3019);
		msg.setParam("Key", sysMsgWrapper);
		UtilControlView.showCategory(125, msg);
	}

	private NdSysMsgWrapper wrapper;
	private NdSysMessageAppView headerView;
	private NdSysMessageAppViewHolder headerHolder;
	private TextView contentText;
	private TextView timeText;

	public NdSysMsgDetailNoActionView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_sysmessage_detail_no_action, null);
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
		// Carriage returns are displayed as zero-width characters rather than line breaks.
		contentText.setTransformationMethod(HideReturnsTransformationMethod
				.getInstance());
		timeText = (TextView) findViewById(R.id.nd_sysmessge_time);
	}

	@Override
	protected void onVisibilityChanged(boolean sameContent, int lastSubIndex) {
		// If no new message is waiting, the wrapper from the previous show is bound again; on a
		// first show with none, nothing is bound.
		if (sameContent) {
			loadWrapper();
			if (wrapper != null) {
				initView();
				bindText();
			}
		}
	}

	private void initView() {
		headerHolder = new NdSysMessageAppViewHolder(headerView, wrapper);
		headerHolder.bind();
	}

	private void bindText() {
		contentText.setText(wrapper.getText());
		// timeText is filled with the message content.
		timeText.setText(wrapper.getContent());
	}

	private void loadWrapper() {
		ContentMessage msg = UtilControlView
				.getMessage(3019);
		if (msg != null) {
			wrapper = (NdSysMsgWrapper) msg.getParam("Key");
		}
		// Removed whether or not it was found, so each stored message is used by one show only.
		UtilControlView.removeMessage(3019);
	}
}
