/*
 * Exercises the drawer's "Me" pages against the fixture server. Each test opens a row with
 * app.clickDrawerRow, waits for the page's first server data, acts, then checks both the screen
 * and me, the current user's server record set up in setUp. Some tests use me directly: the
 * collection test adds a favourite before the page opens, the phone test reads the SMS code the
 * server stored, and the check-in test compares the summary with the score the server holds.
 * Dialogs are found through ShadowDialog's latest dialog or by scanning the activity's fragments.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.activity.MainActivity;

import com.google.gson.JsonObject;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdLoginStatus;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.com.nd.mzorkbox.AppFixture.text;
import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's "Me" rows: profile header, phone binding, check-in, medals, tasks, collection. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
    private AppFixture app;
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        app = AppFixture.start();
        // me is the server-side record of the first platform account.
        me = app.server.user(app.platform.accounts.values().iterator().next().uin);
    }

    /** Job 44: the header shows the signed-in account; Settings → logout ends the session and restarts the app. */
    @Test
    public void headerShowsAccountAndSettingsLogsOut() throws Exception {
        RecyclerView rv = app.main.getView().findViewById(R.id.rv_me);
        // iv_drawer opens the drawer whose rv_me list holds the header's name and UID.
        app.main.getView().findViewById(R.id.iv_drawer).performClick();
        waitFor(() -> "魔域玩家".contentEquals(((TextView) rv.findViewById(R.id.tv_name)).getText()));
        assertTrue(((TextView) rv.findViewById(R.id.tv_uin)).getText().toString().startsWith("UID:"));
        // The header's account must come from exactly one oauth request.
        assertEquals(1, app.server.requests("api/oauth/").size());
        app.main.getView().findViewById(R.id.tv_settings).performClick();
        SettingsFragment settings = app.shown(SettingsFragment.class);
        settings.getView().findViewById(R.id.tv_logout).performClick();
        AlertDialog ask = (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
        // Confirming logout must finish the activity, start MainActivity again and leave the
        // platform no longer in account login.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> app.activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(NdLoginStatus.AccountLogin, NdCommplatform.getInstance().getLoginStatus());
    }

    /** Job 45: a code is sent to the phone, the code binds it, and the server records the phone. */
    @Test
    public void bindPhoneWithCode() throws Exception {
        app.clickDrawerRow(R.string.me_bind_phone);
        View v = app.shown(BindPhoneFragment.class).getView();
        waitFor(() -> text(v, "绑定手机可每月领取验证礼包"));
        ((EditText) v.findViewById(R.id.et_phone)).setText("13800138000");
        v.findViewById(R.id.btn_get_code).performClick();
        // The server stores the code it sends under smsCode, so the test reads it from me.
        String code = waitFor(() -> me.has("smsCode") ? me.get("smsCode").getAsString() : null);
        ((EditText) v.findViewById(R.id.et_code)).setText(code);
        v.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800138000", me.getAsJsonObject("profile").get("phoneNumber").getAsString());
        // Binding must set the profile's phone number and a bind status of 2.
        assertEquals(2, me.getAsJsonObject("bindStatus").get("status").getAsInt());
    }

    /** Job 46: the check-in dialog shows the month, checks in, and the server records today. */
    @Test
    public void checkinFromDrawer() throws Exception {
        // the start-up notice shows first (the check-in prompt waits behind it in the dialog queue): close it
        waitFor(() -> {
            // The notice is found among the activity's fragments once its view exists; its tv_ok
            // button is returned so the wait hands it back for the tap.
            for (Fragment f : app.activity.getSupportFragmentManager().getFragments())
                if (f instanceof NoticeFragment && f.getView() != null) return f.getView().<View>findViewById(R.id.tv_ok);
            return null;
        }).performClick();
        app.clickDrawerRow(R.string.me_checkin);
        // The check-in dialog is also a fragment, found the same way once its view exists.
        CheckinFragment dialog = waitFor(() -> {
            for (Fragment f : app.activity.getSupportFragmentManager().getFragments())
                if (f instanceof CheckinFragment && f.getView() != null) return (CheckinFragment) f;
            return null;
        });
        TextView button = dialog.getView().findViewById(R.id.btn_checkin);
        TextView summary = dialog.getView().findViewById(R.id.tv_checkin);
        // A fresh account starts the month with zero check-ins.
        waitFor(() -> summary.getText().toString().startsWith("本月已签到0天"));
        button.performClick();
        // After checking in the button reads 已签到 and is disabled, so a second check-in cannot be
        // started from it.
        waitFor(() -> "已签到".contentEquals(button.getText()) && !button.isEnabled());
        // The server's checkins must contain today's date in LocalDate's ISO form, such as
        // 2024-01-31.
        assertTrue(me.getAsJsonArray("checkins").toString().contains(LocalDate.now().toString()));
        // The summary must show one day and the score the server holds when the wait checks.
        waitFor(() -> summary.getText().toString().equals("本月已签到1天，累计获得" + me.get("score").getAsLong() + "积分"));
    }

    /** Job 47: the medal list shows each medal; claiming a finished one's reward is recorded and marks it done. */
    @Test
    public void medalsListAndClaim() throws Exception {
        app.clickDrawerRow(R.string.me_medal);
        View v = app.shown(MedalFragment.class).getView();
        waitFor(() -> text(v, "签到达人"));
        ((RecyclerView) v.findViewById(R.id.rv_medals)).scrollToPosition(3); // the finished medal sorts below the open ones
        // Claiming medal 1 turns the row to 完成, sets its server status to 3 and sends one
        // getreward request.
        waitFor(() -> text(v, "领奖")).performClick();
        waitFor(() -> text(v, "完成"));
        assertEquals(3, me.getAsJsonArray("medals").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(1, app.server.requests("api/medal/getreward/1").size());
    }

    /** Job 49: my tasks shows the level bar and the task list. */
    @Test
    public void tasksAndLevel() throws Exception {
        app.clickDrawerRow(R.string.me_my_task);
        View v = app.shown(MyTaskFragment.class).getView();
        waitFor(() -> text(v, "每日签到"));
        // 120/300 is the level bar's progress text, and the level reads "Lv 3" from one level list
        // request.
        waitFor(() -> text(v, "120/300"));
        assertEquals("Lv 3", ((TextView) v.findViewById(R.id.tv_level)).getText().toString());
        assertEquals(1, app.server.requests("api/level/list").size());
    }

    /** Job 54: my collection lists the favourite with count/max in the title; a long press deletes it on the server. */
    @Test
    public void collectionListAndLongPressDelete() throws Exception {
        // The deep copy keeps the news seed unchanged, because the server will set rem on the
        // favourite entry itself.
        JsonObject fav = app.server.data().getAsJsonArray("news").get(0).getAsJsonObject().deepCopy();
        fav.addProperty("ver", 100);
        me.getAsJsonArray("favorites").add(fav);
        app.clickDrawerRow(R.string.me_my_collection);
        View v = app.shown(MyCollectionFragment.class).getView();
        waitFor(() -> text(v, "我的收藏(1/100)"));
        waitFor(() -> text(v, "新版本“星辰”今日上线"));
        ((RecyclerView) v.findViewById(R.id.recycler_view)).getChildAt(0).performLongClick();
        ((AlertDialog) waitFor(ShadowDialog::getLatestDialog)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server marks the favourite with rem instead of dropping it; the row then leaves the
        // list.
        waitFor(() -> fav.get("rem").getAsBoolean());
        waitFor(() -> text(v, "新版本“星辰”今日上线") == null);
    }
}
