/*
 * Opens the points mall from the box tile and checks the shop and the warehouse against the
 * ApiServer's user record. The record's score and cdkeys change through the app's requests, and
 * the test also edits the score directly. It then checks the toasts, the clipboard and the posted
 * copy count.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static cn.com.nd.mzorkbox.fragment.BoxJobsTest.row;
import static cn.com.nd.mzorkbox.fragment.BoxJobsTest.text;
import static org.junit.Assert.assertEquals;

/** The points mall (box tile bv_mall): the shop and the warehouse of owned CD keys. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Job 35 + 36: exchange an item for points; with too few points left the server's refusal shows; the key shows in
     * the warehouse tab; copying it reports the count and fills the clipboard.
     */
    @Test
    public void exchangeThenCopyTheKey() throws Exception {
        AppFixture app = AppFixture.start();
        BoxJobsTest.tap(app, R.id.bv_mall);
        View mall = app.shown(PointsMallFragment.class).getView();
        // Row 0 of the shop list is the header showing the player's current points.
        assertEquals("您当前拥有500点积分", ((TextView) row(mall, R.id.rv_mall, 4, 0)).getText().toString());
        View item = row(mall, R.id.rv_mall, 4, 1);
        assertEquals("新手礼包", text(item, R.id.tv_name));
        item.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The uin comes from the recorded exchange request, so the user record read next is the
        // one the server changed.
        String uin = app.server.requests("api/mall/change/m1").get(0).uin;
        JsonObject me = app.server.user(uin);
        // The score went from 500 to 400, so the exchanged item cost 100 points.
        assertEquals(400, me.get("score").getAsInt());
        String code = me.getAsJsonArray("cdkeys").get(0).getAsJsonObject().get("cdkey").getAsString();
        me.addProperty("score", 50); // points spent elsewhere: too few for the egg
        row(mall, R.id.rv_mall, 4, 2).findViewById(R.id.btn_buy).performClick();
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // The score is still 50, so the refused exchange took no points.
        assertEquals(50, me.get("score").getAsInt());

        HomeViews.tapTab(mall.findViewById(R.id.tl_mall), "我的仓库");
        View key = row(mall, R.id.rv_repo, 2, 1);
        assertEquals("您当前拥有1个激活码", ((TextView) row(mall, R.id.rv_repo, 2, 0)).getText().toString());
        // The warehouse row shows the key code in tv_cost, and it must equal the code the server
        // stored for the exchange.
        assertEquals(code, text(key, R.id.tv_cost));
        key.findViewById(R.id.btn_buy).performClick();
        assertEquals("已复制1次", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy both shows the count toast and puts the code on the primary clip.
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy count is also sent to the server; it is polled because the request completes
        // later.
        waitFor(() -> me.getAsJsonArray("cdkeys").get(0).getAsJsonObject().get("copyNum").getAsInt() == 1);
        key.findViewById(R.id.iv_asset).performClick();
        assertEquals("含经验药水与坐骑", ShadowToast.getTextOfLatestToast());
    }
}
