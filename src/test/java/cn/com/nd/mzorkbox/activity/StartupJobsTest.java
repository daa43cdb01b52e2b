/*
 * Each test starts the app through AppFixture, then waits on fragments by tag, on views, or on the
 * server's recorded requests. dialog() and checkinButton() wrap the common waits, and uin() reads
 * the only platform account. gpsOn() must run before start() and gpsFix() after it. Tests change
 * the served data or a user record to steer what the app sees next.
 */
package cn.com.nd.mzorkbox.activity;

import android.Manifest;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.fragment.CheckinFragment;
import cn.com.nd.mzorkbox.fragment.NoticeFragment;
import cn.com.nd.mzorkbox.fragment.UpdateDialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.igexin.sdk.PushManager;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that run by themselves when the app starts: version check, notice, check-in prompt, reports. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    /**
     * Finds the fragment by its class name used as tag and waits until it is resumed, so a
     * fragment that is added but not yet running doesn't count.
     */
    private static <T extends Fragment> T dialog(AppFixture app, Class<T> type) throws Exception {
        return AppFixture.waitFor(() -> {
            Fragment f = app.activity.getSupportFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.isResumed() ? type.cast(f) : null;
        });
    }

    private static String uin(AppFixture app) {
        // Relies on start() having cleared the accounts, so the map holds only the account signed
        // up in this test.
        return app.platform.accounts.values().iterator().next().uin;
    }

    /** Job 2: once the server offers a newer version, the next start shows the update dialog (later allowed). */
    @Test
    public void newerVersionOnServerShowsUpdateDialogAtNextStart() throws Exception {
        AppFixture app = AppFixture.start();
        // Waiting for the notice ensures the first start's checks have finished before asserting
        // that no update dialog appeared.
        dialog(app, NoticeFragment.class);
        assertNull(app.activity.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.class.getName()));
        JsonObject version = app.server.data().getAsJsonObject("version");
        // Raising the served version code to 5, named 1.1, makes the next start's check see a
        // newer version.
        version.addProperty("code", 5);
        version.addProperty("version", "1.1");
        app.relaunch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AlertDialog shown = (AlertDialog) dialog(app, UpdateDialogFragment.class).getDialog();
        String text = ((TextView) shown.findViewById(android.R.id.message)).getText().toString();
        // The expected message combines the version name 1.1 with the release notes, separated by
        // blank lines.
        assertEquals("有新版本:1.1\n\n详情：\n修复已知问题", text);
        assertEquals(app.activity.getString(R.string.update_later), shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // get(1) is the relaunch's request, the second one recorded, and it must send ver=1.
        assertEquals("1", app.server.requests("api/status/appversion/2").get(1).query.get("ver"));
    }

    /** Job 3: the server's notice pops up at start; OK closes it. */
    @Test
    public void noticePopsUpAtStart() throws Exception {
        AppFixture app = AppFixture.start();
        NoticeFragment notice = dialog(app, NoticeFragment.class);
        // The expected text is read from the server's first notice, so the test follows the served
        // data.
        String content = app.server.data().getAsJsonArray("notices").get(0).getAsJsonObject().get("content").getAsString();
        TextView tv = notice.getView().findViewById(R.id.tv_content);
        // Returns as soon as the view's text equals the served content, and fails once waitFor
        // reaches its round limit.
        AppFixture.waitFor(() -> content.contentEquals(tv.getText()));
        // Exactly one notice request was made during start-up.
        assertEquals(1, app.server.requests("api/notice").size());
        notice.getView().findViewById(R.id.tv_ok).performClick();
        // OK must remove the fragment from the manager, not just hide its dialog.
        AppFixture.waitFor(() -> app.activity.getSupportFragmentManager().findFragmentByTag(NoticeFragment.class.getName()) == null);
    }

    private static Button checkinButton(AppFixture app) throws Exception {
        // The check-in prompt only comes after the notice, so the notice is closed first.
        dialog(app, NoticeFragment.class).getView().findViewById(R.id.tv_ok).performClick();
        CheckinFragment checkin = dialog(app, CheckinFragment.class);
        return AppFixture.waitFor(() -> {
            Button b = checkin.getView().findViewById(R.id.btn_checkin);
            // The button is returned only once it shows the not-yet-checked-in label.
            return "签到".contentEquals(b.getText()) ? b : null;
        });
    }

    /** Job 4: not yet checked in today, the check-in prompt follows the notice; checking in there is recorded. */
    @Test
    public void checkinPromptFollowsNoticeAndChecksIn() throws Exception {
        AppFixture app = AppFixture.start();
        Button checkin = checkinButton(app);
        checkin.performClick();
        // After a successful check-in the label changes to the checked-in text, the button is
        // disabled and a success toast shows.
        AppFixture.waitFor(() -> "已签到".contentEquals(checkin.getText()));
        assertFalse(checkin.isEnabled());
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // The server's user record must list today's date in LocalDate's yyyy-MM-dd form.
        assertTrue(app.server.user(uin(app)).getAsJsonArray("checkins").contains(new JsonPrimitive(LocalDate.now().toString())));
    }

    /** Job 11: a request the server refuses (checked in elsewhere meanwhile) shows the server's message as a toast. */
    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        AppFixture app = AppFixture.start();
        Button checkin = checkinButton(app);
        // Adding today's date to the server record behind the app's back makes the next check-in
        // request fail.
        app.server.user(uin(app)).getAsJsonArray("checkins").add(LocalDate.now().toString());
        checkin.performClick();
        AppFixture.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button stays enabled.
        assertTrue(checkin.isEnabled());
    }

    /** Job 11: while the share assistant loads its data the global spinner shows; it goes once the data is in. */
    @Test
    public void spinnerShowsWhileAScreenLoads() throws Exception {
        AppFixture app = AppFixture.start();
        android.view.View spinner = app.activity.findViewById(R.id.pb_main);
        TabLayout tabs = app.main.getView().findViewById(R.id.tl_main);
        ((android.view.View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        android.view.View share = AppFixture.waitFor(() -> app.main.getView().findViewById(R.id.bv_share));
        synchronized (app.server) { // the server is slow: it answers only once this block ends
            share.performClick();
            // The spinner check runs inside the block, while the answer is still being held back.
            AppFixture.waitFor(() -> spinner.getVisibility() == android.view.View.VISIBLE);
        }
        // Once the block ends, the answer comes through and the spinner must go away.
        AppFixture.waitFor(() -> spinner.getVisibility() == android.view.View.GONE);
        // Exactly one sharing request backs the whole load.
        assertEquals(1, app.server.requests("api/sharing").size());
    }

    /** Job 6: the device is registered at start (push client id, platform uin); coming back reports it online. */
    @Test
    public void registersDeviceAndReportsOnlineOnReturn() throws Exception {
        AppFixture app = AppFixture.start();
        // The expected body fragment holds the push client id under clientId and the platform uin
        // under imei.
        String ids = "\"clientId\":\"" + PushManager.getInstance().getClientid(app.activity) + "\",\"imei\":\"" + uin(app) + "\"";
        ApiServer.Received device = AppFixture.waitFor(() -> app.server.requests("api/member/device").stream().findFirst().orElse(null));
        // The body doubles as the assertion message, so a failure shows what was sent.
        assertTrue(device.body, device.body.contains(ids));
        // No online report is expected at first start, only after the app is resumed.
        assertTrue(app.server.requests("api/online").isEmpty());
        Instrumentation ins = InstrumentationRegistry.getInstrumentation();
        // A pause followed by a resume through Instrumentation plays out leaving the app and
        // coming back.
        ins.callActivityOnPause(app.activity);
        ins.callActivityOnResume(app.activity);
        ApiServer.Received online = AppFixture.waitFor(() -> app.server.requests("api/online").stream().findFirst().orElse(null));
        assertTrue(online.body, online.body.contains("\"imei\":\"" + uin(app) + "\""));
    }

    /** The phone's GPS is on and allowed; call it before the app starts. */
    public static LocationManager gpsOn() {
        // The fine-location permission and an enabled GPS provider must already be in place when
        // start() runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    /** While the app listens to the GPS, the receiver finds the phone at 26.08 N, 119.30 E; returns the position the app uploads. */
    public static ApiServer.Received gpsFix(AppFixture app, LocationManager lm) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.08);
        fix.setLongitude(119.30);
        fix.setAccuracy(5);
        return AppFixture.waitFor(() -> {
            // A fix is pushed only once the app has registered a GPS listener, since before that
            // no listener would receive it.
            if (!shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) {
                // The timestamps are renewed each round, so every simulated fix carries the
                // current time.
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                shadowOf(lm).simulateLocation(fix);
            }
            // Returns null until the app's first position upload arrives, which keeps waitFor
            // polling and re-sending the fix.
            return app.server.requests("api/member/position").stream().findFirst().orElse(null);
        });
    }

    /** Job 7: on a phone with GPS allowed, the fix found at start is uploaded as the player's position. */
    @Test
    public void gpsFixAtStartIsUploaded() throws Exception {
        LocationManager lm = gpsOn();
        AppFixture app = AppFixture.start();
        ApiServer.Received sent = gpsFix(app, lm);
        JsonObject position = JsonParser.parseString(sent.body).getAsJsonObject();
        // AMap hands back the fix in its own (GCJ-02) coordinates, a few hundred metres off the GPS ones
        assertEquals(26.08, position.get("latitude").getAsDouble(), 0.01);
        assertEquals(119.30, position.get("longitude").getAsDouble(), 0.01);
        // The server stores the same JSON object it was sent as the user's position.
        assertEquals(position, app.server.user(uin(app)).get("position"));
    }
}
