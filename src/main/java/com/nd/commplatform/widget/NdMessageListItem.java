/*
 * Message row for a list: once inflated, it binds five child views to public fields so a caller
 * can fill the user name, time, user image, content and new-message flag directly.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.r.R;

public class NdMessageListItem extends RelativeLayout
{

    public TextView userNameText;
    public TextView timeText;
    public ImageView userImage;
    public TextView contentText;
    public ImageView newMessageFlag;

    public NdMessageListItem(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public NdMessageListItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NdMessageListItem(Context context)
    {
        super(context);
    }

    private void initViews()
    {
        userNameText = (TextView) findViewById(R.id.nd_user_name_txt);
        timeText = (TextView) findViewById(R.id.nd_message_time_txt);
        userImage = (ImageView) findViewById(R.id.nd_user_image);
        contentText = (TextView) findViewById(R.id.nd_message_content);
        // HideReturnsTransformationMethod replaces carriage-return characters with an invisible
        // character on display, so they do not show up in the content text.
        contentText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        newMessageFlag = (ImageView) findViewById(R.id.nd_new_message_flag);
    }

    /**
     * Views are bound here because the children exist only after XML inflation finishes.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        initViews();
    }
}
