/*
 * Walks the messages hub: broadcasts, admin messages with an appeal, and the message board. Each
 * section is opened from MyMessageFragment, and back returns to the hub between sections. Server
 * data is edited before the screen that reads it is opened, so that screen's first load sees the
 * change.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.com.nd.mzorkbox.AppFixture.row;
import static cn.com.nd.mzorkbox.AppFixture.text;
import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;

/** The messages hub behind the title bar's message button. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Job 55: broadcasts and admin messages are listed; a moderation message is appealed and the server records it; the
     * board shows the messages left for the signed-in player.
     */
    @Test
    public void broadcastsAndAdminAppealAndBoard() throws Exception {
        AppFixture app = AppFixture.start();
        // The signed-in player is taken as the platform's first account, and its uin keys the
        // server's user record.
        String uin = app.platform.accounts.values().iterator().next().uin;
        JsonObject me = app.server.user(uin);
        me.getAsJsonArray("messages").get(1).getAsJsonObject().addProperty("isAppeal", true); // a message that may be appealed
        app.main.getView().findViewById(R.id.iv_message).performClick();
        app.shown(MyMessageFragment.class).getView().findViewById(R.id.tv_broadcast).performClick();
        View list = app.shown(BroadcastListFragment.class).getView();
        waitFor(() -> text(list, "周末双倍经验"));
        app.activity.onBackPressed();
        app.shown(MyMessageFragment.class).getView().findViewById(R.id.tv_admin).performClick();
        View admin = app.shown(MessageListFragment.class).getView();
        // The appeal button is looked up inside the row of the matched message text.
        row(waitFor(() -> text(admin, "你的评论因违规被屏蔽"))).findViewById(R.id.btn_appeal).performClick();
        waitFor(() -> "提交申诉成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first recorded appeal must carry the id "msg2".
        assertEquals("msg2", me.getAsJsonArray("appeals").get(0).getAsJsonObject().get("id").getAsString());
        // A copy of the first comment keeps its other fields. targetId is set to the player's uin,
        // and type to 15, so the copy is addressed to the player.
        JsonObject left = app.server.data().getAsJsonArray("comments").get(0).getAsJsonObject().deepCopy();
        left.addProperty("id", "cm9");
        left.addProperty("targetId", uin);
        left.addProperty("type", 15);
        left.addProperty("content", "有空一起下副本");
        // The comment is added before the board is opened, so the board's first load returns it.
        app.server.data().getAsJsonArray("comments").add(left);
        app.activity.onBackPressed();
        app.shown(MyMessageFragment.class).getView().findViewById(R.id.tv_board).performClick();
        View board = app.shown(MessageBoardFragment.class).getView();
        waitFor(() -> text(board, "有空一起下副本"));
    }
}
