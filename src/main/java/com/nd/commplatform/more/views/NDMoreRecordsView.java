/*
 * A menu screen with two options: recharges opens category 1112 and consumes opens category 1107,
 * both through UtilControlView.showCategory. It loads nothing when shown and has no right button.
 */
package com.nd.commplatform.more.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDMoreRecordsView
		extends NdFrameInnerContent
{

	protected View rechargesOption;
	protected View consumesOption;
	
	public NDMoreRecordsView (Context context)
	{
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater)
	{
		return inflater.inflate(R.layout.nd_more_records, null);
	}

	@Override
	protected void onContentLoad()
	{
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_more_records_title);

		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;

		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View contentView)
	{
		TabClickListener listener = new TabClickListener();
		
		rechargesOption = contentView.findViewById(R.id.nd_more_records_recharges);
		rechargesOption.setOnClickListener(listener);
		consumesOption = contentView.findViewById(R.id.nd_more_records_consumes);
		consumesOption.setOnClickListener(listener);
	}

	@Override
	protected void onVisibilityChanged(boolean visibility, int mode)
	{
	}
	
	private class TabClickListener
			implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			// Clicks from any view other than the two options are ignored.
			if (v == rechargesOption) {
				UtilControlView.showCategory(1112, null);
			} else if (v == consumesOption) {
				UtilControlView.showCategory(1107, null);
			}
		}
		
	}
	
}
