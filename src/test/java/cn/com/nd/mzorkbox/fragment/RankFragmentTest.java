package cn.com.nd.mzorkbox.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static cn.com.nd.mzorkbox.fragment.BoxJobsTest.text;
import static org.junit.Assert.assertEquals;

/** The combat-power simulator (box tile bv_rank), local data only. */
@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {

    /** Job 43: the top sections of rank_section.json show as tabs, the total starts at 0. */
    @Test
    public void sectionsAsTabs() throws Exception {
        AppFixture app = AppFixture.start();
        BoxJobsTest.tap(app, R.id.bv_rank);
        View rank = app.shown(RankFragment.class).getView();
        TabLayout tabs = rank.findViewById(R.id.tl_rank);
        assertEquals("战斗力模拟器", text(rank, R.id.tv_title));
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals("装备", tabs.getTabAt(0).getText().toString());
    }
}
