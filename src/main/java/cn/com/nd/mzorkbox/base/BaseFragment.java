/*
 * Base support fragment built on RxFragment. It logs each lifecycle callback under pageName and
 * reports page start and end to Baidu StatService in onResume and onPause. It also caches views
 * looked up by id until the view is destroyed. onCreateView here returns null, so findCachedView
 * only finds views in subclasses that supply their own view. After onDestroy the fragment is
 * handed to App.refWatcher.
 */
package cn.com.nd.mzorkbox.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import cn.com.nd.mzorkbox.App;
import cn.com.nd.mzorkbox.data.DebugLog;

import com.baidu.mobstat.StatService;

import java.util.HashMap;

public class BaseFragment extends com.trello.rxlifecycle2.components.support.RxFragment
{
    /**
     * Tag for the debug log and the page name sent to StatService; subclasses change it through
     * the protected setPageName.
     */
    private String pageName;
    private HashMap viewCache;
    /**
     * Starts equal to pageName but is independent afterwards, because setPageName does not touch
     * it.
     */
    private String fragmentName;
    public BaseFragment() {
        pageName = "BaseFragment";
        fragmentName = pageName;
    }

    /** Looks up a view of this fragment by id and caches the result. */
    public View findCachedView(int id)
    {
        if (viewCache == null)
        {
            viewCache = new HashMap();
        }
        // Same lookup rule as the dialog base: a null hit is looked up again, and nothing is
        // cached while getView is null.
        View view = (View)viewCache.get(id);
        if (view == null)
        {
            View root = this.getView();
            if (root != null)
            {
                view = root.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }
    protected final String getPageName(){ return pageName;	}
    protected final void setPageName(String pageName)
    {
        Intrinsics.checkParameterIsNotNull(pageName, "<set-?>");
        this.pageName = pageName;
    }
    public String getFragmentName()
    {
        return fragmentName;
    }
    protected void setFragmentName(String name)
    {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        fragmentName = name;
    }
    public void clearViewCache()
    {
        if (viewCache != null)
        {
            viewCache.clear();
        }
    }
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        DebugLog.instance.debug(pageName, "onCreate");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        DebugLog.instance.debug(pageName, "onCreateView");
        // Returning null leaves the fragment without a view unless a subclass overrides this and
        // returns one.
        return null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.instance.debug(pageName, "onDestroy");
        App.refWatcher.watch(this);
    }
    @Override
    public void onDestroyView() {
        DebugLog.instance.debug(pageName, "onDestroyView");
        super.onDestroyView();
        // Cleared after super so views from the destroyed hierarchy are never returned once a new
        // view is created.
        clearViewCache();
    }
    @Override
    public void onPause() {
        DebugLog.instance.debug(pageName, "onPause");
        // The end report uses pageName as it is at pause time. Changing it while the fragment is
        // resumed would file the start and end under different names.
        StatService.onPageEnd(this.getContext(), pageName);
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.instance.debug(pageName, "onResume");
        StatService.onPageStart(this.getContext(), pageName);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        DebugLog.instance.debug(pageName, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DebugLog.instance.debug(pageName, "onViewCreated");
    }
    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        DebugLog.instance.debug(pageName, "onViewStateRestored");
    }
}
