/*
 * Drives the comment screen of a news article end to end against the fixture's server.
 * openComments walks from the recommended feed through the detail page to the comment list, and
 * send types a text, submits it and waits for that text to appear in the list. Each test starts a
 * fresh AppFixture, so the seeded comment and its counts begin the same every time. Besides
 * checking the screen, the tests check what the server recorded: the list request's query, the
 * stored reply's fields, the like count and the report type.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.com.nd.mzorkbox.AppFixture.row;
import static cn.com.nd.mzorkbox.AppFixture.text;
import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static cn.com.nd.mzorkbox.fragment.HomeViews.homeTab;
import static cn.com.nd.mzorkbox.fragment.HomeViews.waitText;
import static org.junit.Assert.assertEquals;

/** The comments of an article (CommentFragment, CommentAdapter, ThemeCommentAdapter, ReportDialogFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CommentFragmentTest {

    /**
     * Opens the news "新版本“星辰”今日上线" (news1, one comment by 小龙) from the recommended feed (the news tab opens
     * news without comments) and its comments.
     */
    private static View openComments(AppFixture app) throws Exception {
        // Tab index 0 of the home screen is the recommended feed, whose rows open news that has
        // comments.
        RecommendFragment feed = homeTab(app, 0, RecommendFragment.class);
        row(waitText(feed, "新版本“星辰”今日上线")).performClick();
        View detail = app.shown(DetailFragment.class).getView();
        // The thumb button gets its listener only once the detail has loaded, so waiting for it
        // means the page's buttons are wired before the comment button is tapped.
        waitFor(() -> detail.findViewById(R.id.btn_thumb).hasOnClickListeners());
        detail.findViewById(R.id.btn_comment).performClick();
        View v = app.shown(CommentFragment.class).getView();
        // The seeded comment's text appearing marks that the list has loaded.
        waitFor(() -> text(v, "终于更新了！"));
        return v;
    }

    /** Types the text, sends it, and waits until the list shows it. */
    private static void send(View v, String content) throws Exception {
        ((EditText) v.findViewById(R.id.et_comment)).setText(content);
        v.findViewById(R.id.btn_send).performClick();
        // The search is limited to rv_comment because the input field also holds the sent text,
        // and a match there would end the wait before the list updates.
        waitFor(() -> text(v.findViewById(R.id.rv_comment), content));
    }

    /** Job 21: the detail's comment button lists the comments; a sent text is posted and listed; a row opens its reply thread, where a reply goes to that comment. */
    @Test
    public void readPostAndReply() throws Exception {
        AppFixture app = AppFixture.start();
        View v = openComments(app);
        // The first comment list request must carry type 201 in its query.
        assertEquals("201", app.server.requests("api/comment/news1").get(0).query.get("type"));
        send(v, "期待新副本");
        row(text(v, "终于更新了！")).performClick();
        // Tapping a row pushes a second CommentFragment; app.shown would at first still return the
        // old list, so the wait holds out for a view other than v.
        View thread = waitFor(() -> app.shown(CommentFragment.class).getView() != v ? app.shown(CommentFragment.class).getView() : null);
        waitFor(() -> text(thread, "回复"));
        send(thread, "同感");
        // Index 2 is the reply: the seeded comment and the first sent text take positions 0 and 1
        // in the server's comments.
        JsonObject reply = app.server.data().getAsJsonArray("comments").get(2).getAsJsonObject();
        // The reply must point at comment cm1, its author 20001 and the news news1; joining the
        // three fields lets one assertion compare them all.
        assertEquals("cm1 20001 news1", reply.get("reid").getAsString() + " " + reply.get("toUser").getAsString() + " " + reply.get("targetId").getAsString());
    }

    /** Job 21: a comment's thumb likes it (server count 3, the row shows it); its author's picture opens the author's profile. */
    @Test
    public void likeCommentAndOpenAuthor() throws Exception {
        AppFixture app = AppFixture.start();
        View item = row(text(openComments(app), "终于更新了！"));
        item.findViewById(R.id.tv_thumb).performClick();
        // The thumb text carries a leading space, so " 3" is compared exactly; the like raises the
        // seeded count by one to 3, on screen and on the server.
        waitFor(() -> " 3".contentEquals(((TextView) item.findViewById(R.id.tv_thumb)).getText()));
        assertEquals(3, app.server.data().getAsJsonArray("comments").get(0).getAsJsonObject().get("num").getAsInt());
        item.findViewById(R.id.iv_author).performClick();
        // app.shown checks that the profile page is on top; the wait that follows confirms the
        // page asked the server for user 20001's friend data.
        app.shown(PlayerInfoFragment.class);
        waitFor(() -> !app.server.requests("api/friend/20001").isEmpty());
    }

    /** Job 22: a comment's report button offers the report reasons; picking "辱骂" reports the comment with that reason. */
    @Test
    public void reportComment() throws Exception {
        AppFixture app = AppFixture.start();
        row(text(openComments(app), "终于更新了！")).findViewById(R.id.tv_report).performClick();
        AlertDialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        // The report dialog lists three reasons; performItemClick passes 1 as both position and
        // id.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, 1, 1);
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picking position 1 ("辱骂") must reach the server as type 2 on the report request for cm1.
        assertEquals("2", app.server.requests("api/comment/report/cm1").get(0).query.get("type"));
    }
}
