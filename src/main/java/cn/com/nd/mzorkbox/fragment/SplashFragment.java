/*
 * Splash screen fragment that only inflates its layout. Beyond that, it adds just the per-id view
 * lookup cache, which onDestroyView clears.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;

import java.util.HashMap;

public final class SplashFragment extends BaseFragment {

    private HashMap viewCache;

    /**
     * Looks up each id once under getView() and caches the result. It returns null without caching
     * when there is no view yet.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the other fragments here, it does not call super.onCreateView. The layout is
        // inflated without attaching and returned as the root.
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps stale views from being returned for
        // a recreated layout.
        this.clearViewCache();
    }
}
