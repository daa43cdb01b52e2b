/*
 * Covers the guide-draft editor reached from the guides tab's action button. setUp starts the
 * fixture and keeps me, the server-side record of the first account, which the tests poll for
 * uploads and drafts. open must run after setUp; it taps the action button and returns the
 * editor's view. The second test calls open twice to check that an unsent title survives leaving
 * and reopening the page.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.com.nd.mzorkbox.AppFixture.text;
import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static cn.com.nd.mzorkbox.fragment.HomeViews.homeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A guide draft, opened by the guides page's action button. */
@RunWith(RobolectricTestRunner.class)
public class ContributeFragmentTest {
    private AppFixture app;
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        app = AppFixture.start();
        // The tests wait on me.has("uploads") and me.has("drafts") later, so me must be the record
        // the server updates, not a snapshot.
        me = app.server.user(app.platform.accounts.values().iterator().next().uin);
    }

    private View open() throws Exception {
        // Home tab index 3 is the guides page, whose action button opens the editor.
        homeTab(app, 3, StrategyFragment.class).getView().findViewById(R.id.fab_action).performClick();
        return app.shown(ContributeFragment.class).getView();
    }

    /** Job 58: title, a chosen category chip, a paragraph with text and an uploaded image; the server records the draft. */
    @Test
    public void draftWithImageIsSubmitted() throws Exception {
        View v = open();
        ((EditText) v.findViewById(R.id.et_title)).setText("副本攻略");
        v.findViewById(R.id.tb_category).performClick();
        // The chip appears in fl_category only after the categories load, so the wait returns the
        // chip view and the tap follows it.
        waitFor(() -> text(v.findViewById(R.id.fl_category), "副本")).performClick();
        assertEquals("副本", ((TextView) v.findViewById(R.id.tb_category)).getText().toString());
        RecyclerView rv = v.findViewById(R.id.recycler_view);
        ((EditText) waitFor(() -> rv.findViewById(R.id.et_content))).setText("先打小怪");
        android.view.ViewGroup images = rv.findViewById(R.id.ll_images);
        images.getChildAt(images.getChildCount() - 1).performClick(); // the paragraph's add-image tile
        // pickImage answers the picker the tile opened; the upload must then show both in me and
        // in the success toast.
        app.pickImage();
        waitFor(() -> me.has("uploads"));
        waitFor(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The send button is in the adapter's last item; scrolling there makes RecyclerView bind
        // it so findViewById can reach it.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> rv.<View>findViewById(R.id.btn_send)).performClick();
        JsonObject draft = waitFor(() -> me.has("drafts") ? me.getAsJsonArray("drafts").get(0).getAsJsonObject() : null);
        // The server stores the draft with type 22, and its JSON must contain both the paragraph
        // text and the uploaded image's address.
        assertEquals(22, draft.get("type").getAsInt());
        assertTrue(draft.toString().contains("先打小怪"));
        assertTrue(draft.toString().contains(me.getAsJsonArray("uploads").get(0).getAsString()));
    }

    /** Job 58: leaving the page keeps the unsent draft; opening it again shows it. */
    @Test
    public void unsentDraftIsKept() throws Exception {
        ((EditText) open().findViewById(R.id.et_title)).setText("未完成的攻略");
        // Back returns to MainFragment without sending; opening the editor again must show the
        // kept title.
        app.activity.onBackPressed();
        app.shown(MainFragment.class);
        assertEquals("未完成的攻略", ((EditText) open().findViewById(R.id.et_title)).getText().toString());
    }
}
