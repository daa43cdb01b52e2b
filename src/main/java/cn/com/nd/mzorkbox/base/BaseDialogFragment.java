/*
 * Base dialog fragment with three additions: a per-id cache for view lookups, a show that still
 * attaches the dialog when the normal commit throws, and a DismissEvent posted on the app EventBus
 * after every dismissal. findCachedView fills the cache and onDestroyView empties it, so cached
 * views never outlive the view hierarchy they came from.
 */
package cn.com.nd.mzorkbox.base;

import android.content.DialogInterface;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.DismissEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

import java.util.HashMap;

public class BaseDialogFragment extends DialogFragment
{
    /**
     * Keyed by the boxed view id and created lazily on the first lookup.
     */
    private HashMap viewCache;

    /** Looks up a view of this fragment by id and caches the result. */
    public View findCachedView(int id)
    {
        if (viewCache == null)
        {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        // A miss falls through to a fresh findViewById, and so does a cached null for an id that
        // was not found. When the fragment has no root view, nothing is cached and null is
        // returned.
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

    /** Falls back to adding the fragment through a transaction when the regular show fails. */
    @Override
    public void show(FragmentManager fm, String tag) {
        Intrinsics.checkParameterIsNotNull(fm, "manager");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        try {
            super.show(fm, tag);
        } catch(IllegalStateException e) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add((Fragment)this, tag);
            ft.commitAllowingStateLoss();
        }
    }
    public void clearViewCache()
    {
        if (viewCache != null)
        {
            viewCache.clear();
        }
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        clearViewCache();
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        super.onDismiss(dialog);
        EventBus.INSTANCE.post((AppEvent)new DismissEvent());
    }
}
