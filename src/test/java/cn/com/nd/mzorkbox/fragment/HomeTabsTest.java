package cn.com.nd.mzorkbox.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static cn.com.nd.mzorkbox.fragment.HomeViews.homeTab;
import static cn.com.nd.mzorkbox.fragment.HomeViews.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home tab's sub-tabs (HomeFragment's tl_home / vp_home): recommend, news, discover, strategy, fan works. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTabsTest {
    static void dump(android.view.View v, String ind) { System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " " + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  "); }

    /** Job 12: the recommended feed shows banner heads, the button grid and the content list; a pull refreshes it. */
    @Test
    public void recommendFeedShowsHeadsButtonsContentsAndRefreshes() throws Exception {
        AppFixture app = AppFixture.start();
        RecommendFragment page = homeTab(app, 0, RecommendFragment.class);
        try { waitText(page, "新版本“星辰”今日上线"); } catch (AssertionError e) { System.out.println("REQ " + app.server.requests()); dump(page.getView(), ""); throw e; }
        waitText(page, "积分商城");
        RecyclerView rv = page.getView().findViewById(R.id.recycler_view);
        assertEquals(2, ((ViewPager) rv.getChildAt(0)).getAdapter().getCount());
        assertEquals("0", app.server.requests("api/recommend").get(0).query.get("ops"));
        JsonObject added = app.server.data().getAsJsonArray("recommendNews").get(0).getAsJsonObject().deepCopy();
        added.addProperty("id", "news9");
        added.addProperty("subject", "刚刚发布的新闻");
        added.addProperty("ver", 50);
        added.addProperty("time", 1799999999);
        app.server.data().getAsJsonArray("recommendNews").add(added);
        HomeViews.pull(page.getView());
        try { waitText(page, "刚刚发布的新闻"); } catch (AssertionError e) { System.out.println("REQ " + app.server.requests("api/recommend")); dump(page.getView(), ""); throw e; }
        assertEquals("3", app.server.requests("api/recommend").get(1).query.get("ver"));
    }
}
