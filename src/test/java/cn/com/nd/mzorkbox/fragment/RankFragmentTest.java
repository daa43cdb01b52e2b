/*
 * Checks the combat-power simulator, which reads only local data. A row is edited through
 * RankEditFragment, shown under the tag "RankEdit", and the total in tv_rank follows each change.
 * Values are kept in Realm RankData, so reopening the page must rebuild the same total. The edit
 * helper finds a section's page, taps a row, runs an action in the dialog, presses OK, and waits
 * for the dialog to close.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.entity.RankData;

import io.realm.Realm;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static cn.com.nd.mzorkbox.fragment.BoxJobsTest.text;
import static org.junit.Assert.assertEquals;

/** The combat-power simulator (box tile bv_rank), local data only. */
@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {

    /** Job 43: the top sections of rank_section.json show as tabs. */
    @Test
    public void sectionsAsTabs() throws Exception {
        AppFixture app = AppFixture.start();
        BoxJobsTest.tap(app, R.id.bv_rank);
        View rank = app.shown(RankFragment.class).getView();
        TabLayout tabs = rank.findViewById(R.id.tl_rank);
        assertEquals("战斗力模拟器", text(rank, R.id.tv_title));
        // The tabs appear only once the sections are loaded, so the test waits for at least one.
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals("装备", tabs.getTabAt(0).getText().toString());
    }

    /**
     * Job 43: editing rows in the dialog (level by its plus button, an option, a gem's holes) changes the total by the
     * RankCalculator rule and is kept in Realm RankData; the gem holes together stop at 18, a gem raised past it stays.
     */
    @Test
    public void editItemsScoreAndGemCap() throws Exception {
        AppFixture app = AppFixture.start();
        BoxJobsTest.tap(app, R.id.bv_rank);
        RankFragment rank = app.shown(RankFragment.class);
        // nothing set: level 1 * 10 + star 1 * 8 = 18
        assertEquals("总战力：18", waitFor(() -> text(rank.getView(), R.id.tv_rank)));
        View level = edit(rank, 1L, 1, d -> { plus(d); plus(d); }); // 武器等级 1 -> 3: (3 - 1) * 10 more
        assertEquals("3", text(level, R.id.tv_value));
        // The row's own score is 3 * 10 = 30, and the total rises by 20, from 18 to 38.
        assertEquals("30", text(level, R.id.tv_rank));
        assertEquals("总战力：38", text(rank.getView(), R.id.tv_rank));
        View quality = edit(rank, 1L, 2, d -> d.getView().<NumberPicker>findViewById(R.id.np_option).setValue(2));
        assertEquals("史诗", text(quality, R.id.tv_value));
        // Picking option 2 adds 120, so the total goes from 38 to 158.
        assertEquals("总战力：158", text(rank.getView(), R.id.tv_rank));

        ((TabLayout) rank.getView().findViewById(R.id.tl_rank)).getTabAt(1).select();
        edit(rank, 2L, 1, d -> d.getView().<SeekBar>findViewById(R.id.sb_range).setProgress(9)); // 9 holes * 40
        // The second gem also gets 9 holes, making 18 in all, which is the cap.
        edit(rank, 2L, 2, d -> d.getView().<SeekBar>findViewById(R.id.sb_range).setProgress(9));
        View third = edit(rank, 2L, 3, RankFragmentTest::plus); // a 19th hole is refused
        assertEquals("宝石开洞最多18", ShadowToast.getTextOfLatestToast());
        // The refused third gem keeps its value "0".
        assertEquals("0", text(third, R.id.tv_value));
        // The total is 158 + 9 * 40 + 9 * 40 = 878.
        assertEquals("总战力：878", text(rank.getView(), R.id.tv_rank));
        // try-with-resources closes the Realm instance opened only for these reads.
        try (Realm realm = Realm.getDefaultInstance()) {
            // The kept values must match the edits: "2" for the picked option and "0" for the
            // refused gem.
            assertEquals("2", realm.where(RankData.class).equalTo("id", 10001L).findFirst().getValue());
            assertEquals("0", realm.where(RankData.class).equalTo("id", 10303L).findFirst().getValue());
        }
        // back and in again: the total is counted afresh from the kept values
        rank.getView().findViewById(R.id.tv_back).performClick();
        app.shown(MainFragment.class);
        BoxJobsTest.tap(app, R.id.bv_rank);
        // The old fragment could still be reported, so the test waits until app.shown returns a
        // different instance.
        RankFragment again = waitFor(() -> app.shown(RankFragment.class) != rank ? app.shown(RankFragment.class) : null);
        assertEquals("总战力：878", text(again.getView(), R.id.tv_rank));
    }

    private static void plus(RankEditFragment dialog) {
        // tv_max is the dialog's plus button, and each click raises the value by one step.
        dialog.getView().findViewById(R.id.tv_max).performClick();
    }

    /** Taps the row at pos on the tab of that section, acts in the edit dialog it opens, presses OK; the row. */
    private static View edit(RankFragment rank, long section, int pos, Consumer<RankEditFragment> act) throws Exception {
        // The section's page is the RankSubFragment whose "id" argument is the section and whose
        // view exists.
        RankSubFragment page = waitFor(() -> {
            for (Fragment f : rank.getChildFragmentManager().getFragments())
                if (f instanceof RankSubFragment && f.getArguments().getLong("id") == section && f.getView() != null) return (RankSubFragment) f;
            return null;
        });
        // Section 1's list is read with a count of 6; every other section uses 4.
        View row = BoxJobsTest.row(page.getView(), R.id.rv_rank_items, section == 1L ? 6 : 4, pos);
        row.performClick();
        RankEditFragment dialog = waitFor(() -> (RankEditFragment) rank.getChildFragmentManager().findFragmentByTag("RankEdit"));
        // The dialog's view exists only after the fragment is attached, so the action waits for
        // it.
        waitFor(() -> dialog.getView());
        act.accept(dialog);
        dialog.getView().findViewById(R.id.tv_ok).performClick();
        // Waiting for the tag to be gone keeps the next edit from finding this dialog.
        waitFor(() -> rank.getChildFragmentManager().findFragmentByTag("RankEdit") == null);
        // The row is returned so the caller can read its new value and score.
        return row;
    }
}
