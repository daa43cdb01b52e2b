package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.activity.SNSLoginActivity;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** The bound-phone screens (legacy 4001–4007 and the bind prompt after login), as a host opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneBindTest {

	private static String phone() {
		return "137" + (10000000 + System.nanoTime() % 90000000);
	}

	private static void type(CentreHost h, String id, String text) throws Exception {
		((TextView) h.await(id)).setText(text);
	}

	private static boolean toast(int res) {
		return org.robolectric.RuntimeEnvironment.getApplication().getString(res).equals(ShadowToast.getTextOfLatestToast());
	}

	/** Job 16: find password by the bound phone (4005): account, phone, SMS code, then a new password (4006) is set. */
	@Test
	public void resetPasswordByTheBoundPhone() throws Exception {
		CentreHost h = CentreHost.signUp("reset");
		String phone = phone();
		h.account.info.put("PhoneNo", phone);
		NdCommplatform.getInstance().notifyEvent(1, h.host);
		// signed out, the SDK's screens open in its login activity
		UtilControlView.startControlCenterWithIntent(h.host, -1, 4005, null, null);
		h.centre = Robolectric.buildActivity(SNSLoginActivity.class, shadowOf(h.host).getNextStartedActivity()).setup().get();
		type(h, "nd_find_password_bind_edit_account", h.account.name);
		type(h, "nd_find_password_bind_edit_phone_number", phone);
		h.await("nd_find_password_gain").performClick();
		type(h, "nd_find_password_bind_edit_code", AppFixture.waitFor(() -> h.server.sms.get(phone)));
		h.await("nd_find_password_bind").performClick();
		type(h, "nd_set_password_old", "secret16");
		type(h, "nd_set_password_new", "secret16");
		h.await("nd_set_password_confirm").performClick();
		AppFixture.waitFor(() -> toast(R.string.nd_find_password_reset_success));
		assertEquals("secret16", h.account.password);
		assertEquals(phone, h.server.last(61).get("PhoneNo"));
	}

	/** Job 22: after a login the SDK asks an account without a phone to bind one; a phone and its SMS code bind it. */
	@Test
	public void bindPhonePromptAfterLogin() throws Exception {
		LoginHost h = LoginHost.start();
		PlatformServer.Account a = h.platform.add("prompt" + System.nanoTime() % 100000, "secret1");
		h.openLogin();
		h.logIn(a.name, "secret1");
		h.awaitResult(0);
		LoginHost.await("nd_btn_bind_phone_yes").performClick();
		String phone = phone();
		LoginHost.type("nd_et_mobile_no", phone);
		LoginHost.await("nd_btn_send").performClick();
		LoginHost.type("nd_et_verify_code", AppFixture.waitFor(() -> h.platform.sms.get(phone)));
		LoginHost.await("nd_btn_confirm").performClick();
		AppFixture.waitFor(() -> phone.equals(a.info.get("PhoneNo")));
		AppFixture.waitFor(() -> toast(R.string.nd_bind_phone_number_success));
	}

	/** Account settings (1102) → bind phone, once the account shows no phone; a new phone asks for its code. Returns the phone. */
	private static String askCodeOnTheBindScreen(CentreHost h) throws Exception {
		h.open(1102);
		String notBound = h.centre.getString(R.string.nd_more_account_not_bind);
		AppFixture.waitFor(() -> notBound.equals(((TextView) h.await("nd_more_account_bind_phonenumber_status")).getText().toString()));
		h.await("nd_more_account_bind_phonenumber_new").performClick();
		String phone = phone();
		type(h, "nd_bind_edit_phone_number", phone);
		AppFixture.waitFor(() -> h.server.last(64));
		h.await("nd_bind_phone_number_gain").performClick();
		return phone;
	}

	/**
	 * Jobs 23 and 25: account settings, bind phone: the bind screen checks the account's security (no redirect), the
	 * phone is bound, and the bind earns a lottery draw whose prize shows.
	 */
	@Test
	public void bindPhoneFromSettingsThenDrawTheLottery() throws Exception {
		CentreHost h = CentreHost.signUp("lucky");
		String phone = askCodeOnTheBindScreen(h);
		type(h, "nd_bind_edit_code", AppFixture.waitFor(() -> h.server.sms.get(phone)));
		h.await("nd_bind_phone_number_bind").performClick();
		h.await("nd_bind_phone_lottery").performClick();
		TextView tip = (TextView) h.await("nd_lottery_tip");
		assertEquals(h.account.info.get("Prize"), tip.getText().toString());
		assertEquals(phone, h.account.info.get("PhoneNo"));
	}

	/** Job 23: leaving the bind screen after asking for a code there ends its wait for the code's SMS. */
	@Test
	public void leavingTheBindScreenStopsWaitingForTheSms() throws Exception {
		CentreHost h = CentreHost.signUp("leaver");
		String phone = askCodeOnTheBindScreen(h);
		AppFixture.waitFor(() -> h.server.sms.get(phone));
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(sms));
		h.await("nd_title_bar_button_left").performClick();
		h.await("nd_more_account_bind_phonenumber_new");
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(sms));
	}

	/** Job 25: an account the server flags for a security check is sent to its page when the bind screen opens. */
	@Test
	public void flaggedAccountIsSentToTheSecurityPage() throws Exception {
		CentreHost h = CentreHost.signUp("secure");
		h.account.info.put("SecurityUrl", "http://127.0.0.1/security/bind");
		h.open(4001);
		WebView web = AppFixture.waitFor(() -> findWeb(h.centre.getWindow().getDecorView()));
		AppFixture.waitFor(() -> "http://127.0.0.1/security/bind".equals(shadowOf(web).getLastLoadedUrl()));
		assertNotNull(h.server.last(64));
	}

	/** Job 24: unbind phone (4003): the bound phone and its SMS code unbind it. */
	@Test
	public void unbindPhoneWithSmsCode() throws Exception {
		CentreHost h = CentreHost.signUp("unbind");
		String phone = phone();
		h.account.info.put("PhoneNo", phone);
		h.open(4003);
		type(h, "nd_unbind_phone_number_bind_edit_phone_number", phone);
		h.await("nd_unbind_phone_number_gain").performClick();
		type(h, "nd_unbind_phone_number_bind_edit_code", AppFixture.waitFor(() -> h.server.sms.get(phone)));
		h.await("nd_unbind_phone_number_bind").performClick();
		AppFixture.waitFor(() -> toast(R.string.nd_unbind_phone_result_success_format));
		assertNull(h.account.info.get("PhoneNo"));
		assertEquals(phone, h.server.last(60).get("PhoneNo"));
	}

	static WebView findWeb(android.view.View v) {
		if (v instanceof WebView && v.isShown()) return (WebView) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
				if (w != null) return w;
			}
		return null;
	}
}
