/*
 * Hosts one NdFrameInnerContent at a time inside an inflated frame with a title bar, and shows a
 * loading spinner in a separate window. initPanel must run first: it inflates the root once and
 * adds the progress bar to the WindowManager. showContent replaces the current panel, links it to
 * this helper and, when asked, registers as its outer-frame listener so the panel's load count and
 * updates reach setLoadingVisible and refreshContent. The title bar is rebuilt from the panel's
 * fields on each refresh, and dismiss removes the spinner window.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;

public class NdPlatformPanelHelper implements View.OnClickListener, NdFrameInnerContent.OnUpdateContentOuterFrameListener
{
    private RelativeLayout contentContainer;
    private NdTitleBar titleBar;
    private View rootView;
    private Context context;

    /**
     * Hidden when the panel asks for no title bar; otherwise the back button uses this helper as
     * its listener, so a tap reaches onClick and the preview.
     */
    private void updateTitleBar(NdFrameInnerContent panel)
    {
        if (!panel.showTitleBar)
        {
            titleBar.setVisibility(View.GONE);
        }
        else
        {
            titleBar.setVisibility(View.VISIBLE);
            if (!panel.showBackButton)
            {
                titleBar.setLeftButton(false, null, null);
            }
            else
            {
                titleBar.setLeftButton(true, context.getString(R.string.nd_topbar_ret), this);
            }
            titleBar.setTitleText(panel.title);
            if (!panel.showRightButton)
            {
                titleBar.setRightButton(false, null, null);
            }
            else
            {
                titleBar.setRightButton(true, panel.rightButtonText, panel.rightButtonListener);
            }
        }
    }

    private NdFrameInnerContent getCurrentContent()
    {
        // Returns a panel only when the container holds exactly one child; zero or several
        // children give null, and the cast assumes that child is a panel.
        return 1 == contentContainer.getChildCount() ? (NdFrameInnerContent) contentContainer.getChildAt(0) : null;
    }

    public void onFrameIdChanged(int newId)
    {

    }

    public void initPanel(Context context)
    {
        this.context = context;
        // Views and the spinner window are created only on the first call; later calls only
        // replace the context.
        if (null == rootView)
        {
            rootView = LayoutInflater.from(this.context).inflate(R.layout.nd_frame, null);
            titleBar = (NdTitleBar) rootView.findViewById(R.id.nd_titlepanel);
            contentContainer = (RelativeLayout) rootView.findViewById(R.id.nd_content);
            // 加载进度条以悬浮窗口方式显示，不获取焦点也不响应触摸
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
             windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
             if(null != progressBar){
                 windowManager.removeViewImmediate(progressBar);
             }
             progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleLarge);
             progressBar.setIndeterminate(true);
             progressBar.setVisibility(View.INVISIBLE);
             progressBar.setIndeterminateDrawable(progressBar.getContext().getResources().getDrawable(R.drawable.nd_progress_large));
             // The spinner stays in the window manager from here until dismiss, starting out
             // invisible.
             windowManager.addView(progressBar, layoutParams);
        }
    }

    public void showContent(NdFrameInnerContent panel, boolean updateOuterFrame, int how)
    {
        Log.d("NdPlatformPanelHelper", "panel:" + panel);
        // Clears the earlier panel so the container holds at most the new one, which keeps
        // getCurrentContent working.
        if (null != getCurrentContent())
        {
            contentContainer.removeAllViews();
        }
        if (null != panel)
        {
            panel.setHelper(this);
            contentContainer.addView(panel, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
            // Only with updateOuterFrame true do the panel's loading and update signals reach this
            // helper; the same flag is passed to the panel as its visible argument.
            if (updateOuterFrame)
            {
                panel.setOnUpdateContentOuterFrameListener(this);
            }
            panel.showContent(updateOuterFrame, how);
            refreshContent();
        }
    }

    public void onDetach()
    {

    }

    /**
     * With no child the title bar is hidden; with exactly one panel its title-bar fields are
     * applied.
     */
    protected void refreshContent()
    {
        if (contentContainer.getChildCount() <= 0)
        {
            titleBar.setVisibility(View.GONE);
        }
        else
        {
            NdFrameInnerContent content = getCurrentContent();
            if (null != content)
            {
                updateTitleBar(content);
                updateContent(content);
            }
        }
    }

    public View getRootView()
    {
        return rootView;
    }

    public int[] getLocation()
    {
        return null;
    }

    private void updateContent(NdFrameInnerContent content)
    {

    }

    @Override
    public void setLoadingVisible(boolean loading)
    {
        if (null != progressBar)
        {
            progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
            // The stored params are re-applied through updateViewLayout each time loading turns
            // on, and only while the window manager is still set.
            if (loading && null != windowManager && null != layoutParams)
            {
                windowManager.updateViewLayout(progressBar, layoutParams);
            }
        }
    }

    @Override
    public void onContentUpdated()
    {
        refreshContent();
    }

    @Override
    public void onClick(View arg0)
    {
        UtilControlView.showPreview((ContentMessage)null);
    }

    /**
     * Removes the spinner window and clears windowManager, so a second call does nothing;
     * progressBar itself is kept.
     */
    public void dismiss()
    {
        if(null != windowManager){
            windowManager.removeViewImmediate(progressBar);
            windowManager = null;
        }
    }

    /**
     * Set in initPanel; null before that and after dismiss, which setLoadingVisible checks before
     * updating the layout.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private ProgressBar progressBar;
}
