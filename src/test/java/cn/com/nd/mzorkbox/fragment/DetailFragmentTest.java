/*
 * Tests the article detail page reached from the guides tab. openGuide taps the seeded guide st1
 * and returns the shown DetailFragment, and guide reads st1's record from the server data so
 * counts can be checked there as well as on screen. Each test opens the page, waits until the
 * counters or buttons are ready, acts, then waits for the screen and asserts on the server's
 * requests or stored fields. The share test installs a Weibo package before opening the page so
 * the dialog's Weibo option finds it, and calls WXEntryActivity's onResp directly to produce a
 * WeChat success.
 */
package cn.com.nd.mzorkbox.fragment;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import androidx.test.platform.app.InstrumentationRegistry;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.wxapi.WXEntryActivity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.com.nd.mzorkbox.AppFixture.text;
import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static cn.com.nd.mzorkbox.fragment.HomeViews.homeTab;
import static cn.com.nd.mzorkbox.fragment.HomeViews.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article detail (DetailFragment): the page, its counters, like, favourite and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DetailFragmentTest {

    /** Opens the strategy tab and taps the guide "战士入门" (st1: 1 like, 6 visits, no favourites). */
    static DetailFragment openGuide(AppFixture app) throws Exception {
        // Tab 3 of the home screen holds the guides list.
        StrategyFragment page = homeTab(app, 3, StrategyFragment.class);
        AppFixture.row(waitText(page, "战士入门：从零到满级")).performClick();
        return app.shown(DetailFragment.class);
    }

    private static JsonObject guide(AppFixture app) {
        // st1 is the first entry of the server's strategies array; guide is called after each
        // action so the assertion sees the count at that point.
        return app.server.data().getAsJsonArray("strategies").get(0).getAsJsonObject();
    }

    /** Job 18: the detail loads the guide's href in its WebView and shows the counters the server gives. */
    @Test
    public void detailLoadsPageAndCounters() throws Exception {
        AppFixture app = AppFixture.start();
        View v = openGuide(app).getView();
        // The WebView must have loaded the guide's href taken from the server data.
        assertEquals("http://guide.example/st1.html", shadowOf((WebView) v.findViewById(R.id.wv_detail)).getLastLoadedUrl());
        waitFor(() -> "1".contentEquals(((TextView) v.findViewById(R.id.tv_thumb)).getText()));
        // With no favourites the collection counter is hidden rather than showing 0.
        assertEquals(View.GONE, v.findViewById(R.id.tv_collection).getVisibility());
        // The status request for st1 carries type 401.
        assertEquals("401", app.server.requests("api/member/status/st1").get(0).query.get("type"));
    }

    /** Job 19: the thumb button likes the guide (server counts it, the count shows 2); a second tap takes it back. */
    @Test
    public void likeAndUnlike() throws Exception {
        AppFixture app = AppFixture.start();
        View v = openGuide(app).getView();
        TextView count = v.findViewById(R.id.tv_thumb);
        // The loaded count of 1 must show before the first tap, so the later 2 can only come from
        // the like.
        waitFor(() -> "1".contentEquals(count.getText()));
        v.findViewById(R.id.btn_thumb).performClick();
        waitFor(() -> "2".contentEquals(count.getText()));
        assertEquals(2, guide(app).get("num").getAsInt());
        // A second tap on the same button unlikes: the count falls back to 1 and exactly one
        // cancel request is sent.
        v.findViewById(R.id.btn_thumb).performClick();
        waitFor(() -> "1".contentEquals(count.getText()));
        assertEquals(1, guide(app).get("num").getAsInt());
        assertEquals(1, app.server.requests("api/member/thumbup/cancel/st1").size());
    }

    /** Job 20: the star adds the guide to the favourites, which "我的收藏" lists; opened from there, the star removes it. */
    @Test
    public void favouriteAddListRemove() throws Exception {
        AppFixture app = AppFixture.start();
        View v = openGuide(app).getView();
        // The star gets its listener only once the detail has loaded, so it is tapped after that.
        waitFor(() -> v.findViewById(R.id.btn_star).hasOnClickListeners());
        v.findViewById(R.id.btn_star).performClick();
        waitFor(() -> "1".contentEquals(((TextView) v.findViewById(R.id.tv_collection)).getText()));
        // Back returns to MainFragment, from whose drawer "我的收藏" is opened.
        app.activity.onBackPressed();
        app.shown(MainFragment.class);
        app.clickDrawerRow(R.string.me_my_collection);
        View list = app.shown(MyCollectionFragment.class).getView();
        AppFixture.row(waitFor(() -> text(list, "战士入门：从零到满级"))).performClick();
        // Opening from the collection pushes a new DetailFragment; waiting for a view other than v
        // keeps the test off the old page.
        View again = waitFor(() -> app.shown(DetailFragment.class).getView() != v ? app.shown(DetailFragment.class).getView() : null);
        waitFor(() -> "1".contentEquals(((TextView) again.findViewById(R.id.tv_collection)).getText()));
        again.findViewById(R.id.btn_star).performClick();
        // After removal the counter hides again, as it does with no favourites on first load.
        waitFor(() -> again.findViewById(R.id.tv_collection).getVisibility() == View.GONE);
        // The delete request's uin names the user whose favourites entry must now be marked rem.
        String uin = app.server.requests("api/member/favorite/delete/st1").get(0).uin;
        assertTrue(app.server.user(uin).getAsJsonArray("favorites").get(0).getAsJsonObject().get("rem").getAsBoolean());
    }

    /**
     * Job 23: the title bar's share button opens the share dialog; Weibo (installed) goes to the Weibo stand-in, which
     * answers a failed share. A WeChat success can only come from WeChat's signed answer: its callback (onResp) is
     * driven here as the SDK drives it, and the detail then logs the share on the server.
     */
    @Test
    public void shareDialogAndWeChatSuccessLogsShare() throws Exception {
        AppFixture app = AppFixture.start();
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Registering the package with the shadow package manager makes Weibo count as installed.
        shadowOf(app.activity.getPackageManager()).installPackage(weibo);
        View v = openGuide(app).getView();
        waitFor(() -> v.findViewById(R.id.btn_star).hasOnClickListeners());
        ViewGroup bar = v.findViewById(R.id.rl_title_bar);
        // The share button is the title bar's last child.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // The share dialog is told apart from other dialogs by having a WeChat option.
        Dialog share = waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat) != null ? ShadowDialog.getLatestDialog() : null);
        assertTrue(share.isShowing());
        share.findViewById(R.id.tv_WeiBo).performClick();
        // Choosing Weibo closes the dialog before any answer comes back.
        assertFalse(share.isShowing());
        // The intent started for Weibo is handed back to the main activity as a new intent; it
        // must answer with the failed-share toast and send no sharing log.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity,
                shadowOf(app.activity).getNextStartedActivity());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.server.requests("api/sharing/log").size());

        // WXEntryActivity is built on its own; onResp with errCode 0 is the success path.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = 0;
        wx.onResp(ok);
        // A successful onResp finishes the entry activity, shows the success toast and leads to
        // one sharing log of type 4.
        assertTrue(wx.isFinishing());
        assertEquals(app.activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertEquals("4", waitFor(() -> app.server.requests("api/sharing/log").isEmpty() ? null
                : app.server.requests("api/sharing/log").get(0)).query.get("type"));
    }
}
