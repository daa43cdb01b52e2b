/*
 * Drives each home sub-tab through a freshly started AppFixture and its ApiServer.
 * HomeViews.homeTab selects a tab, waitText polls for texts, and each test then checks both the
 * views and the requests the server recorded. Several tests change the server's JSON data after
 * the first load, so the new content can only appear if the app asks again. Each test starts its
 * own fixture, so nothing carries over between tests. The tall screen qualifier lets more rows of
 * each list be laid out, where the text search can reach them.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import com.google.gson.JsonObject;

import stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import static cn.com.nd.mzorkbox.fragment.HomeViews.homeTab;
import static cn.com.nd.mzorkbox.fragment.HomeViews.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's sub-tabs (HomeFragment's tl_home / vp_home): recommend, news, discover, strategy, fan works. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTabsTest {

    /** Job 12: the recommended feed shows banner heads, the button grid and the content list; a pull refreshes it. */
    @Test
    public void recommendFeedShowsHeadsButtonsContentsAndRefreshes() throws Exception {
        AppFixture app = AppFixture.start();
        RecommendFragment page = homeTab(app, 0, RecommendFragment.class);
        // The banner heads and the button grid both come with the first recommend response;
        // waiting for both ensures the list is filled before its first child is read.
        waitText(page, "新版本“星辰”今日上线");
        waitText(page, "积分商城");
        RecyclerView rv = page.getView().findViewById(R.id.recycler_view);
        // Child 0 of the recycler view is taken as the banner pager, and the test expects exactly
        // two banner pages in it.
        assertEquals(2, ((ViewPager) rv.getChildAt(0)).getAdapter().getCount());
        // A deep copy of the first recommended news keeps every field the list binds. Only id,
        // subject, ver and time are changed, so the item is distinct from the original.
        JsonObject added = app.server.data().getAsJsonArray("recommendNews").get(0).getAsJsonObject().deepCopy();
        added.addProperty("id", "news9");
        added.addProperty("subject", "刚刚发布的新闻");
        added.addProperty("ver", 50);
        added.addProperty("time", 1799999999);
        // The item is added to the server's live data after the first load, so its text can only
        // show if the pull makes a fresh request.
        app.server.data().getAsJsonArray("recommendNews").add(added);
        // pull casts its argument to SwipeRefreshLayout, so the recommend fragment's root view
        // must be the refresh layout itself.
        HomeViews.pull(page.getView());
        waitText(page, "刚刚发布的新闻");
        // The last recorded recommend request is the one the pull caused, and its ops parameter
        // must be "0".
        assertEquals("0", app.server.requests("api/recommend").get(app.server.requests("api/recommend").size() - 1).query.get("ops"));
    }

    /** Job 13: the news tab lists the first section's news; another section's button shows its news; a row opens the detail. */
    @Test
    public void newsBySectionOpensDetail() throws Exception {
        AppFixture app = AppFixture.start();
        NewsFragment page = homeTab(app, 1, NewsFragment.class);
        waitText(page, "周末双倍经验活动");
        // waitText returns the matched label view, so the click lands on the section button
        // labelled "公告" itself.
        waitText(page, "公告").performClick();
        // The click goes to the row that AppFixture.row finds from the matched text, not to the
        // text view.
        AppFixture.row(waitText(page, "停服维护公告")).performClick();
        DetailFragment detail = app.shown(DetailFragment.class);
        // The detail screen is told which news to show by its "id" argument, so this proves the
        // tapped row's id was passed on.
        assertEquals("news3", detail.getArguments().getString("id"));
        // The only request for section 202 is the one the section tap made, and it must carry ops
        // "0".
        assertEquals("0", app.server.requests("api/news/202").get(0).query.get("ops"));
    }

    /** Job 14: the discover tab shows one page per section; the picture section lists its works; a cell opens the detail. */
    @Test
    public void discoverListPerSectionOpensDetail() throws Exception {
        AppFixture app = AppFixture.start();
        FindFragment page = homeTab(app, 2, FindFragment.class);
        waitText(page, "高手过招");
        ((android.view.View) waitText(page, "图片").getParent()).performClick(); // the tab that holds the label
        // Pager item 1 is the second section, so the tap switched the pager and not only the tab
        // highlight.
        assertEquals(1, ((ViewPager) page.getView().findViewById(R.id.vp_find)).getCurrentItem());
        AppFixture.row(waitText(page, "幻兽手绘")).performClick();
        assertEquals("d2", app.shown(DetailFragment.class).getArguments().getString("id"));
        // Any discovery request with type "602" satisfies the check, because the order of
        // discovery requests is not asserted.
        assertTrue(app.server.requests("api/discovery").stream().anyMatch(r -> "602".equals(r.query.get("type"))));
    }

    /**
     * Job 15: the strategy tab lists every categorised guide under "全部分类" (section 0, sent as tag2); the popup's
     * chip "血族" (a profession: section 1, sent as tag1) narrows the list to that profession's guides, "副本" to that kind's.
     */
    @Test
    public void strategyListFiltersByChip() throws Exception {
        AppFixture app = AppFixture.start();
        StrategyFragment page = homeTab(app, 3, StrategyFragment.class);
        waitText(page, "战士入门：从零到满级");
        // Both guides must show before filtering, so the later disappearance of the first guide
        // proves the chip narrowed the list.
        waitText(page, "新手常见问题汇总");
        waitText(page, "切换分类").performClick();
        waitText(page, "血族").performClick();
        waitText(page, "当前分类：血族");
        // The list is replaced only after a new response, so the test waits for the old guide to
        // leave rather than checking at once.
        AppFixture.waitFor(() -> HomeViews.text(page.getView(), "战士入门：从零到满级") == null);
        waitText(page, "血族幻兽培养指南");
        waitText(page, "切换分类").performClick();
        waitText(page, "副本").performClick();
        AppFixture.waitFor(() -> HomeViews.text(page.getView(), "血族幻兽培养指南") == null);
        waitText(page, "法师副本走位技巧");
        // The last two recorded strategy requests are the two chip taps, in tap order.
        java.util.List<ApiServer.Received> asked = app.server.requests("api/strategy");
        // Joining tag1 and tag2 with a space checks both in one assertion. For the profession
        // chip, tag1 carries the value and tag2 is 0.
        assertEquals("13 0", asked.get(asked.size() - 2).query.get("tag1") + " " + asked.get(asked.size() - 2).query.get("tag2"));
        // For the kind chip the roles swap: tag1 is 0 and tag2 carries the value.
        assertEquals("0 22", asked.get(asked.size() - 1).query.get("tag1") + " " + asked.get(asked.size() - 1).query.get("tag2"));
    }

    /**
     * Job 16: a guide's page link app://strategyTag(0,23,0) opens the list of the guides of tag 23, titled with the
     * tag's name; a pull asks the server for that tag (tag2).
     */
    @Test
    public void strategyTagLinkOpensTagList() throws Exception {
        AppFixture app = AppFixture.start();
        // DetailFragmentTest.openGuide leaves a guide's detail shown, and its wv_detail is the web
        // view whose link handling is tested.
        WebView wv = DetailFragmentTest.openGuide(app).getView().findViewById(R.id.wv_detail);
        // The shadow web view reports an anchor hit with the same link, so the tap looks to the
        // client as if a user touched that link.
        shadowOf(wv).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "app://strategyTag(0,23,0)"));
        // The client is called directly, as the web view would call it; true means the app handled
        // the link itself instead of loading it.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "app://strategyTag(0,23,0)"));
        StrategyListFragment list = app.shown(StrategyListFragment.class);
        waitText(list, "幻兽");
        waitText(list, "血族幻兽培养指南");
        // The guide from another category must be absent, so the list holds only the guides of tag
        // 23.
        assertNull(HomeViews.text(list.getView(), "战士入门：从零到满级"));
        // Here the refresh layout is a child found by id, unlike the recommend page, where it is
        // the root.
        HomeViews.pull(list.getView().findViewById(R.id.refresh_layout));
        // Searching for tag2 "23", rather than taking the last request, makes the check
        // independent of how many strategy requests came before.
        ApiServer.Received asked = AppFixture.waitFor(() -> app.server.requests("api/strategy").stream()
                .filter(r -> "23".equals(r.query.get("tag2"))).findFirst().orElse(null));
        assertEquals("0", asked.query.get("tag1"));
    }

    /**
     * Job 24: no screen opens SearchFragment, so it is shown as the program shows a screen (a NavigateEvent). A
     * submitted word finds the news; cleared, the box shows the history; tapping the entry searches again, its
     * delete button removes it.
     */
    @Test
    public void searchNewsWithHistory() throws Exception {
        AppFixture app = AppFixture.start();
        // Posting a NavigateEvent on the app's EventBus is what puts the fragment on screen, so
        // app.shown can find it afterwards.
        cn.com.nd.mzorkbox.rx.EventBus.INSTANCE.post(new cn.com.nd.mzorkbox.event.NavigateEvent(SearchFragment.Companion.create()));
        SearchFragment page = app.shown(SearchFragment.class);
        android.support.v7.widget.SearchView box = page.getView().findViewById(R.id.search);
        // setQuery with submit true sends the word as a user pressing search would.
        box.setQuery("维护", true);
        waitText(page, "停服维护公告");
        box.setQuery("", false);
        // With the box emptied, the history entry is the only shown view reading "维护".
        waitText(page, "维护").performClick();
        // A second search request proves the tap searched again and did not only refill the box.
        AppFixture.waitFor(() -> app.server.requests("api/news/search").size() == 2);
        waitText(page, "停服维护公告");
        assertEquals("维护", app.server.requests("api/news/search").get(1).query.get("key"));
        box.setQuery("", false);
        // The delete button sits in the entry's row, so the row is found from the text and the
        // button from the row.
        AppFixture.row(waitText(page, "维护")).findViewById(R.id.tv_delete).performClick();
        AppFixture.waitFor(() -> HomeViews.text(page.getView(), "维护") == null);
    }

    /** Job 24: a search the server fails (its message shows) does not block the next submit, which lists the news. */
    @Test
    public void searchAgainAfterFailure() throws Exception {
        AppFixture app = AppFixture.start();
        cn.com.nd.mzorkbox.rx.EventBus.INSTANCE.post(new cn.com.nd.mzorkbox.event.NavigateEvent(SearchFragment.Companion.create()));
        SearchFragment page = app.shown(SearchFragment.class);
        android.support.v7.widget.SearchView box = page.getView().findViewById(R.id.search);
        // The search path is put in the server's failing map before the first submit, so that
        // submit gets an error response.
        app.server.failing.put("api/news/search", 1);
        box.setQuery("维护", true);
        // The failure is visible only as the latest toast, which is polled because the response
        // arrives later.
        AppFixture.waitFor(() -> "服务器繁忙，请稍后再试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Emptying the failing map lets the repeat of the same word get normal data. The list must
        // then show, so a repeated word after an error is not ignored.
        app.server.failing.clear();
        box.setQuery("维护", true);
        waitText(page, "停服维护公告");
    }

    /** Job 17: fan works show the books header and the fan news; the header opens the book list. */
    @Test
    public void fanWorksShowBooksAndNews() throws Exception {
        AppFixture app = AppFixture.start();
        DoujinFragment page = homeTab(app, 4, DoujinFragment.class);
        waitText(page, "同人大赛开始征稿");
        // Waiting for both texts ensures the page has filled before the header is tapped.
        waitText(page, "魔域传说");
        page.getView().findViewById(R.id.iv_doujin_head).performClick();
        app.shown(BookFragment.class);
        // Exactly one fan request means that opening the book list did not ask api/fan again.
        assertEquals(1, app.server.requests("api/fan").size());
    }
}
