/*
 * Shows a full-screen pager over the wallpapers queried from the fragment's Realm, opened at a
 * given index. Factory stores the index in the arguments. onCreate runs the query through
 * WallpaperRepository and reads the index. onViewCreated hands the results to
 * WallpaperPagerAdapter and moves to that page.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.WallpaperPagerAdapter;
import cn.com.nd.mzorkbox.base.RealmFragment;
import cn.com.nd.mzorkbox.entity.Wallpaper;
import cn.com.nd.mzorkbox.repository.WallpaperRepository;

import java.util.HashMap;

public final class WallpaperFullFragment extends RealmFragment {
    public static final Factory FACTORY = new Factory();
    /**
     * Set in onCreate from getRealm() and read by the pager adapter once the view exists.
     */
    private io.realm.RealmResults<Wallpaper> wallpapers;
    private int position;
    /**
     * Backs findCachedView; onViewCreated here uses the view parameter directly instead.
     */
    private HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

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

        /**
         * The index is not checked against the size of the query result.
         */
        public final WallpaperFullFragment create(int position) {
            Bundle args = new Bundle();
            args.putInt("position", position);
            WallpaperFullFragment fragment = new WallpaperFullFragment();
            fragment.setArguments(args);
            return fragment;
        }

    }

    public WallpaperFullFragment() {
        super();
        this.setPageName("WallpaperFullFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queried before any view exists, so the adapter built in onViewCreated receives a ready
        // result.
        this.wallpapers = WallpaperRepository.instance.queryWallpapers(this.getRealm());
        this.position = this.getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_image_list_view, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast relies on the root of fragment_image_list_view being the ViewPager itself; any
        // other root throws ClassCastException.
        ViewPager vp_images = (ViewPager)view;
        vp_images.setAdapter((android.support.v4.view.PagerAdapter)(new WallpaperPagerAdapter(this.wallpapers)));
        // Called after setAdapter so the index is applied against the wallpaper pages.
        vp_images.setCurrentItem(this.position);
    }
}
