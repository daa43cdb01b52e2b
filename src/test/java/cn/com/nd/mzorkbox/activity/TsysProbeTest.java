package cn.com.nd.mzorkbox.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TsysProbeTest {
    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(26.08); loc.setLongitude(119.3); loc.setTime(System.currentTimeMillis()); loc.setAccuracy(5);
        shadowOf(lm).simulateLocation(loc);
        AppFixture app = AppFixture.start();
        for (int i = 0; i < 30; i++) { AppFixture.waitFor(() -> true); Thread.sleep(100); }
        Location loc2 = new Location(LocationManager.GPS_PROVIDER);
        loc2.setLatitude(26.08); loc2.setLongitude(119.3); loc2.setTime(System.currentTimeMillis()); loc2.setAccuracy(5);
        shadowOf(lm).simulateLocation(loc2);
        for (int i = 0; i < 30; i++) { AppFixture.waitFor(() -> true); Thread.sleep(100); }
        System.out.println("PROBE requests " + app.server.requests());
        System.out.println("PROBE dialogs " + app.activity.getSupportFragmentManager().getFragments());
        app.activity.finish();
        app.server.data().getAsJsonObject("version").addProperty("code", 999);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 30; i++) { AppFixture.waitFor(() -> true); Thread.sleep(100); }
        platform.PlatformServer.Account acc = app.platform.accounts.values().iterator().next();
        System.out.println("PROBE acc " + acc.name + " " + acc.password);
        android.widget.EditText et = (android.widget.EditText) AppFixture.waitFor(() -> AppFixture.sdkView("nd_et_login_account"));
        System.out.println("PROBE prefilled " + et.getText() + " / " + ((android.widget.EditText) AppFixture.sdkView("nd_et_login_password")).getText());
        et.setText(acc.name);
        ((android.widget.EditText) AppFixture.sdkView("nd_et_login_password")).setText(acc.password);
        ((android.widget.CheckBox) AppFixture.sdkView("nd_dialog_cb_agreement")).setChecked(true);
        AppFixture.sdkView("nd_btn_login").performClick();
        for (int i = 0; i < 30; i++) { AppFixture.waitFor(() -> true); Thread.sleep(100); }
        System.out.println("PROBE sdk dialogs " + ShadowDialog.getShownDialogs().size() + " " + ShadowDialog.getLatestDialog());
        System.out.println("PROBE second " + second.getSupportFragmentManager().getFragments());
        System.out.println("PROBE requests2 " + app.server.requests());
    }
}
