/*
 * Shows an about screen with a fixed title, a back link that defers to the activity, and the app's
 * version name read from the package manager. Views are reached through findCachedView, which
 * keeps findViewById results in a map keyed by id. onDestroyView empties that map, so lookups
 * after the view is recreated search the new layout. Instances come from Companion.newInstance
 * with an empty arguments bundle.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;

import java.util.HashMap;

public final class AboutFragment extends BaseFragment {
    /**
     * Maps a view id to the View found for it; findCachedView creates it on first use.
     */
    private HashMap viewCache3;
    public static final Companion companion = new Companion(null);

    @Override
    public void clearViewCache() {
        if (viewCache3 != null) viewCache3.clear();
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache3 == null) viewCache3 = new HashMap();
        View cacheView = (View) viewCache3.get(id);
        // On a miss, the id is searched in the fragment's root view and the result is stored. With
        // no root view yet, it returns null and stores nothing. A stored null is looked up again
        // next time, because get also returns null for it.
        if (cacheView == null) {
            View view = getView();
            if (view == null) {
                cacheView = null;
            } else {
                cacheView = view.findViewById(id);
                viewCache3.put(id, cacheView);
            }
        }
        return cacheView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops later lookups from returning views of the destroyed
        // layout.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatTextView) findCachedView(R.id.tv_title)).setText((CharSequence) "关于");
        ((TextView) findCachedView(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        AboutFragment aboutFragment = AboutFragment.this;
        // Reads this app's own package info. On NameNotFoundException the version label keeps its
        // layout text and only the stack trace is printed.
        try {
            PackageInfo info = aboutFragment.getContext().getPackageManager().getPackageInfo(aboutFragment.getContext().getPackageName(), 0);
            ((TextView) aboutFragment.findCachedView(R.id.tv_version)).setText((CharSequence) aboutFragment.getContext().getString(R.string.about_version, info.versionName));
        } catch (PackageManager.NameNotFoundException localException) {
            localException.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AboutFragment newInstance() {
            AboutFragment fragment = new AboutFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    public AboutFragment() {
        // Registers the page name with the base class through setPageName.
        setPageName("AboutFragment");
    }
}
