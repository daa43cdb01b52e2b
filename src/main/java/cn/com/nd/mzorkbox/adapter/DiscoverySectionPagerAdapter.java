/*
 * Feeds a ViewPager with one DiscoverListFragment per DiscoverySection, built from that section's
 * id, and uses the section's text as the page title.
 */
package cn.com.nd.mzorkbox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.com.nd.mzorkbox.entity.DiscoverySection;
import cn.com.nd.mzorkbox.fragment.DiscoverListFragment;

import java.util.List;

public final class DiscoverySectionPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final List<DiscoverySection> sections;

    public DiscoverySectionPagerAdapter(FragmentManager fm, List<? extends DiscoverySection> sections) {
        super(fm);

        // The list is only read through size and get, so the cast never leads to a write.
        this.sections = (List<DiscoverySection>) sections;
    }

    @Override
    public Fragment getItem(int position) {
        return getSectionFragment(position);
    }

    @Override
    public int getCount() {
        return this.sections.size() ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getSectionTitle(position);
    }

    public DiscoverListFragment getSectionFragment(int position) {
        // FragmentPagerAdapter asks for a page only when it holds no fragment for that position,
        // so a new fragment is built at that point.
        return DiscoverListFragment.Companion.newInstance(this.sections.get(position).getId());
    }

    public String getSectionTitle(int position) {
        return this.sections.get(position).getText();
    }
}
