/*
 * Shows one activity reminder. Factory stores an id in the arguments. onViewCreated fetches the
 * content for that id through ApiClient, maps the response with ResponseMapper, and writes the
 * subject and HTML body into the title and content views. findCachedView memoises findViewById per
 * id, and onDestroyView empties that memo so a re-created hierarchy is looked up afresh.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.rx.ResponseMapper;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.pojo.ActivityReminderContent;
import cn.com.nd.mzorkbox.rx.ErrorHandler;

import java.util.HashMap;

public final class ActivityReminderFragment extends BaseFragment {
    public static final Factory FACTORY = new Factory();
    /**
     * Maps a view id to the View found for it; the map is created on first lookup and emptied when
     * the view is destroyed.
     */
    private HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null entry means either a miss or an id absent from the layout. Both fall through to a
        // fresh lookup, so misses are retried rather than remembered.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.getView();
            // Before onCreateView has returned, or after the view is destroyed, there is no root,
            // so null is returned and nothing is cached.
            if(view == null) {
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * onViewCreated reads the id back under the same "id" key; a null id is stored as is.
         */
        public final ActivityReminderFragment create(String id) {
            ActivityReminderFragment fragment = new ActivityReminderFragment();
            // setArguments must come first, because getArguments on the next line returns this new
            // bundle.
            fragment.setArguments(new Bundle());
            fragment.getArguments().putString("id", id);
            return fragment;
        }

    }

    public ActivityReminderFragment() {
        super();
        this.setPageName("ActivityReminderContentFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_activity_reminder_content, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the next inflated view would be served the cached views of the destroyed
        // hierarchy.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView)this.findCachedView(R.id.tv_back)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityReminderFragment.this.getActivity().onBackPressed();
            }
        }));
        // The consumer below finds its views through the cache. The request ends with the view, so
        // it does not run once findCachedView would return null.
        ApiClient.instance.getService().getActivityReminderContent(this.getArguments().getString("id")).map((io.reactivex.functions.Function)ResponseMapper.create()).compose((io.reactivex.ObservableTransformer) bindToLifecycle()).subscribe((io.reactivex.functions.Consumer)(new io.reactivex.functions.Consumer<ActivityReminderContent>() {
            // Flag 0 selects the legacy HTML mode on API 24 and later; older releases only offer
            // the one-argument fromHtml. SPANNABLE keeps the parsed spans editable.
            @Override
            public final void accept(ActivityReminderContent it) {
                ((AppCompatTextView)ActivityReminderFragment.this.findCachedView(R.id.tv_title)).setText((CharSequence)it.getSubject());
                ((TextView)ActivityReminderFragment.this.findCachedView(R.id.tv_content)).setText(Build.VERSION.SDK_INT >= 24?(CharSequence)Html.fromHtml(it.getContent(), 0):(CharSequence)Html.fromHtml(it.getContent()), TextView.BufferType.SPANNABLE);
            }
        }), (io.reactivex.functions.Consumer)ErrorHandler.create());
    }
}
