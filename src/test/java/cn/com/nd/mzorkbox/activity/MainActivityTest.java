/*
 * One end-to-end test: after the fixture's first start, it checks the title text and that the
 * app's sign-in request carried the newly created platform uin.
 */
package cn.com.nd.mzorkbox.activity;

import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the launch chain, from MainActivity through the SDK's own login screen to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstStartSignsUpThroughTheSdkAndShowsMainScreen() throws Exception {
        AppFixture app = AppFixture.start();
        assertEquals("魔域口袋通", ((TextView) app.main.getView().findViewById(R.id.tv_title)).getText().toString());
        // the new platform account is the one the app's server signed in
        String uin = app.platform.accounts.values().iterator().next().uin;
        // start cleared the accounts, so the map's first value is the new account; the first oauth
        // request's body must contain its uin as a JSON string.
        assertTrue(app.server.requests("api/oauth/").get(0).body.contains("\"uin\":\"" + uin + "\""));
    }
}
