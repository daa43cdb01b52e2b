package cn.com.nd.mzorkbox.fragment;

import android.location.LocationManager;
import android.view.View;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.activity.StartupJobsTest;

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
        LocationManager lm = StartupJobsTest.gpsOn();
        AppFixture app = AppFixture.start();
        BoxJobsTest.tap(app, R.id.bv_map);
        View map = app.shown(MapFragment.class).getView();
        StartupJobsTest.gpsFix(app, lm);
        AppFixture.row(waitFor(() -> AppFixture.text(map, "小龙"))).performClick();
        app.shown(PlayerInfoFragment.class);
        app.activity.onBackPressed();
        View again = app.shown(MapFragment.class).getView();
        waitFor(() -> AppFixture.text(again, "小龙"));
    }
}
