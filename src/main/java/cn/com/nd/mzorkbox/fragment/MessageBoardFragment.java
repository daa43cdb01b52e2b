/*
 * Comment page whose setup is carried in the argument bundle. Companion.newInstance stores the
 * given id and the static type value under the keys "id" and "type" for the CommentFragment base.
 * Views are looked up through a per-instance id cache, which is emptied when the view is
 * destroyed. Once the view exists, the title is set to the board's name.
 */
package cn.com.nd.mzorkbox.fragment;

import cn.com.nd.mzorkbox.R;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;


import java.util.HashMap;

/**
 * 留言板
 */
public final class MessageBoardFragment extends CommentFragment {

    public static final class Companion {
        private Companion() {
        }

        private final int getType() {
            return MessageBoardFragment.getType();
        }

        public final MessageBoardFragment newInstance(String id) {
            MessageBoardFragment fragment = new MessageBoardFragment();
            // The bundle must be set before it is filled, because getArguments returns null on a
            // fragment that has no arguments.
            fragment.setArguments(new Bundle());
            fragment.getArguments().putString("id", id);
            fragment.getArguments().putInt("type", getType());
            return fragment;
        }
    }

    /**
     * Maps view ids to found views. It is created on the first lookup and cleared in
     * onDestroyView.
     */
    private HashMap viewCache;
    private static int type = 15;

    public static final Companion Companion = new Companion();

    public MessageBoardFragment() {
        setPageName("MessageBoardFragment");
    }

    public static final int getType() {
        return type;
    }

    @Override
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        // A cache miss searches the current root view. Before onCreateView or after the view is
        // gone, getView is null, so the lookup returns null and caches nothing.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(i);
                // An id missing from the layout is stored as null; because a null entry reads as a
                // miss, it is searched again on every call.
                viewCache.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is torn down keeps lookups from returning views of the
        // old hierarchy once the view is recreated.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AppCompatTextView) findCachedView(R.id.tv_title)).setText("留言板");
    }
}
