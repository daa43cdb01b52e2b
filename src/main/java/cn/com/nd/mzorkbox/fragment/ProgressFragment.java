/*
 * A dialog fragment whose whole content is a ProgressBar built in code. It is created through
 * Companion.newInstance with an empty arguments bundle.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class ProgressFragment extends android.support.v4.app.DialogFragment {
    private HashMap viewCache;
    public static final Companion companion = new Companion(null);

    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    private ProgressBar progressBar;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each time the dialog's view is created, a new ProgressBar replaces the stored one.
        this.progressBar = new ProgressBar(getContext());
        return (View) this.progressBar;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ProgressFragment newInstance() {
            ProgressFragment fragment = new ProgressFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
