package cn.com.nd.mzorkbox.service;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.activity.MainActivity;
import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.fragment.BookFragment;
import cn.com.nd.mzorkbox.fragment.PointsMallFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes as Getui hands them to the app's push service, and what the app does with each code. */
@RunWith(RobolectricTestRunner.class)
public class NotificationIntentServiceTest {

    /** Getui delivers a pass-through message {msgId, title, text, code, data} to the service. */
    public static void push(int code, String msgId, String title, String text, String data) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", msgId);
        m.addProperty("title", title);
        m.addProperty("text", text);
        m.addProperty("code", code);
        m.add("data", JsonParser.parseString(data));
        NotificationIntentService service = Robolectric.buildService(NotificationIntentService.class).create().get();
        service.onReceiveMessageData(service, new GTTransmitMessage(m.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** Job 5: a server message pushed with code 11 must be confirmed; OK logs out and restarts the app. */
    @Test
    public void serverMessageForcesReloginAndRestart() throws Exception {
        AppFixture app = AppFixture.start();
        push(11, "m1", null, null, "\"您的账号已在其他设备登录\"");
        Dialog d = AppFixture.waitFor(() -> {
            Dialog l = ShadowDialog.getLatestDialog();
            TextView msg = l != null && l.isShowing() ? l.findViewById(android.R.id.message) : null;
            return msg != null && "您的账号已在其他设备登录".contentEquals(msg.getText()) ? l : null;
        });
        assertFalse(shadowOf(d).isCancelable());
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent restart = AppFixture.waitFor(() -> shadowOf(app.activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(app.activity.isFinishing());
        assertEquals("", ApiClient.instance.getCookie());
    }

    /**
     * Job 9: a broadcast push runs as a marquee over the screen and is reported; tapping it opens its screen, and
     * the next broadcast, which waited behind it, runs then.
     */
    @Test
    public void broadcastPushShowsMarqueeThatOpensItsScreen() throws Exception {
        AppFixture app = AppFixture.start();
        push(102, "m7", "新书上架", "《魔域前传》开始连载", "{\"type\":110}");
        View content = app.activity.findViewById(R.id.rl_content);
        TextView marquee = AppFixture.waitFor(() -> AppFixture.text(content, "《魔域前传》开始连载"));
        push(102, "m12", "新书上架", "《魔域后传》即将连载", "{\"type\":110}");
        ApiServer.Received report = AppFixture.waitFor(() -> app.server.requests("api/member/device").stream()
                .filter(r -> r.body.contains("\"msgId\":\"m7\"")).findFirst().orElse(null));
        assertTrue(report.body, report.body.contains("\"imei\":\"" + app.platform.accounts.values().iterator().next().uin + "\""));
        marquee.performClick();
        app.shown(BookFragment.class);
        assertNull(AppFixture.text(content, "《魔域前传》开始连载"));
        AppFixture.waitFor(() -> AppFixture.text(content, "《魔域后传》即将连载"));
    }

    /** Job 9: a read push only shows its title as a toast; an unread one shows "title：text" as a bottom banner. */
    @Test
    public void readPushToastsAndUnreadPushShowsBottomBanner() throws Exception {
        AppFixture app = AppFixture.start();
        push(103, "m8", "积分到账", "签到奖励已发放", "{\"type\":140}");
        AppFixture.waitFor(() -> "积分到账".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppFixture.text(app.activity.findViewById(R.id.rl_content), "签到奖励已发放"));
        push(104, "m9", "新留言", "有人给你留言了", "{\"type\":150}");
        AppFixture.waitFor(() -> AppFixture.text(app.activity.findViewById(R.id.rl_content), "新留言：有人给你留言了"));
    }

    /** Job 10: a tapped push notification (code 101) starts the app with its data, which opens the screen it names (140: the mall's warehouse tab). */
    @Test
    public void notificationStartsAppOnItsScreen() throws Exception {
        AppFixture app = AppFixture.start();
        push(101, "m2", "兑换码到账", "请到仓库查看", "{\"type\":140}");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!started.hasExtra("PushData")) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        app.relaunch(started);
        View mall = app.shown(PointsMallFragment.class).getView();
        TabLayout tabs = mall.findViewById(R.id.tl_mall);
        AppFixture.waitFor(() -> tabs.getSelectedTabPosition() == 1 && ((ViewPager) mall.findViewById(R.id.vp_mall)).getCurrentItem() == 1);
        assertEquals("我的仓库", String.valueOf(tabs.getTabAt(1).getText()));
    }
}
