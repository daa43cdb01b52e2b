/*
 * Covers the events tab of the main screen, backed by the stub server's fuli/ endpoint. The first
 * test checks the list request's query and the rows' titles and countdowns. It confirms that
 * advancing the main looper by a minute lowers a countdown without a new request. It also checks
 * the prize toast, the status filter and the join button's web page. The second test makes the
 * endpoint fail while the tab first loads, collecting uncaught exceptions on the test thread, then
 * pulls to refresh once the server answers again.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesFragmentTest {

    /**
     * Text of the TextView with that id inside the given row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Turns a countdown such as "结束剩余2天3小时4分" into minutes. Every run of non-digits becomes a
     * space, giving "2 3 4", so the result is 2 × 1440 + 3 × 60 + 4 = 3064. The text must hold at
     * least three numbers: days, hours, then minutes.
     */
    static long minutes(String time) {
        String[] n = time.replaceAll("\\D+", " ").trim().split(" ");
        return Long.parseLong(n[0]) * 1440 + Long.parseLong(n[1]) * 60 + Long.parseLong(n[2]);
    }

    /** Job 29: the events tab lists the running events with countdowns; a filter refetches; a prize shows; join opens the page. */
    @Test
    public void browseFilterAndJoinEvents() throws Exception {
        AppFixture app = AppFixture.start();
        ((TabLayout) app.main.getView().findViewById(R.id.tl_main)).getTabAt(1).select();
        View page = waitFor(() -> app.main.getChildFragmentManager().findFragmentByTag("ActivitiesFragment").getView());
        RecyclerView rv = page.findViewById(R.id.rv_activities);
        // Waits until both events served by the stub are laid out, then takes the first row.
        View row = waitFor(() -> rv.getChildCount() == 2 ? rv.getChildAt(0) : null);
        // The first fuli/ request is the list call; its query carries the app key, the route and a
        // page size of 30.
        ApiServer.Received first = app.server.requests("fuli/").get(0);
        assertEquals("YOUR_APP_KEY", first.query.get("check_code"));
        assertEquals("GetAct/actList", first.query.get("r"));
        assertEquals("30", first.query.get("pageSize"));
        assertEquals("每日签到送礼", text(row, R.id.tv_title_1));
        // The shown text is passed as the failure message, so a mismatch reports what was
        // displayed.
        assertTrue(text(row, R.id.tv_time), text(row, R.id.tv_time).matches("结束剩余\\d+天\\d+小时\\d+分"));
        // the local clock moves the countdown on by a minute each minute, without asking the server again
        int calls0 = app.server.requests("fuli/").size();
        long left = minutes(text(row, R.id.tv_time));
        // Moves the main looper's clock on by 60 seconds, running whatever the screen posted for
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // the rows are bound again on the next layout pass
        assertEquals(left - 1, (long) waitFor(() -> minutes(text(rv.getChildAt(0), R.id.tv_time)) < left ? minutes(text(rv.getChildAt(0), R.id.tv_time)) : null));
        assertEquals(calls0, app.server.requests("fuli/").size());
        ((LinearLayout) row.findViewById(R.id.ll_prize)).getChildAt(0).performClick();
        // The first prize's toast shows its name, a line break, then the name with its count.
        assertEquals("经验药水\n经验药水x5", ShadowToast.getTextOfLatestToast());

        // "即将开始": the upcoming event only, counting down to its start
        ((AppCompatSpinner) page.findViewById(R.id.s_status)).setSelection(1);
        View soon = waitFor(() -> rv.getChildCount() == 1 ? rv.getChildAt(0) : null);
        List<ApiServer.Received> calls = app.server.requests("fuli/");
        assertEquals("1", calls.get(calls.size() - 1).query.get("status"));
        assertEquals("春节红包雨", text(soon, R.id.tv_title_1));
        assertTrue(text(soon, R.id.tv_time).startsWith("开始剩余"));
        soon.findViewById(R.id.tv_join).performClick();
        WebFragment web = app.shown(WebFragment.class);
        assertEquals("春节红包雨", text(web.getView(), R.id.tv_title));
        // Join opens WebFragment, titled with the event and loading the event's address.
        assertEquals("http://events.example/a3", shadowOf((WebView) web.getView().findViewById(R.id.wv_detail)).getLastLoadedUrl());
    }

    /** Job 29: the events list failing on the server leaves the app running (nothing uncaught); a pull then lists the events. */
    @Test
    public void failedListThenPull() throws Exception {
        AppFixture app = AppFixture.start();
        // on a device an exception left uncaught on the main thread ends the app; Robolectric only prints it
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions reaching this thread's handler are collected instead of only printed; the
        // previous handler is restored in finally so later tests are unaffected.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // Every fuli/ request now answers 404.
            app.server.failing.put("fuli/", 404);
            ((TabLayout) app.main.getView().findViewById(R.id.tl_main)).getTabAt(1).select();
            View page = waitFor(() -> app.main.getChildFragmentManager().findFragmentByTag("ActivitiesFragment").getView());
            // Waits until the failing request has actually been made before the failures are
            // cleared.
            waitFor(() -> !app.server.requests("fuli/").isEmpty());
            app.server.failing.clear();
            // Pulls to refresh on the swipe layout, now that the server answers normally.
            HomeViews.pull(page.findViewById(R.id.srl_activities));
            RecyclerView rv = page.findViewById(R.id.rv_activities);
            waitFor(() -> rv.getChildCount() == 2);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // An empty list prints as "[]", so any caught exception appears in the failure message.
        assertEquals("[]", crashes.toString());
    }
}
