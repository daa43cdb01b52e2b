/*
 * Opens the Settings page from the main screen and follows its rows. Each test starts a fresh
 * fixture in setUp and keeps the signed-in player's server record in me, so results can be checked
 * where the server stores them. The FAQ page, which no row opens, is shown by posting a
 * NavigateEvent.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.com.nd.mzorkbox.AppFixture.text;
import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Settings page and what its rows open: feedback, about, message switches, clear cache; and the FAQ page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Started anew before each test, so no test sees another's changes.
     */
    private AppFixture app;
    /**
     * The first platform account's record on the ApiServer, read again after the app's requests.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        app = AppFixture.start();
        me = app.server.user(app.platform.accounts.values().iterator().next().uin);
    }

    /**
     * Opens Settings through the main screen's tv_settings and returns the shown page's view.
     */
    private View settings() throws Exception {
        app.main.getView().findViewById(R.id.tv_settings).performClick();
        return app.shown(SettingsFragment.class).getView();
    }

    /** Job 56: the drawer's settings button opens the Settings page; back returns to the main screen. */
    @Test
    public void settingsPageOpensAndGoesBack() throws Exception {
        View v = settings();
        assertEquals("设置", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
        v.findViewById(R.id.tv_back).performClick();
        app.shown(MainFragment.class);
    }

    /** Job 57: feedback takes a title, a feedback category and a paragraph; the server records the draft. */
    @Test
    public void feedbackIsSent() throws Exception {
        settings().findViewById(R.id.tv_feedback).performClick();
        View v = app.shown(ContributeFragment.class).getView();
        assertEquals("意见反馈", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
        // The category comes from loaded data, so the test waits until "功能建议" shows before filling
        // in the form.
        waitFor(() -> "功能建议".contentEquals(((TextView) v.findViewById(R.id.tb_category)).getText()));
        ((EditText) v.findViewById(R.id.et_title)).setText("闪退");
        RecyclerView rv = v.findViewById(R.id.recycler_view);
        ((EditText) waitFor(() -> rv.findViewById(R.id.et_content))).setText("打开攻略时闪退");
        // The send button is the last adapter item; scrolling there lays it out, so findViewById
        // can reach it.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> rv.<View>findViewById(R.id.btn_send)).performClick();
        waitFor(() -> "投稿成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject draft = me.getAsJsonArray("drafts").get(0).getAsJsonObject();
        assertEquals("闪退", draft.get("subject").getAsString());
        // The draft must be stored with type 1.
        assertEquals(1, draft.get("type").getAsInt());
        // The paragraph is searched anywhere in the draft's JSON, since the field that holds it is
        // not checked.
        assertTrue(draft.toString().contains("打开攻略时闪退"));
    }

    /** Job 59: About shows the installed version name. */
    @Test
    public void aboutShowsVersion() throws Exception {
        settings().findViewById(R.id.tv_about).performClick();
        View v = app.shown(AboutFragment.class).getView();
        assertEquals("版本：1.0", ((TextView) v.findViewById(R.id.tv_version)).getText().toString());
    }

    /** Job 60: the message switches come from the server; turning one off is stored there. */
    @Test
    public void messageSwitchIsSaved() throws Exception {
        settings().findViewById(R.id.tv_message_switch).performClick();
        View v = app.shown(MessageSettingFragment.class).getView();
        // Two parents up from the label is the row that also holds the switch.
        View row = (View) waitFor(() -> text(v, "好友申请")).getParent().getParent();
        SwitchCompat s = row.findViewById(R.id.switchCompat);
        assertTrue(s.isChecked());
        s.performClick();
        // Switch 1 turns off on the server, while switch 0 stays on.
        waitFor(() -> !me.getAsJsonArray("settings").get(1).getAsJsonObject().get("option").getAsBoolean());
        assertTrue(me.getAsJsonArray("settings").get(0).getAsJsonObject().get("option").getAsBoolean());
    }

    /** Job 61: clear cache empties the cache folder and makes the home list load again. */
    @Test
    public void clearCacheReloadsLists() throws Exception {
        File junk = new File(app.activity.getCacheDir(), "junk.tmp");
        assertTrue(junk.createNewFile());
        // The request count before clearing lets the later check require a new recommend load.
        int before = app.server.requests("api/recommend").size();
        settings().findViewById(R.id.tv_clear_cache).performClick();
        ((AlertDialog) waitFor(ShadowDialog::getLatestDialog)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The junk file disappears only if the whole cache folder was emptied.
        waitFor(() -> !junk.exists());
        // Back returns to the main screen, whose list must then request again.
        app.activity.onBackPressed();
        waitFor(() -> app.server.requests("api/recommend").size() > before);
    }

    /**
     * Job 64: the FAQ page (nothing in the app opens it, so it is shown as the program shows a page, by a
     * NavigateEvent) loads the help site and searches it.
     */
    @Test
    public void faqLoadsAndSearches() throws Exception {
        FaqFragment faq = new FaqFragment();
        // An empty argument bundle is set, so the fragment's getArguments is not null.
        faq.setArguments(new Bundle());
        EventBus.INSTANCE.post(new NavigateEvent(faq));
        View v = app.shown(FaqFragment.class).getView();
        WebView web = v.findViewById(R.id.wv_detail);
        // The first load must be the help site's base address.
        assertEquals("https://help.example/faq/", shadowOf(web).getLastLoadedUrl());
        ((EditText) v.findViewById(R.id.et_issue)).setText("签到");
        v.findViewById(R.id.btn_search).performClick();
        // The search word is sent percent-encoded as UTF-8 in the word query parameter.
        assertEquals("https://help.example/faq/search?word=%E7%AD%BE%E5%88%B0", shadowOf(web).getLastLoadedUrl());
    }
}
