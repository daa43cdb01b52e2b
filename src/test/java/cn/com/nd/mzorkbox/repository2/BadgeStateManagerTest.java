/*
 * Drives the full app through a code-100 push carrying id 202 and follows the red dot from the
 * main screen's third tab down to the wallpaper tile. It then taps the tile and checks that the
 * server gets exactly one cancel report for that id. dot reads a badge's state from its view tree,
 * and AppFixture.waitFor covers the asynchronous delivery between steps.
 */
package cn.com.nd.mzorkbox.repository2;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.service.NotificationIntentServiceTest;

import com.nd.badgeview.BadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BadgeStateManagerTest {

    /**
     * Takes the badge's second child as its dot. The dot counts as shown only when that child is
     * VISIBLE, not merely present.
     */
    private static boolean dot(BadgeView badge) {
        return ((ViewGroup) badge).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /**
     * Job 8: red dots pushed with code 100 show on the box tab and the wallpaper tile; the tab keeps its dot while the
     * tile has one; tapping the tile clears it and reports its id to the server.
     */
    @Test
    public void pushedDotShowsUpTheTreeAndTapClearsAndReportsIt() throws Exception {
        AppFixture app = AppFixture.start();
        NotificationIntentServiceTest.push(100, "m3", null, null, "[202]");
        TabLayout tabs = app.main.getView().findViewById(R.id.tl_main);
        // Index 2 is the box tab, and its custom view is the badge.
        BadgeView boxTab = (BadgeView) tabs.getTabAt(2).getCustomView();
        AppFixture.waitFor(() -> dot(boxTab));
        ((View) boxTab.getParent()).performClick();
        BadgeView wallpaper = AppFixture.waitFor(() -> app.main.getView().findViewById(R.id.bv_wallpaper));
        assertTrue(dot(boxTab));
        assertTrue(dot(wallpaper));
        wallpaper.performClick();
        assertFalse(dot(wallpaper));
        // Waits for the first cancel-red request. Its status carries the id from the push data,
        // and its flag is 1.
        ApiServer.Received report = AppFixture.waitFor(() -> app.server.requests("api/status/cancelred").stream().findFirst().orElse(null));
        assertEquals("202", report.query.get("status"));
        assertEquals("1", report.query.get("flag"));
        // Exactly one report reaches the server for the single tap.
        assertEquals(1, app.server.requests("api/status/cancelred").size());
    }
}
