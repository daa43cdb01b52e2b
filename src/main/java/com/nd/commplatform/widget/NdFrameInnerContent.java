/*
 * Base layout for a content panel shown inside the platform frame: the constructor asks the
 * subclass for its view and wraps it in a ScrollView unless scrollable is false. It keeps a list
 * of pending callbacks keyed by request code, so they can be cancelled when replaced or removed,
 * or when the panel is hidden with code 1. A count of active loads drives the outer frame's
 * loading indicator through OnUpdateContentOuterFrameListener. The title-bar fields are read by
 * NdPlatformPanelHelper when it shows the panel. A back press either runs the dialog callback or
 * returns to a preview through UtilControlView.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;

import java.util.Vector;

public abstract class NdFrameInnerContent extends LinearLayout
{
    /**
     * Receives the how code given to onInvisibleCallback, after the callbacks have been cleared
     * for code 1.
     */
    public static interface OnInvisibleListener
    {
        void onInvisible(int how);
    }

    /**
     * Implemented by NdPlatformPanelHelper: setLoadingVisible follows loadCount, and
     * onContentUpdated makes the frame re-read the title-bar fields.
     */
    public static interface OnUpdateContentOuterFrameListener
    {
        void setLoadingVisible(boolean visible);

        void onContentUpdated();
    }

    protected boolean enabled = true;
    private boolean portrait;

    /**
     * Created on the first added callback, so it may be null; each entry pairs a request code with
     * a listener that can be cancelled.
     */
    public Vector<PendingCallback> callbacks;
    private NdMiscCallbackListener.OnPlatformBackground dialogCallback;

    private NdMiscCallbackListener.OnPlatformBackground dialogCallback2;
    private OnUpdateContentOuterFrameListener onUpdateContentOuterFrameListener;

    private OnInvisibleListener onInvisibleListener;
    protected NdPlatformPanelHelper helper;
    // 正在加载的数量，大于0时显示加载进度
    protected int loadCount = 0;
    /**
     * Title-bar fields read directly by NdPlatformPanelHelper.updateTitleBar each time it
     * refreshes this panel.
     */
    protected boolean showTitleBar = false;

    protected String title;
    protected boolean showBackButton = false;
    protected boolean showRightButton = false;
    protected String rightButtonText;
    protected OnClickListener rightButtonListener;
    // 各面板设置，助手不读取
    protected boolean flagP;

    /**
     * Checked in initView after createContentView and onContentLoad return, so a subclass must
     * change it inside one of those calls; initView runs in this class's constructor, before
     * subclass field initializers.
     */
    protected boolean scrollable = true;

    public NdFrameInnerContent(Context context)
    {
        super(context);
        initView();
    }

    private void notifyLoading(boolean loading)
    {
        if (null != onUpdateContentOuterFrameListener)
        {
            onUpdateContentOuterFrameListener.setLoadingVisible(loading);
        }
    }

    /**
     * Runs from the constructor, so subclass fields are not yet initialized when the three hooks
     * are called; a null view stops here, nothing is added and the two later hooks are skipped.
     */
    private void initView()
    {
        Context context = getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = createContentView(inflater);
        if (contentView == null)
            return;
        onContentLoad();

        // The same FILL_PARENT params with weight 1 are given to the content view and to the
        // ScrollView that wraps it.
        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
        contentView.setLayoutParams(lp);
        if (!scrollable)
        {
            addView(contentView);
        }
        else
        {
            ScrollView scrollView = new ScrollView(context);
            // Fill-viewport lets short content stretch to the scroll view's full height.
            scrollView.setFillViewport(true);
            scrollView.setFadingEdgeLength(0);
            scrollView.setLayoutParams(lp);
            addView(scrollView);
            scrollView.addView(contentView);
        }
        onContentViewCreated(contentView);
    }

    protected abstract View createContentView(LayoutInflater inflater);

    /**
     * Returns the listener passed in, or null for a null listener, which is not stored; several
     * entries with the same id are all kept.
     */
    public NdCallbackListener<?> addCallback(int id, NdCallbackListener<?> listener)
    {
        NdCallbackListener<?> retListener = listener;
        if (null == listener)
        {
            retListener = null;
        }
        else
        {
            if (null == callbacks)
            {
                callbacks = new Vector<PendingCallback>();
            }
            callbacks.add(new PendingCallback(id, listener));
        }
        return retListener;
    }

    /**
     * With onlyOne true, the first earlier entry with the same id is cancelled and removed before
     * the new one is appended; the loop stops at that match, so older duplicates added through
     * addCallback remain.
     */
    public NdCallbackListener<?> addCallbackReplacing(int id, NdCallbackListener<?> listener, boolean onlyOne)
    {
        if (!onlyOne)
        {
            return addCallback(id, listener);
        }
        if (null == listener)
        {
            return null;
        }
        if (null == callbacks)
        {
            callbacks = new Vector<PendingCallback>();
        }
        int size = callbacks.size();
        for (int i = 0; i < size; i++)
        {
            PendingCallback pc = callbacks.elementAt(i);
            if (pc.requestCode == id)
            {
                pc.callback.cancel();
                callbacks.remove(i);
                break;
            }
        }
        callbacks.add(new PendingCallback(id, listener));
        return listener;
    }

    /**
     * Stores the listener under id -1, so all such callbacks share that id and removeCallback(-1)
     * cancels every one.
     */
    public NdCallbackListener<?> addCallback(NdCallbackListener<?> listener)
    {
        return addCallback(-1, listener);
    }

    protected abstract void onContentLoad();

    protected abstract void onContentViewCreated(View contentView);

    protected abstract void onVisibilityChanged(boolean visible, int how);

    /**
     * Each true adds one and each false removes one, floored at zero: true, false, false leaves 0
     * and hides the indicator, while true, true, false leaves 1 and keeps it shown.
     */
    public void updateLoadStatus(boolean loading)
    {
        if (loading)
        {
            loadCount++;
        }
        else
        {
            loadCount--;
            loadCount = loadCount < 0 ? 0 : loadCount;
        }
        notifyLoading(loadCount > 0);
    }

    /**
     * Re-syncs the loading indicator and the helper hook before the subclass reacts, since
     * NdPlatformPanelHelper attaches the outer listener just before calling this.
     */
    public final void showContent(boolean visible, int how)
    {
        notifyLoading(loadCount > 0);
        refreshHelper();
        onVisibilityChanged(visible, how);
    }

    public void invokeDialogCallback2()
    {
        if (null != dialogCallback2)
        {
            dialogCallback2.onBackground();
        }
    }

    /**
     * Code 1 cancels and drops every pending callback before the listener runs; other codes keep
     * them.
     */
    public final void onInvisibleCallback(int how)
    {
        // how 为 1 时清除所有回调
        if (how == 1)
        {
            clearCallbacks();
        }
        if (null != onInvisibleListener)
        {
            onInvisibleListener.onInvisible(how);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    /**
     * Without an intent from UtilControlView.getIntent2 the dialog callback runs; otherwise the
     * preview is shown with a null message.
     */
    public void onBackPressed()
    {
        if (null == UtilControlView.getIntent2())
        {
            invokeDialogCallback();
        }
        else
        {
            UtilControlView.showPreview((ContentMessage) null);
        }
    }

    public NdFrameInnerContent setCallbackId(int id)
    {
        return this;
    }

    /**
     * Cancels and removes every entry with the id, walking backwards so removals don't shift
     * unvisited indexes; returns the most recently added match, or null when none exists.
     */
    public NdCallbackListener<?> removeCallback(int id)
    {
        NdCallbackListener<?> removedListener = null;
        if (null != callbacks)
        {
            int size = callbacks.size();
            for (int i = size - 1; i >= 0; i--)
            {
                PendingCallback pc = callbacks.elementAt(i);
                if (pc.requestCode == id)
                {
                    if (null == removedListener)
                    {
                        removedListener = callbacks.get(i).callback;
                    }
                    callbacks.get(i).callback.cancel();
                    callbacks.remove(i);
                }
            }
        }
        return removedListener;
    }

    public void invokeDialogCallback()
    {
        if (null != dialogCallback)
        {
            dialogCallback.onBackground();
        }
    }

    /**
     * Scans from the end, so the most recently added listener with the id wins.
     */
    public NdCallbackListener<?> getCallback(int id)
    {
        if (null != callbacks)
        {
            int size = callbacks.size();
            for (int i = size - 1; i >= 0; i--)
            {
                PendingCallback pc = callbacks.elementAt(i);
                if (pc.requestCode == id)
                {
                    return callbacks.get(i).callback;
                }
            }
            return null;
        }
        return null;
    }

    protected void onHelperAttached(NdPlatformPanelHelper helper)
    {

    }

    /**
     * The hook runs only once setHelper has supplied a helper.
     */
    protected final void refreshHelper()
    {
        if (null != helper)
        {
            onHelperAttached(helper);
        }
    }

    protected final void notifyOuterFrameUpdate()
    {
        if (null != onUpdateContentOuterFrameListener)
        {
            onUpdateContentOuterFrameListener.onContentUpdated();
        }
    }

    /**
     * Cancels each listener from newest to oldest, then empties the list; the vector itself is
     * kept.
     */
    public void clearCallbacks()
    {
        if (null != callbacks)
        {
            int size = callbacks.size();
            for (int i = size - 1; i >= 0; i--)
            {
                callbacks.get(i).callback.cancel();
            }
            callbacks.clear();
        }

    }

    /**
     * True while at least one load started through updateLoadStatus is unfinished.
     */
    public boolean getLoadStatus()
    {
        return this.loadCount > 0;
    }

    public boolean getPortrait()
    {
        return portrait;
    }

    public void setDialogCallback(NdMiscCallbackListener.OnPlatformBackground onBackground)
    {
        this.dialogCallback = onBackground;
    }

    public void setDialogCallback2(NdMiscCallbackListener.OnPlatformBackground onBackground)
    {
        this.dialogCallback2 = onBackground;
    }

    public void setHelper(NdPlatformPanelHelper helper)
    {
        this.helper = helper;
    }

    public final void setOnInvisibleListener(OnInvisibleListener onInvisibleListener)
    {
        this.onInvisibleListener = onInvisibleListener;
    }

    public void setOnUpdateContentOuterFrameListener(OnUpdateContentOuterFrameListener onUpdateContentOuterFrameListener)
    {
        this.onUpdateContentOuterFrameListener = onUpdateContentOuterFrameListener;
    }

    public void setPortrait(boolean portrait)
    {
        this.portrait = portrait;
    }

}
