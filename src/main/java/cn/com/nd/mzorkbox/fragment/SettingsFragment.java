/*
 * Settings screen. It inflates its layout, sets the back button and title, and wires each settings
 * row to a handler. Most rows post events through shared singleton listeners, clear-cache opens
 * CacheManager's dialog, and back defers to the activity. findCachedView memoizes view lookups per
 * id, and onDestroyView empties that cache so views from a destroyed hierarchy are never reused.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.data.CacheManager;

import java.util.HashMap;

public final class SettingsFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Id-to-view map created lazily on first lookup. findCachedView fills it and onDestroyView
     * empties it.
     */
    private HashMap viewCache;

    /**
     * Returns the cached view for id; on a miss it searches under getView() and caches the result.
     * When there is no root view yet it returns null without caching anything. A lookup that finds
     * nothing stores null, which counts as a miss, so the search is repeated on the next call.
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
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache once the hierarchy is gone makes a recreated view get looked up
        // afresh. Otherwise the views of the old hierarchy would be returned.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has returned the root, so getView() is set and every
        // findCachedView below resolves. The casts assume each id exists in fragment_settings.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) this.findCachedView(R.id.tv_back)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SettingsFragment.this.getActivity().onBackPressed();
            }
        }));
        ((AppCompatTextView) this.findCachedView(R.id.tv_title)).setText((CharSequence) "设置");

        ((TextView) this.findCachedView(R.id.tv_feedback)).setOnClickListener((View.OnClickListener) FeedbackClickListener.instance);
        ((TextView) this.findCachedView(R.id.tv_about)).setOnClickListener((View.OnClickListener) AboutClickListener.instance);
        ((TextView) this.findCachedView(R.id.tv_message_switch)).setOnClickListener((View.OnClickListener) MessageSwitchClickListener.instance);
        ((TextView) this.findCachedView(R.id.tv_clear_cache)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CacheManager cacheManager = CacheManager.INSTANCE;
                // The context is read when the row is clicked rather than captured once during
                // setup.
                Context context = SettingsFragment.this.getContext();
                cacheManager.showClearDialog(context);
            }
        }));
        ((TextView) this.findCachedView(R.id.tv_logout)).setOnClickListener((View.OnClickListener) LogoutClickListener.instance);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final SettingsFragment newInstance() {
            SettingsFragment fragment = new SettingsFragment();
            // An empty bundle is attached so getArguments() returns a bundle rather than null.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
