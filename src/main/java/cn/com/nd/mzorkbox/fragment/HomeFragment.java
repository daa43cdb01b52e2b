/*
 * The home screen: a five-page ViewPager linked to a TabLayout, where each tab's page fragment and
 * title are chosen by its position. Every tab gets a BadgeView as its custom view, bound through
 * BadgeStateManager to the column id at the same index in columns. Selecting or reselecting a tab
 * reports a badge click and sends a Baidu statistics event for that tab. A StateEvent on the app
 * EventBus switches to the tab whose index it carries. Views are looked up through a per-fragment
 * id cache that is cleared when the view is destroyed.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.event.StateEvent;
import cn.com.nd.mzorkbox.repository2.BadgeStateManager;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.baidu.mobstat.StatService;
import com.nd.badgeview.BadgeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public final class HomeFragment extends BaseFragment {

    /**
     * Badge column ids indexed by tab position. The list is filled in onCreate, which runs before
     * onViewCreated reads it by index.
     */
    private List<Integer> columns;

    public HomeFragment() {
        setPageName("HomeFragment");
    }

    /**
     * Static entry point for creating the fragment. newInstance sets no arguments.
     */
    public static final Companion factory = new Companion();

    public static final class Companion {
        public final HomeFragment newInstance() {
            HomeFragment $receiver = new HomeFragment();
            return $receiver;
        }

        private Companion() {
        }
    }

    /**
     * Maps a tab position to its title. Positions outside 0..4 get an empty string. The cases must
     * stay in step with page() and the adapter's count of 5.
     */
    private String tabTitle(int position) {
        switch (position) {
            case 0:
                return getString(R.string.column_recommend);
            case 1:
                return getString(R.string.column_news);
            case 2:
                return getString(R.string.tab_main_find);
            case 3:
                return getString(R.string.column_strategy);
            case 4:
                return getString(R.string.column_doujin);
            default:
                return "";
        }
    }

    /**
     * Builds a new fragment for the page at a position. FragmentPagerAdapter calls this only when
     * the child fragment manager has no fragment for that position yet. Positions outside 0..4 get
     * a blank Fragment.
     */
    private Fragment page(int position) {
        switch (position) {
            case 0:
                return RecommendFragment.Factory.newInstance();
            case 1:
                return NewsFragment.Companion.newInstance();
            case 2:
                return FindFragment.Companion.newInstance();
            case 3:
                return StrategyFragment.Companion.newInstance();
            case 4:
                return DoujinFragment.Companion.newInstance();
            default:
                return new Fragment();
        }
    }

    /**
     * Sends one Baidu event, with an id and a label, for the tab at the given position. Positions
     * outside 0..4 send nothing.
     */
    private void reportTabClick(int position) {
        switch (position) {
            case 0:
                StatService.onEvent(getContext(), "100002", "首页-推荐");
                break;
            case 1:
                StatService.onEvent(getContext(), "100003", "首页-资讯");
                break;
            case 2:
                StatService.onEvent(getContext(), " 100007", "首页-发现");
                break;
            case 3:
                StatService.onEvent(getContext(), "100011", "首页-攻略");
                break;
            case 4:
                StatService.onEvent(getContext(), "100012", "首页-同人");
                break;
        }
    }

    /**
     * Lazily created map from view id to the View found for it. It lives until clearViewCache
     * empties it.
     */
    private HashMap viewCache9;

    /**
     * Returns the cached View for an id, or looks the id up on the current root view and caches
     * the result. While getView() is null it returns null without caching, so a later call
     * retries. A cached null also counts as a miss and is looked up again.
     */
    @Override
    public View findCachedView(int i) {
        if (viewCache9 == null)
            viewCache9 = new HashMap();
        View view = (View) viewCache9.get(Integer.valueOf(i));
        if (view == null) {
            View $receiver = getView();
            if ($receiver == null)
                view = null;
            else {
                view = $receiver.findViewById(i);
                viewCache9.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache9 != null) viewCache9.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // badge columns of the five tabs, in tab order
        columns = Arrays.asList(100, 101, 102, 103, 104);
        // Handles each StateEvent on the main thread until the lifecycle binding ends. The null
        // check ignores events that arrive while the fragment has no view.
        EventBus.INSTANCE.ofType(StateEvent.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StateEvent>() {
                    @Override
                    public void accept(StateEvent state) {
                        if ((TabLayout) findCachedView(R.id.tl_home) != null) {
                            // The event's state is used directly as a tab index. For example,
                            // state 2 selects the third tab.
                            TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.tl_home)).getTabAt(state.getState());
                            tab.select();
                        }

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated without attaching it, because the framework adds the returned view
        // to the container.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps later lookups from returning views of the destroyed
        // hierarchy.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TabLayout) findCachedView(R.id.tl_home)).setupWithViewPager((ViewPager) findCachedView(R.id.vp_home));
        ((ViewPager) findCachedView(R.id.vp_home)).setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // The adapter hands page creation and titles back to page() and tabTitle(). The
            // setupWithViewPager link above lets the TabLayout build its tabs from these titles
            // once the adapter is set.
            @Override
            public Fragment getItem(int position) {
                return HomeFragment.this.page(position);
            }

            @Override
            public int getCount() {
                // This count of 5 must match the five cases in page(), tabTitle() and
                // reportTabClick(), and the five entries in columns.
                return 5;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String title = HomeFragment.this.tabTitle(position);
                return title;
            }

        });
        // Walks every tab index from 0 to getTabCount()-1, which is 0..4 with five pages. Each
        // tab's view is replaced with a BadgeView bound to its column.
        int firstIndex = 0;
        int lastIndex = ((TabLayout) findCachedView(R.id.tl_home)).getTabCount() - 1;
        // Skips the loop when there are no tabs, in which case lastIndex is -1.
        if (firstIndex <= lastIndex) {
            int i;
            do {
                i = firstIndex++;
                TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.tl_home)).getTabAt(i);
                BadgeView badge = new BadgeView(getContext());
                badge.setTextSizeWithUnit(1, 17.0F);
                badge.setTextColorResource(R.color.tab_text_color_outer);
                // columns.get(i) pairs tab i with its badge column. A sixth tab would have no
                // entry and would throw IndexOutOfBoundsException.
                BadgeStateManager.bindBadgeWithObserver(columns.get(i), badge, bindToLifecycle());
                // onTabSelected later reads this view back with getCustomView and casts it to
                // BadgeView.
                tab.setCustomView(badge);
            } while (i != lastIndex);
        }
        ((TabLayout) findCachedView(R.id.tl_home)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is the BadgeView set in the loop above.
                View badge = tab.getCustomView();
                BadgeStateManager.onBadgeClick((BadgeView) badge);
                reportTabClick(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting is handled like selecting, so a repeated tap reports a badge click
                // and sends the statistics event again.
                onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }




}
