package cn.com.nd.mzorkbox.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.fragment.MainFragment;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import platform.PlatformServer;
import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launch chain, from MainActivity through the SDK's own login screen to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final PlatformServer platform = new PlatformServer();

    @BeforeClass
    public static void startPlatform() throws Exception {
        System.setProperty("nd.platform", platform.start()); // read by the SDK's constant/Constant
    }

    @AfterClass
    public static void stopPlatform() {
        platform.stop();
    }

    @Test
    public void firstStartSignsUpThroughTheSdkAndShowsMainScreen() throws Exception {
        ApiServer server = ApiServer.shared();
        server.reset();
        Context app = RuntimeEnvironment.getApplication();
        // a phone on wifi with a device id, whose user grants the permissions when asked
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the SDK's login dialog opens; a new user takes "快速注册" (quick sign-up), agrees and signs up
        waitFor(() -> view("nd_tv_fast_register_link")).performClick();
        ((CheckBox) waitFor(() -> view("nd_dialog_cb_agreement"))).setChecked(true);
        waitFor(() -> view("nd_btn_register")).performClick();
        // signed up, it offers to save a picture of the new account to the album: no
        waitFor(() -> view("nd_tv_confirm_no")).performClick();
        // and to bind a phone: later
        waitFor(() -> view("nd_btn_bind_phone_no")).performClick();

        Fragment shown = waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            return f instanceof MainFragment && f.isVisible() ? f : null;
        });
        assertTrue(shown.isVisible());
        assertEquals(1, platform.accounts.size());
        assertEquals(1, server.requests("api/oauth/").size());
    }

    /** The view of that id name in the SDK's dialogs on screen, if one shows it. */
    private static View view(String name) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.findViewById(id(d, name)) : null;
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private static void dump(android.view.View v, String in) {
        String n = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.err.println("DBG " + in + v.getClass().getSimpleName() + " " + n + " " + v.getId() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + (v.getVisibility() != 0 ? " hidden" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), in + "  ");
    }

    private static int id(Dialog d, String name) {
        return d.getContext().getResources().getIdentifier(name, "id", d.getContext().getPackageName());
    }

    /** Runs the main looper (where the network answers arrive) until the value shows, for up to 10 s. */
    private static <T> T waitFor(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = probe.call();
            if (value != null) return value;
        }
        System.err.println("DBG requests " + ApiServer.shared().requests());
        System.err.println("DBG frags " + org.robolectric.Robolectric.class);
        Dialog d = ShadowDialog.getLatestDialog();
        System.err.println("DBG latest " + d + " showing " + (d == null ? null : d.isShowing()) + " " + ShadowDialog.getShownDialogs());
        if (d != null) dump(d.getWindow().getDecorView(), "");
        throw new AssertionError("not reached within 10 s");
    }
}
