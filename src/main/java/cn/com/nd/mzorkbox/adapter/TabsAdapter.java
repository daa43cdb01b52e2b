/*
 * Feeds a two-page pager: position 0 is a new mall fragment and any other position is a new CDKey
 * fragment. Page titles come from a fixed list with the same order.
 */
package cn.com.nd.mzorkbox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.nd.mzorkbox.fragment.MallFragment;
import cn.com.nd.mzorkbox.fragment.MyCDKeyFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabsAdapter extends FragmentPagerAdapter {
    private final List<String> titles;

    @Override
    public int getCount() {
        // Fixed at 2, which must match both the titles list and the cases in getItem.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, and
        // each call here creates a new instance.
        Fragment fragmemt = null;
        switch (position) {
            case 0:
                fragmemt = MallFragment.factory.newInstance();
                break;
            default:
                fragmemt = MyCDKeyFragment.newInstance();
                break;
        }
        return fragmemt;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) getTitleAt(position);
    }

    public String getTitleAt(int position) {
        // Throws for a position outside 0..1, because the list holds two titles.
        return this.titles.get(position);
    }

    public TabsAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        // The titles mean "points mall" and "my warehouse"; their indices match the positions in
        // getItem.
        this.titles = CollectionsKt.listOf("积分商城", "我的仓库");
    }
}
