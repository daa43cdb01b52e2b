/*
 * Shows a full-screen pager over image URLs, opened at the page of one chosen URL. Factory stores
 * the URL array and the chosen index in the arguments, and onCreate copies them into fields.
 * onViewCreated builds a PagerAdapter that creates one black ImageView per page, loads its URL
 * with Glide and closes the viewer on a tap. onDestroy writes the fields back into the arguments.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;

import com.bumptech.glide.Glide;

import java.util.HashMap;

public final class AlbumViewerFragment extends BaseFragment {
    public static final Factory FACTORY = new Factory();
    private String[] urls;
    private int position;
    private HashMap viewCache;

    /**
     * Lets the anonymous adapter read urls for its page count and image loading; it returns the
     * array itself, not a copy.
     */
    public static final String[] getUrls(AlbumViewerFragment fragment) {
        return fragment.urls;
    }

    @Override
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Works like the other fragments' memo: a null entry is looked up again, and nothing is
        // stored while getView is null.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.getView();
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

        public final AlbumViewerFragment create(String[] urls, String url) {
            AlbumViewerFragment fragment = new AlbumViewerFragment();
            Bundle args = new Bundle();
            args.putStringArray("urls", urls);
            // indexOf returns the first matching index, so with duplicates the first copy opens,
            // and an absent url gives -1. Example: urls {a, b, c} with url b stores 1.
            args.putInt("position", kotlin.collections.ArraysKt.indexOf((Object[]) urls, url));
            fragment.setArguments(args);
            return fragment;
        }

    }

    public AlbumViewerFragment() {
        super();
        this.setPageName("AlbumViewerFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] urlArray = this.getArguments().getStringArray("urls");
        this.urls = urlArray;
        // getInt returns 0 when the key is missing.
        this.position = this.getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_image_list_view, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        // Stores the fields back under the keys onCreate reads, so a new instance built from these
        // arguments gets the same values.
        this.getArguments().putStringArray("urls", this.urls);
        this.getArguments().putInt("position", this.position);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ViewPager)this.findCachedView(R.id.vp_images)).setAdapter((android.support.v4.view.PagerAdapter)(new android.support.v4.view.PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // -1 is MATCH_PARENT for both width and height, so each page fills the pager.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                // -16777216 is 0xFF000000, opaque black, which shows behind images that do not
                // cover the page.
                imageView.setBackgroundColor(-16777216);
                // The view is added to the container here, and destroyItem removes the same view
                // when the page leaves.
                container.addView((View)imageView);
                Glide.with(AlbumViewerFragment.this.getActivity()).load(AlbumViewerFragment.getUrls(AlbumViewerFragment.this)[position]).placeholder(R.mipmap.icon_default_4x5).fitCenter().dontTransform().into(imageView);

                imageView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        AlbumViewerFragment.this.getActivity().onBackPressed();
                    }
                }));
                // The page key is the view itself, which is why isViewFromObject compares by
                // identity.
                return (Object)imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View)o);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public int getCount() {
                // Read on every call, so the page count always follows the current urls field.
                return AlbumViewerFragment.getUrls(AlbumViewerFragment.this).length;
            }
        }));
        ((ViewPager)this.findCachedView(R.id.vp_images)).setCurrentItem(this.position);
    }
}
