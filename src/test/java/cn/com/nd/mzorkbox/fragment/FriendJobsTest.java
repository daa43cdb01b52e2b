/*
 * Tests the friend pages against the fixture server. friends opens the friend page from the drawer
 * and selects a tab, and confirm taps a button on the latest AlertDialog, which every delete,
 * accept and deny here goes through. Results are checked in me, the current user's server record:
 * removals set a rem flag, an accepted request adds a friend entry, and applications and messages
 * land in their arrays. Reads that race the server's own thread are done under its lock.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.com.nd.mzorkbox.AppFixture.row;
import static cn.com.nd.mzorkbox.AppFixture.text;
import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Friends, other players' profiles, friend requests and the message board. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {
    private AppFixture app;
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        app = AppFixture.start();
        me = app.server.user(app.platform.accounts.values().iterator().next().uin);
    }

    private View friends(int tab) throws Exception {
        app.clickDrawerRow(R.string.me_friend);
        View v = app.shown(FriendFragment.class).getView();
        ((TabLayout) v.findViewById(R.id.tl_friend)).getTabAt(tab).select();
        return v;
    }

    private static void confirm(int button) throws Exception {
        ((AlertDialog) waitFor(ShadowDialog::getLatestDialog)).getButton(button).performClick();
    }

    /** Job 50: the friend list shows the friend, a long press deletes him; a request is accepted, a recommendation denied. */
    @Test
    public void friendListDeleteAcceptAndDeny() throws Exception {
        View v = friends(0);
        row(waitFor(() -> text(v, "小龙"))).performLongClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> text(v, "小龙") == null);
        // The deleted friend stays in me's friends, with rem set to true.
        assertTrue(me.getAsJsonArray("friends").get(0).getAsJsonObject().get("rem").getAsBoolean());
        ((TabLayout) v.findViewById(R.id.tl_friend)).getTabAt(1).select();
        // Requests and recommendations share the rv_new_friend list on tab 1.
        View requests = v.findViewById(R.id.rv_new_friend);
        row(waitFor(() -> text(requests, "画师阿紫"))).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE); // 同意
        // the server writes its state on its own thread: read it under the server's lock
        waitFor(() -> { synchronized (app.server) { return me.getAsJsonArray("friends").toString().contains("\"friendUin\":\"20002\""); } });
        waitFor(() -> text(requests, "画师阿紫") == null);
        // A long press on the recommended player 冰法 denies him; his entry, second in
        // recommendFriends, is then marked rem.
        row(waitFor(() -> text(requests, "冰法"))).performLongClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> me.getAsJsonArray("recommendFriends").get(1).getAsJsonObject().get("rem").getAsBoolean());
    }

    /** Job 51 and 62: a friend's profile shows his game info and photos; a photo opens the album viewer. */
    @Test
    public void playerProfileAndAlbum() throws Exception {
        // One photo address is added to the first player before the profile loads, so the profile
        // shows one image and the viewer one page.
        app.server.data().getAsJsonArray("players").get(0).getAsJsonObject().getAsJsonArray("photo").add("http://images.cdn.example/p1.png");
        View list = friends(0);
        row(waitFor(() -> text(list, "小龙"))).performClick();
        View v = app.shown(PlayerInfoFragment.class).getView();
        waitFor(() -> text(v, "龙之魂"));
        assertEquals("UID:20001", ((TextView) v.findViewById(R.id.tv_uid)).getText().toString());
        // The service line shows area and server separated by a space.
        assertEquals("电信区 龙城", ((TextView) v.findViewById(R.id.tv_service)).getText().toString());
        ((ViewGroup) v.findViewById(R.id.ll_images)).getChildAt(0).performClick();
        ViewPager pager = app.shown(AlbumViewerFragment.class).getView().findViewById(R.id.vp_images);
        assertEquals(1, pager.getAdapter().getCount());
    }

    /** Job 52: on a recommended player's profile, "add" opens the greetings; sending applies with the chosen one. */
    @Test
    public void sayHelloSendsFriendRequest() throws Exception {
        View list = friends(1);
        row(waitFor(() -> text(list, "风行者"))).performClick();
        View p = app.shown(PlayerInfoFragment.class).getView();
        // The UID text means the profile has loaded before add is tapped.
        waitFor(() -> text(p, "UID:20003")); // the profile has loaded
        p.findViewById(R.id.tv_add).performClick();
        View v = app.shown(HelloFragment.class).getView();
        // Tapping a greeting row chooses it; the application must then carry helloId h2 and the
        // target id 20003.
        row(waitFor(() -> text(v, "一起组队下副本吗？"))).performClick();
        v.findViewById(R.id.btn_send).performClick();
        JsonObject sent = waitFor(() -> me.has("applications") ? me.getAsJsonArray("applications").get(0).getAsJsonObject() : null);
        assertEquals("20003", sent.get("id").getAsString());
        assertEquals("h2", sent.get("helloId").getAsString());
    }

    /** Job 53: the message board on a friend's profile takes a message; the server stores it as type 15. */
    @Test
    public void messageBoardPostsComment() throws Exception {
        View list = friends(0);
        row(waitFor(() -> text(list, "小龙"))).performClick();
        View p = app.shown(PlayerInfoFragment.class).getView();
        // 留言(1) matches the one seeded comment, and tapping it opens the message board.
        waitFor(() -> text(p, "留言(1)")).performClick();
        View v = app.shown(MessageBoardFragment.class).getView();
        ((EditText) v.findViewById(R.id.et_comment)).setText("你好呀");
        v.findViewById(R.id.btn_send).performClick();
        // The new message joins the seed as the second server comment, with the friend 20001 as
        // target and type 15.
        waitFor(() -> app.server.data().getAsJsonArray("comments").size() == 2);
        waitFor(() -> text(v.findViewById(R.id.rv_comment), "你好呀")); // the list reloads with it
        JsonObject c = app.server.data().getAsJsonArray("comments").get(1).getAsJsonObject();
        assertEquals("20001", c.get("targetId").getAsString());
        assertEquals(15, c.get("type").getAsInt());
    }
}
