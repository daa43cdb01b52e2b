/*
 * Hosts the system message list inside the platform panel. The list is created the first time this
 * view becomes the shown content and is kept afterwards. The refresh button reloads it. Before a
 * load or reload, element 1 of the array taken in onHelperAttached is passed to the list as its
 * unread count and then set to 0, so that count is applied once. The back button calls
 * UtilControlView.showPreview with no message.
 */
package com.nd.commplatform.message.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdPlatformPanelHelper;

public class ND3MessageMainView extends NdFrameInnerContent {
	private RelativeLayout contentLayout;
	private NdSysMessageList messageList;
	/**
	 * Array from helper.getLocation(); only index 1 is read, as the unread count for the list.
	 */
	private int[] helperPosition;
	private RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
	private Button backButton;
	private Button refreshButton;
	
	public ND3MessageMainView(Context context) {
		super(context);
	}


	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_user_message_switcher, null);
	}


	@Override
	protected void onContentLoad() {
		showTitleBar = false;
		showBackButton = false;
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;
		flagP = true;
		scrollable = false;
	}
	
	@Override
	protected void onContentViewCreated(View contentView) {
		contentLayout = (RelativeLayout) contentView.findViewById(R.id.nd_message_content);
		refreshButton = (Button) contentView.findViewById(R.id.nd_message_refresh_btn);
		refreshButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Does nothing until showMessageList has created the list.
				initView();
			}
			
		});
		backButton = (Button) contentView.findViewById(R.id.nd_message_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UtilControlView.showPreview((ContentMessage) null);
			}
		});
	}
	
	
	/**
	 * Same count handoff as in showMessageList, but reload refreshes the existing adapter instead
	 * of starting a fresh load.
	 */
	private void initView(){
		if(messageList != null){
			if(helperPosition != null){
				messageList.setUnreadCount(helperPosition[1]);
			}
			messageList.reload();
			helper.onDetach();
			if(helperPosition != null){
				helperPosition[1] = 0;
			}
		}
	}
	
	/**
	 * The list is created and loaded only on first show. Later shows keep the instance already attached.
	 */
	private void showMessageList(){
		if(messageList == null){
			messageList = new NdSysMessageList(super.getContext());
			messageList.setContainer(this);
			if(helperPosition != null){
				messageList.setUnreadCount(helperPosition[1]);
			}
			messageList.load(messageList);
			helper.onDetach();
			if(helperPosition != null){
				helperPosition [1] = 0;
			}

		}
		
		// Re-adds the list whenever it has no parent, so a list removed from the layout is shown
		// again without being rebuilt.
		if(messageList.getParent() == null){
			contentLayout.addView(messageList,layoutParams);
		}
	}


	@Override
	protected void onVisibilityChanged(boolean sameContent, int lastSubIndex) {
		if(sameContent){
			showMessageList();
		}else{
			messageList.clear();
		}
		
	}


	@Override
	protected void onHelperAttached(NdPlatformPanelHelper helper) {
		// Only the array is kept here; the unread count in it is read later, when the list is
		// loaded or reloaded.
		helperPosition = helper.getLocation();
	}
	
	
}
