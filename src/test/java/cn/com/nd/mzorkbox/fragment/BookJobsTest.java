/*
 * Walks the book screens as a user would, against the stub server's api/book endpoints. The
 * helpers open the fan-works tab, then its books header, then a book's chapter list. Each helper
 * waits for known text before returning the view, so every test starts from a loaded screen. The
 * tests cover the favourite toggle, sorting chapters without refetching, and moving between
 * chapters while saving the reader's font and night-mode preferences. They also cover the
 * whole-book download, which warns first on a mobile network.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.data.AppPrefs;
import cn.com.nd.mzorkbox.repository.ChapterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static cn.com.nd.mzorkbox.AppFixture.row;
import static cn.com.nd.mzorkbox.AppFixture.text;
import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static cn.com.nd.mzorkbox.fragment.HomeViews.homeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Books: the book list (BookFragment), the chapters (BookChaptersFragment) and the reader (BookViewerFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BookJobsTest {

    /** The book list, opened as a user does: fan works tab, the books header. */
    private static View books(AppFixture app) throws Exception {
        // Tab 4 of the home tabs is the fan-works tab; the book list opens from its header image.
        DoujinFragment fan = homeTab(app, 4, DoujinFragment.class);
        // Waits until the fan-works screen shows the book's title before tapping the header.
        HomeViews.waitText(fan, "魔域传说");
        fan.getView().findViewById(R.id.iv_doujin_head).performClick();
        View v = app.shown(BookFragment.class).getView();
        waitFor(() -> text(v, "魔域传说"));
        return v;
    }

    /** The chapters of "魔域传说" (b1: chapters 1–3), opened from the book list. */
    private static View chapters(AppFixture app) throws Exception {
        // The row holding the title is clicked to open that book's chapters.
        row(text(books(app), "魔域传说")).performClick();
        View v = app.shown(BookChaptersFragment.class).getView();
        // Chapter titles show the number, two spaces, then the name; waiting for chapter 3 means
        // the last of b1's chapters is in.
        waitFor(() -> text(v, "3  第三章 龙城"));
        return v;
    }

    /**
     * Text currently shown by the reader, read from the BookViewerFragment on screen.
     */
    private static String content(AppFixture app) throws Exception {
        return ((TextView) app.shown(BookViewerFragment.class).getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Job 25: the book list shows the books; the heart adds "魔域传说" to the user's favourites, a second tap removes it. */
    @Test
    public void bookListAndFavourite() throws Exception {
        AppFixture app = AppFixture.start();
        View item = row(text(books(app), "魔域传说"));
        // The second book's title shows the list has finished loading, not only the first row.
        waitFor(() -> text(item.getRootView(), "幻兽之心"));
        item.findViewById(R.id.iv_favorite).performClick();
        // Waits for the favourite request for b1 and takes the uin it was sent with, so the user
        // can be looked up on the server.
        String uin = waitFor(() -> app.server.requests("api/book/favorite/b1").isEmpty() ? null : app.server.requests("api/book/favorite/b1").get(0).uin);
        waitFor(() -> app.server.user(uin).getAsJsonArray("bookFavorites").toString().contains("b1"));
        ImageView heart = item.findViewById(R.id.iv_favorite);
        // The heart's image switching to btn_love shows the favourite on screen; the second tap
        // comes only after this.
        waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.btn_love);
        heart.performClick();
        waitFor(() -> !app.server.user(uin).getAsJsonArray("bookFavorites").toString().contains("b1"));
    }

    /** Job 26: a book opens its chapter list, first chapter first; the title bar's sort button puts the last first. */
    @Test
    public void chapterListSortToggle() throws Exception {
        AppFixture app = AppFixture.start();
        View v = chapters(app);
        RecyclerView list = v.findViewById(R.id.chapter_list);
        assertEquals("1  第一章 启程", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        ViewGroup bar = v.findViewById(R.id.rl_title_bar);
        // The last child of the title bar is the sort button.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        waitFor(() -> "3  第三章 龙城".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText()));
        // Reversing the order reuses the loaded catalog: the server saw only one catalog request.
        assertEquals(1, app.server.requests("api/book/catalog/b1").size());
        // Sorting leaves the current chapter at chapter 1.
        assertEquals("第一章 启程", ChapterManager.INSTANCE.getCurrentChapter().getName());
    }

    /** Job 27: a chapter opens the reader; next and previous move between chapters; font size and night mode are saved. */
    @Test
    public void readChapterNavigateFontNight() throws Exception {
        AppFixture app = AppFixture.start();
        // Opening chapter 2 shows its text; next then shows chapter 3's text, and previous returns
        // to chapter 2's.
        row(text(chapters(app), "2  第二章 雷鸣")).performClick();
        waitFor(() -> "雷鸣大陆上，风暴正在聚集。".equals(content(app)));
        View v = app.shown(BookViewerFragment.class).getView();
        v.findViewById(R.id.btn_next).performClick();
        waitFor(() -> "龙城的城门高耸入云。".equals(content(app)));
        v.findViewById(R.id.btn_prev).performClick();
        waitFor(() -> "雷鸣大陆上，风暴正在聚集。".equals(content(app)));
        // One tap on the font button stores a font size of 1, and night mode is stored as true;
        // both are read back from AppPrefs with the application context.
        v.findViewById(R.id.btn_font).performClick();
        v.findViewById(R.id.btn_night_mode).performClick();
        Context c = app.activity.getApplicationContext();
        waitFor(() -> AppPrefs.instance.getBoolean2(c, "novel_viewer_night_mode", false));
        assertEquals(1, AppPrefs.instance.getInt2(c, "novel_viewer_font_size", 0));
        // Moving to chapter 3 fetched its content from the server under the id b1c3.
        assertFalse(app.server.requests("api/book/content/b1c3").isEmpty());
    }

    /** Job 28: off wifi the download button warns first; on OK the whole book is fetched and "下载完成" shows. */
    @Test
    public void downloadBookWarnsOffWifi() throws Exception {
        AppFixture app = AppFixture.start();
        row(text(chapters(app), "1  第一章 启程")).performClick();
        waitFor(() -> "清晨，少年背起行囊，离开了小村庄。".equals(content(app)));
        // Makes the active network a connected mobile network, so the download counts as off wifi.
        shadowOf(app.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.shown(BookViewerFragment.class).getView().findViewById(R.id.btn_download).performClick();
        // Waits for an AlertDialog that is showing; other dialog types and closed ones are
        // ignored.
        AlertDialog warn = waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        // Until the warning is confirmed, no request for the whole book's contents has been made.
        assertFalse(app.server.requests().toString().contains("api/book/contents/"));
        warn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming makes exactly one bulk contents request for b1.
        assertEquals(1, app.server.requests("api/book/contents/b1").size());
    }
}
