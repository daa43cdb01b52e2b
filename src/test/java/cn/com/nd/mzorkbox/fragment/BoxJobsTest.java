package cn.com.nd.mzorkbox.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.activity.VideoPlayActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The box tab (MainFragment tab 2): each tile's screen, as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class BoxJobsTest {

    /** Shows the box tab and taps the tile. */
    static void tap(AppFixture app, int tile) throws Exception {
        HomeViews.tapTab(app.main.getView().findViewById(R.id.tl_main), app.activity.getString(R.string.tab_main_box));
        waitFor(() -> app.main.getView().<View>findViewById(tile)).performClick();
    }

    /** The list's row at that position, once the list holds that many rows. */
    static View row(View page, int list, int count, int pos) throws Exception {
        RecyclerView rv = page.findViewById(list);
        return waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count
                && rv.findViewHolderForAdapterPosition(pos) != null ? rv.findViewHolderForAdapterPosition(pos).itemView : null);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String loaded(android.support.v4.app.Fragment f) {
        return shadowOf((WebView) f.getView().findViewById(R.id.wv_detail)).getLastLoadedUrl();
    }

    /** Job 30 + 31: the wallpaper grid of 3 columns; a tap opens that wallpaper full screen; long press offers save / set. */
    @Test
    public void wallpaperGridAndFullScreen() throws Exception {
        AppFixture app = AppFixture.start();
        tap(app, R.id.bv_wallpaper);
        WallpaperFragment grid = app.shown(WallpaperFragment.class);
        View cell = row(grid.getView(), R.id.recycler_view, 4, 2);
        assertEquals(3, ((android.support.v7.widget.GridLayoutManager) ((RecyclerView) grid.getView().findViewById(R.id.recycler_view)).getLayoutManager()).getSpanCount());
        assertEquals(1, app.server.requests("api/wallpaper").size());
        cell.performClick();
        ViewPager pager = (ViewPager) app.shown(WallpaperFullFragment.class).getView();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(4, pager.getAdapter().getCount());
        View page = waitFor(() -> pager.getChildCount() > 0 ? pager.getChildAt(pager.getChildCount() - 1) : null);
        page.performLongClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 32 + 33: the video hall lists the server's videos; tapping one starts the player with its address. */
    @Test
    public void videoListAndPlay() throws Exception {
        AppFixture app = AppFixture.start();
        tap(app, R.id.bv_video);
        VideoListFragment list = app.shown(VideoListFragment.class);
        View first = row(list.getView(), R.id.rv_video, 2, 0);
        assertEquals("新版本宣传片", text(first, R.id.tv_title));
        assertFalse(app.server.requests("api/videos").isEmpty());
        first.findViewById(R.id.iv_video).performClick();
        Intent started = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://video.example/v1.mp4", started.getStringExtra("url"));
    }

    /** Job 34: a video's share button opens the share dialog; "copy link" puts the video's address on the clipboard. */
    @Test
    public void shareVideo() throws Exception {
        AppFixture app = AppFixture.start();
        tap(app, R.id.bv_video);
        View second = row(app.shown(VideoListFragment.class).getView(), R.id.rv_video, 2, 1);
        second.findViewById(R.id.btn_share).performClick();
        // the start-up notice and check-in prompts may open over it: look through every dialog shown
        View link = waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .<View>map(d -> d.findViewById(R.id.tv_link)).filter(v -> v != null).findFirst().orElse(null));
        link.performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://video.example/v2.mp4", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 37: the calendar lists reminders under their groups; the switch subscribes on the server; a row opens its content. */
    @Test
    public void activityCalendar() throws Exception {
        AppFixture app = AppFixture.start();
        tap(app, R.id.bv_calendar);
        ActivityReminderListFragment cal = app.shown(ActivityReminderListFragment.class);
        int n = 5; // 2 groups with 2 + 1 reminders
        assertEquals("日常活动", text(row(cal.getView(), R.id.rv_activity, n, 0), R.id.tv_title));
        View r1 = row(cal.getView(), R.id.rv_activity, n, 1);
        assertEquals("神火副本", text(r1, R.id.tv_title));
        SwitchCompat sw = r1.findViewById(R.id.switch_reminder);
        assertFalse(sw.isChecked());
        sw.performClick();
        waitFor(() -> sw.isEnabled());
        assertTrue(sw.isChecked());
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        String uin = app.server.requests("api/activityreminder").get(0).uin;
        assertTrue(app.server.user(uin).getAsJsonArray("subscriptions").toString().contains("r1"));
        sw.performClick();
        waitFor(() -> sw.isEnabled());
        assertEquals("退订成功", ShadowToast.getTextOfLatestToast());
        assertFalse(app.server.user(uin).getAsJsonArray("subscriptions").toString().contains("r1"));
        r1.performClick();
        ActivityReminderFragment content = app.shown(ActivityReminderFragment.class);
        waitFor(() -> text(content.getView(), R.id.tv_content).startsWith("每天晚上八点"));
        assertEquals("神火副本", text(content.getView(), R.id.tv_title));
    }

    /** Job 37: leaving the calendar while its list is still loading leaves the app running (nothing uncaught). */
    @Test
    public void calendarLeftWhileLoading() throws Exception {
        AppFixture app = AppFixture.start();
        // on a device an exception left uncaught on the main thread ends the app; Robolectric only prints it
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);
            app.server.held.put("api/activityreminder", slow);
            tap(app, R.id.bv_calendar);
            app.shown(ActivityReminderListFragment.class);
            app.activity.onBackPressed();
            app.shown(MainFragment.class);
            slow.countDown();
            tap(app, R.id.bv_calendar);
            row(app.shown(ActivityReminderListFragment.class).getView(), R.id.rv_activity, 5, 0);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals("[]", crashes.toString());
    }

    /** Job 38: the share assistant shows the tips, count and gift progress; share opens the dialog with the gift link. */
    @Test
    public void shareAssistant() throws Exception {
        AppFixture app = AppFixture.start();
        tap(app, R.id.bv_share);
        ShareGiftFragment share = app.shown(ShareGiftFragment.class);
        View page = share.getView();
        waitFor(() -> text(page, R.id.tv_shareNumber).equals("已有1024人成功领取礼包"));
        assertEquals("每成功分享一次计数一次", text(page, R.id.tv_share_detail));
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.ll_gift)).getChildCount());
        assertEquals(0, ((ProgressBar) page.findViewById(R.id.pb_share)).getProgress());
        page.findViewById(R.id.btn_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().<View>findViewById(R.id.tv_link)).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/gift", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Job 38: a share count partway into a gift tier shows that partial progress (count 3, tiers 1 and 5: 70). */
    @Test
    public void shareProgressWithinTier() throws Exception {
        AppFixture app = AppFixture.start();
        app.server.user(app.platform.accounts.values().iterator().next().uin).getAsJsonObject("sharing").addProperty("num", 3);
        tap(app, R.id.bv_share);
        View page = app.shown(ShareGiftFragment.class).getView();
        waitFor(() -> text(page, R.id.tv_shareNumber).equals("已有1024人成功领取礼包"));
        assertEquals(70, ((ProgressBar) page.findViewById(R.id.pb_share)).getProgress());
    }

    /** Job 40: the item table lists all props; a type tag filters on the server; a row opens its detail page. */
    @Test
    public void itemTableWithTypeFilter() throws Exception {
        AppFixture app = AppFixture.start();
        tap(app, R.id.bv_items);
        ItemFragment items = app.shown(ItemFragment.class);
        row(items.getView(), R.id.rv_items, 3, 0);
        ViewGroup tags = items.getView().findViewById(R.id.fl_type);
        assertEquals(4, tags.getChildCount());
        items.getView().findViewById(R.id.tb_type).performClick();
        assertEquals(View.VISIBLE, tags.getVisibility());
        tags.getChildAt(2).performClick();
        View only = row(items.getView(), R.id.rv_items, 1, 0);
        List<ApiServer.Received> calls = app.server.requests("api/props");
        assertEquals("宝石", calls.get(calls.size() - 1).query.get("type"));
        assertEquals("宝石", text(items.getView(), R.id.tb_type));
        assertEquals("超级龙魂宝石", text(only, R.id.tv_subject));
        only.performClick();
        ItemDetailFragment detail = app.shown(ItemDetailFragment.class);
        assertEquals("道具详情", text(detail.getView(), R.id.tv_title));
        assertEquals("http://items.example/p2.html", loaded(detail));
    }

    /** Job 41 + 42: the beasts table, player style, forum and service tiles open their web pages. */
    @Test
    public void webPages() throws Exception {
        AppFixture app = AppFixture.start();
        tap(app, R.id.bv_beasts);
        assertEquals("http://mobile.game.example/guide/pet/index.shtml", loaded(app.shown(BeastsWebFragment.class)));
        String[][] pages = {{"http://events.example/wjfc/m", null}, {"http://forum.example/board/109-781.html", "论坛"},
                {"http://support.example/LoginCheck.ashx", "客服"}};
        int[] tiles = {R.id.bv_player_style, R.id.bv_forum, R.id.bv_service};
        for (int i = 0; i < tiles.length; i++) {
            app.activity.onBackPressed();
            app.shown(cn.com.nd.mzorkbox.fragment.MainFragment.class);
            tap(app, tiles[i]);
            String url = pages[i][0];
            WebFragment web = waitFor(() -> {
                WebFragment w = app.shown(WebFragment.class);
                return url.equals(loaded(w)) ? w : null;
            });
            if (pages[i][1] != null) assertEquals(pages[i][1], text(web.getView(), R.id.tv_title));
        }
    }
}
