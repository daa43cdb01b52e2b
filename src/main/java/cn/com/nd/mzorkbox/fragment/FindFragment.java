/*
 * Builds the find tab's pager from discovery sections stored in the static Realm. The Realm is
 * opened in onCreate and closed in onDestroy, so it outlives each view created in between.
 * onViewCreated queries it and hands the live results to DiscoverySectionPagerAdapter, and
 * setupWithViewPager then makes one tab per page from that adapter. The results can be read only
 * while that Realm stays open.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.DiscoverySectionPagerAdapter;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.entity.DiscoverySection;
import cn.com.nd.mzorkbox.repository2.RealmManager;
import io.realm.Realm;

/**
 * Home sub-tab "find": one DiscoverListFragment page per top-level discovery section (parentId 0)
 * of the static Realm, in section order.
 */
public class FindFragment extends BaseFragment {
    /**
     * Lets Java callers write FindFragment.Companion.newInstance() the way Kotlin code calls a
     * companion object.
     */
    public static final Companion Companion = new Companion();
    private Realm staticRealm;

    public FindFragment() {
        setPageName("FindFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One Realm instance per fragment; each open is matched by the close in onDestroy.
        staticRealm = Realm.getInstance(RealmManager.getStaticConfig());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = (ViewPager) findCachedView(R.id.vp_find);
        // parentId is compared with the long 0L, and findAllSorted orders the sections ascending
        // by order.
        pager.setAdapter(new DiscoverySectionPagerAdapter(getChildFragmentManager(),
                staticRealm.where(DiscoverySection.class).equalTo("parentId", 0L).findAllSorted("order")));
        ((TabLayout) findCachedView(R.id.tl_find)).setupWithViewPager(pager);
    }

    @Override
    public void onDestroy() {
        // Closed before super.onDestroy; after this, the results held by the pager adapter can no
        // longer be read.
        staticRealm.close();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public final FindFragment newInstance() {
            FindFragment fragment = new FindFragment();
            // An empty Bundle, so getArguments() is not null for a fragment made here.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
