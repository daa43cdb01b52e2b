/*
 * Two-tab pager for the friends screen, with FriendListFragment at index 0 and
 * NewFriendListFragment at NEW_FRIENDS. The pages come from an anonymous FragmentPagerAdapter on
 * the child fragment manager, and the TabLayout takes its titles from getPageTitle. Only after
 * that is the start tab from the "tab" argument selected. Callers pick that tab through
 * Companion.newInstance, using getNEW_FRIENDS because the constant itself is private.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;

/**
 * "My friends": tab 0 lists the friends (FriendListFragment), tab NEW_FRIENDS the friend requests
 * and recommendations (NewFriendListFragment). The "tab" argument picks the tab shown first.
 */
public class FriendFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * Page index of the friend-requests tab; both getItem and getPageTitle compare against it.
     */
    private static final int NEW_FRIENDS = 1;

    public FriendFragment() {
        setPageName("FriendFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_friend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatTextView) findCachedView(R.id.tv_title)).setText(R.string.me_friend);
        findCachedView(R.id.tv_back).setOnClickListener(v -> getActivity().onBackPressed());
        ViewPager pager = (ViewPager) findCachedView(R.id.vp_friend);
        // FragmentPagerAdapter calls getItem only for a position whose fragment is not already in
        // the child manager, so each page is normally built once.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than NEW_FRIENDS gives the friend list; with getCount at 2,
                // that is only position 0.
                return position == NEW_FRIENDS ? NewFriendListFragment.Companion.newInstance() : FriendListFragment.Companion.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == NEW_FRIENDS ? "新朋友" : "好友";
            }
        });
        ((TabLayout) findCachedView(R.id.tl_friend)).setupWithViewPager(pager);
        // Set after setupWithViewPager so the tab strip follows the selection. ViewPager clamps
        // out-of-range values: tab 5 shows index 1, and tab -1 shows index 0.
        pager.setCurrentItem(getArguments().getInt("tab"));
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getNEW_FRIENDS() {
            return NEW_FRIENDS;
        }

        public final FriendFragment newInstance() {
            // Opens on the friend-list tab.
            return newInstance(0);
        }

        public final FriendFragment newInstance(int tab) {
            FriendFragment fragment = new FriendFragment();
            Bundle args = new Bundle();
            args.putInt("tab", tab);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
