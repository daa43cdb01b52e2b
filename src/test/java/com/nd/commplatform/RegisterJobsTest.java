/*
 * Drives phone sign-up through the login dialog with LoginHost. The number is typed, the SMS code
 * the server recorded for it is read back, a wrong code is tried first and the right one after,
 * and a password then completes registration. The server's account table and the SDK's signed-in
 * state are both checked at the end.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Signing up from the SDK's login dialog with a phone number (SMS code), against the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegisterJobsTest {

	/** Job 13: phone, SMS code (a wrong one is refused), then a password: the account is made and signed in. */
	@Test
	public void registerWithPhoneAndSmsCode() throws Exception {
		LoginHost h = LoginHost.start();
		// Gives an 11-digit number unlikely to repeat across runs: for nanoTime % 90000000 = 12345
		// the sum is 10012345 and the phone is 13910012345.
		String phone = "139" + (10000000 + System.nanoTime() % 90000000);
		h.openLogin();
		LoginHost.await("nd_tv_phone_register_link").performClick();
		LoginHost.type("nd_et_mobile_no", phone);
		LoginHost.await("nd_btn_send").performClick();
		String code = AppFixture.waitFor(() -> h.platform.sms.get(phone));
		((CheckBox) LoginHost.await("nd_dialog_cb_agreement")).setChecked(true);
		// Picks a code that always differs from the real one, so the refusal toast is always
		// reached.
		LoginHost.type("nd_et_verify_code", code.equals("123456") ? "654321" : "123456");
		LoginHost.await("nd_btn_confirm").performClick();
		AppFixture.waitFor(() -> h.activity.getString(R.string.nd_sdk_error_smscode_error)
				.equals(ShadowToast.getTextOfLatestToast()));

		LoginHost.type("nd_et_verify_code", code);
		LoginHost.await("nd_btn_confirm").performClick();
		LoginHost.type("nd_et_password", "secret13");
		LoginHost.type("nd_et_confirm_password", "secret13");
		LoginHost.await("nd_btn_register").performClick();
		h.awaitResult(0);
		assertEquals("secret13", h.platform.accounts.get(phone).password);
		assertEquals(phone, NdCommplatformSdk.getInstance().getAccountName());
		assertTrue(NdCommplatform.getInstance().isLoggedIn());
	}
}
