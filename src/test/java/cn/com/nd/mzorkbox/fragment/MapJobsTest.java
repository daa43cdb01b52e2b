/*
 * Covers the box tile that shows nearby players as a list or a map. A location fix, when used,
 * comes from StartupJobsTest.gpsOn and gpsFix. gpsOn must run before AppFixture.start, and the fix
 * is sent only after the map page is shown.
 */
package cn.com.nd.mzorkbox.fragment;

import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.activity.StartupJobsTest;

import com.amap.api.maps2d.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.com.nd.mzorkbox.AppFixture.waitFor;

/**
 * The box tile "地图交友" (nearby players). A class of its own, so that AMap's location library starts in a fresh
 * process: it keeps state in static fields, and after an earlier app start in the same process it takes no GPS fix.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /** Job 39: with a GPS fix the map lists the players nearby; back from a player's profile the list shows again. */
    @Test
    public void mapListAfterProfile() throws Exception {
        // The LocationManager returned by gpsOn is kept so the fix can be delivered later.
        LocationManager lm = StartupJobsTest.gpsOn();
        AppFixture app = AppFixture.start();
        BoxJobsTest.tap(app, R.id.bv_map);
        View map = app.shown(MapFragment.class).getView();
        // The fix arrives while MapFragment is shown, so the nearby list loads for that location.
        StartupJobsTest.gpsFix(app, lm);
        AppFixture.row(waitFor(() -> AppFixture.text(map, "小龙"))).performClick();
        app.shown(PlayerInfoFragment.class);
        app.activity.onBackPressed();
        // The view is fetched again after back, because the returned page's view need not be the
        // one read before.
        View again = app.shown(MapFragment.class).getView();
        waitFor(() -> AppFixture.text(again, "小龙"));
    }

    /** Job 39: the title bar's switch turns the nearby list into the map before any camera move has finished. */
    @Test
    public void switchToMap() throws Exception {
        // No GPS is turned on here, so the switch must work without any location fix.
        AppFixture app = AppFixture.start();
        BoxJobsTest.tap(app, R.id.bv_map);
        View page = app.shown(MapFragment.class).getView();
        ViewGroup bar = page.findViewById(R.id.rl_title_bar);
        // The switch is taken to be the title bar's last child.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        ViewGroup content = page.findViewById(R.id.ll_content);
        // The MapView must replace the list as ll_content's first child, and iv_location must be
        // shown with it.
        waitFor(() -> content.getChildAt(0) instanceof MapView && page.findViewById(R.id.iv_location).isShown());
    }
}
