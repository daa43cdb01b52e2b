/*
 * Drives the forgot-password flow from the login dialog in three steps. The picture code and the
 * SMS code are read from the shared platform server, so no human input is needed. Each step waits
 * for its dialog's views before typing, so the steps must run in this order.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** "Forgot password" from the SDK's login dialog: account and picture code, SMS code, new password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FindPasswordTest {

	/** Job 15: the three steps set a new password, and the account then logs in with it. */
	@Test
	public void findPasswordInThreeSteps() throws Exception {
		LoginHost h = LoginHost.start();
		PlatformServer.Account a = h.platform.add("forgot1", "old-secret");
		// Step two types this same number, so the phone stored on the account and the typed one
		// agree.
		a.info.put("PhoneNo", "13800000015");
		h.openLogin();
		LoginHost.await("nd_tv_login_forget_password").performClick();
		LoginHost.type("nd_et_login_account", "forgot1");
		LoginHost.type("nd_et_verify_code", AppFixture.waitFor(() -> h.platform.captcha()));
		LoginHost.await("nd_btn_confirm").performClick();

		LoginHost.type("nd_et_mobile_no", "13800000015");
		LoginHost.await("nd_btn_send").performClick();
		// The SMS code exists on the server only after "send" was clicked, so the click above must
		// come first.
		LoginHost.type("nd_et_verify_code", AppFixture.waitFor(() -> h.platform.sms.get("13800000015")));
		LoginHost.await("nd_btn_confirm").performClick();

		LoginHost.type("nd_et_password", "new-secret");
		LoginHost.type("nd_et_confirm_password", "new-secret");
		LoginHost.await("btn_modify_password").performClick();
		AppFixture.waitFor(() -> h.activity.getString(R.string.nd_modify_password_success)
				.equals(ShadowToast.getTextOfLatestToast()));
		// Checked on the server's own account record, so the new password really reached it.
		assertEquals("new-secret", a.password);

		h.logIn("forgot1", "new-secret");
		h.awaitResult(0);
	}
}
