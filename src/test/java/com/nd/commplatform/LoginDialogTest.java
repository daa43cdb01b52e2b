package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.CheckBox;

import cn.com.nd.mzorkbox.AppFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Exploratory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginDialogTest {
	@Test
	public void explore() throws Exception {
		LoginHost host = LoginHost.start();
		host.platform.add("alice", "pw1");
		int[] result = { 1 };
		NdCommplatform.getInstance().login(host.activity, code -> result[0] = code);
		((EditText) AppFixture.waitFor(() -> AppFixture.sdkView("nd_et_login_account"))).setText("alice");
		((EditText) AppFixture.sdkView("nd_et_login_password")).setText("pw1");
		((CheckBox) AppFixture.sdkView("nd_dialog_cb_agreement")).setChecked(true);
		AppFixture.sdkView("nd_btn_login").performClick();
		AppFixture.waitFor(() -> result[0] == 0);
		System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
	}
}
