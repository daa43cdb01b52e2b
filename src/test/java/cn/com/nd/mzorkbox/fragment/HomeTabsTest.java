package cn.com.nd.mzorkbox.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static cn.com.nd.mzorkbox.fragment.HomeViews.homeTab;
import static cn.com.nd.mzorkbox.fragment.HomeViews.waitText;
import static org.junit.Assert.assertEquals;

/** The home tab's sub-tabs (HomeFragment's tl_home / vp_home): recommend, news, discover, strategy, fan works. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTabsTest {

    /** Job 12: the recommended feed shows banner heads, the button grid and the content list; a pull refreshes it. */
    @Test
    public void recommendFeedShowsHeadsButtonsContentsAndRefreshes() throws Exception {
        AppFixture app = AppFixture.start();
        RecommendFragment page = homeTab(app, 0, RecommendFragment.class);
        waitText(page, "新版本“星辰”今日上线");
        waitText(page, "积分商城");
        RecyclerView rv = page.getView().findViewById(R.id.recycler_view);
        assertEquals(2, ((ViewPager) rv.getChildAt(0)).getAdapter().getCount());
        JsonObject added = app.server.data().getAsJsonArray("recommendNews").get(0).getAsJsonObject().deepCopy();
        added.addProperty("id", "news9");
        added.addProperty("subject", "刚刚发布的新闻");
        added.addProperty("ver", 50);
        added.addProperty("time", 1799999999);
        app.server.data().getAsJsonArray("recommendNews").add(added);
        HomeViews.pull(page.getView());
        waitText(page, "刚刚发布的新闻");
        assertEquals("0", app.server.requests("api/recommend").get(app.server.requests("api/recommend").size() - 1).query.get("ops"));
    }

    /** Job 13: the news tab lists the first section's news; another section's button shows its news; a row opens the detail. */
    @Test
    public void newsBySectionOpensDetail() throws Exception {
        AppFixture app = AppFixture.start();
        NewsFragment page = homeTab(app, 1, NewsFragment.class);
        waitText(page, "周末双倍经验活动");
        waitText(page, "公告").performClick();
        AppFixture.row(waitText(page, "停服维护公告")).performClick();
        DetailFragment detail = app.shown(DetailFragment.class);
        assertEquals("news3", detail.getArguments().getString("id"));
        assertEquals("0", app.server.requests("api/news/202").get(0).query.get("ops"));
    }

    /** Job 14: the discover tab shows one page per section; the picture section lists its works; a cell opens the detail. */
    @Test
    public void discoverListPerSectionOpensDetail() throws Exception {
        AppFixture app = AppFixture.start();
        FindFragment page = homeTab(app, 2, FindFragment.class);
        waitText(page, "精彩PK视频集锦");
        waitText(page, "图片").performClick();
        AppFixture.row(waitText(page, "玩家同人画作")).performClick();
        assertEquals("d2", app.shown(DetailFragment.class).getArguments().getString("id"));
        assertEquals("602", app.server.requests("api/discovery").get(app.server.requests("api/discovery").size() - 1).query.get("type"));
    }

    /** Job 15: the strategy list, narrowed by a chip of the category popup to the guides of that tag. */
    @Test
    public void strategyListFilteredByCategoryChip() throws Exception {
        AppFixture app = AppFixture.start();
        StrategyFragment page = homeTab(app, 3, StrategyFragment.class);
        waitText(page, "新手常见问题汇总");
        waitText(page, "切换分类").performClick();
        waitText(page, "法师").performClick();
        waitText(page, "法师副本走位技巧");
        AppFixture.waitFor(() -> HomeViews.text(page.getView(), "战士入门：从零到满级") == null);
        assertEquals("12", app.server.requests("api/strategy").get(app.server.requests("api/strategy").size() - 1).query.get("tag1"));
    }

    /** Job 17: fan works show the books header and the fan news; the header opens the book list. */
    @Test
    public void fanWorksShowBooksAndNews() throws Exception {
        AppFixture app = AppFixture.start();
        DoujinFragment page = homeTab(app, 4, DoujinFragment.class);
        waitText(page, "同人大赛开始征稿");
        waitText(page, "魔域传说");
        page.getView().findViewById(R.id.iv_doujin_head).performClick();
        app.shown(BookFragment.class);
        assertEquals(1, app.server.requests("api/fan").size());
    }
}
