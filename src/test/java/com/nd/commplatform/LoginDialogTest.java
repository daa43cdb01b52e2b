/*
 * Exercises the login dialog that NdCommplatform.login shows. Each test starts from
 * LoginHost.start, which initialises the SDK and signs it out. Tests type into dialog views found
 * by id name, tap buttons, then wait for the host listener's result or a toast. They finish by
 * checking the requests the shared server recorded, fetched with last(code). Because the server
 * and the SDK singleton outlive each test, every test uses its own account names.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** The SDK's login dialog as a host opens it (NdCommplatform.login), against the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginDialogTest {

	/** Job 1: initAppInfo loads the SDK's resource ids, so its login screen finds its layout and views. */
	@Test
	public void initialisedSdkShowsItsLoginScreen() throws Exception {
		LoginHost h = LoginHost.start();
		assertEquals(0, h.initResult);
		assertEquals(100001, NdCommplatformSdk.getInstance().getAppId());
		assertNotEquals(0, R.layout.nd_account_login_new);
		h.openLogin();
		assertTrue(LoginHost.await("nd_et_login_password").isEnabled());
		assertTrue(LoginHost.await("nd_tv_fast_register_link").isClickable());
	}

	/** Jobs 2 and 3: a wrong password shows the server's message; the right one opens a channel, logs in, closes. */
	@Test
	public void logInWithPasswordAfterAWrongOne() throws Exception {
		LoginHost h = LoginHost.start();
		h.platform.add("dialog1", "secret1");
		h.openLogin();
		h.logIn("dialog1", "wrong1");
		// The refusal is detected by the toast, matched against the SDK's own string resource, not
		// by the listener.
		AppFixture.waitFor(() -> h.activity.getString(R.string.nd_sdk_error_account_password_error)
				.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(NdCommplatform.getInstance().isLoggedIn());

		h.logIn("dialog1", "secret1");
		h.awaitResult(0);
		assertEquals(NdLoginStatus.AccountLogin, NdCommplatform.getInstance().getLoginStatus());
		// The login button can no longer be found, which shows the dialog closed after success.
		assertNull(AppFixture.sdkView("nd_btn_login"));
		assertEquals("secret1", h.platform.last(2).get("Password"));
		assertEquals("dialog1", NdCommplatformSdk.getInstance().getAccountName());
		// Only the presence of this key in request 1 is checked, not its value.
		assertTrue(h.platform.last(1).containsKey("B6B2BAB6"));
	}

	/** Job 4: after logging in once, the dialog offers the saved login ("********") and signs in with its saved sign. */
	@Test
	public void savedLoginSignsInAgainWithoutThePassword() throws Exception {
		LoginHost h = LoginHost.start();
		PlatformServer.Account a = h.platform.add("saved1", "secret1");
		h.openLogin();
		h.logIn("saved1", "secret1");
		h.awaitResult(0);
		// Captured after the first login so it can be compared with the second login's request 2:
		// the saved login sends this sign in the Password field.
		String sign = a.sign;
		// Event 0 comes between the logins so the dialog can open again. Unlike event 1 in the
		// logout test, it leaves the saved account and its masked password in place, as the next
		// assertions show.
		NdCommplatform.getInstance().notifyEvent(0, h.activity);

		h.openLogin();
		assertEquals("saved1", LoginHost.text("nd_et_login_account"));
		assertEquals("********", LoginHost.text("nd_et_login_password"));
		LoginHost.await("nd_btn_login").performClick();
		h.awaitResult(0);
		assertEquals(sign, h.platform.last(2).get("Password"));
		assertTrue(NdCommplatform.getInstance().isLoggedIn());
	}

	/** Job 5: the accounts used on this device are listed under the account field; deleting one removes it. */
	@Test
	public void accountsUsedHereAreListedAndOneIsDeleted() throws Exception {
		LoginHost h = LoginHost.start();
		h.platform.add("used1", "secret1");
		h.platform.add("used2", "secret2");
		for (String n : new String[] { "used1", "used2" }) {
			h.openLogin();
			// n.charAt(4) is the digit after "used", so used1 logs in with secret1 and used2 with
			// secret2.
			h.logIn(n, "secret" + n.charAt(4));
			h.awaitResult(0);
			NdCommplatform.getInstance().notifyEvent(0, h.activity);
		}
		h.openLogin();
		LoginHost.await("nd_iv_pull_down").performClick();
		ListView list = (ListView) LoginHost.await("nd_lv_login_history");
		// The most recent login, used2, is listed first.
		assertEquals("used2", list.getAdapter().getItem(0));
		assertEquals("used1", list.getAdapter().getItem(1));
		// The adapter has its items before the ListView lays out rows, so this waits until row 1
		// exists before its clear icon is tapped.
		AppFixture.waitFor(() -> list.getChildCount() > 1);
		list.getChildAt(1).findViewById(R.id.nd_iv_clear).performClick();
		// Waits until used1 has left position 1, meaning the deletion reached the list.
		AppFixture.waitFor(() -> !"used1".equals(list.getAdapter().getItem(1)));
		// The deletion also sent request 18 naming used1.
		assertEquals("used1", h.platform.last(18).get("UserName"));
	}

	/**
	 * Job 11: the host logs the account out (notifyEvent), which the server is told (100); the next login shows the
	 * dialog and another account signs in.
	 */
	@Test
	public void logOutAndSwitchAccount() throws Exception {
		LoginHost h = LoginHost.start();
		h.platform.add("first1", "secret1");
		h.platform.add("second1", "secret2");
		h.openLogin();
		h.logIn("first1", "secret1");
		h.awaitResult(0);
		h.platform.requests.clear(); // the shared stand-in: only this logout's requests
		NdCommplatform.getInstance().notifyEvent(1, h.activity);
		assertEquals(NdLoginStatus.NotLogin, NdCommplatform.getInstance().getLoginStatus());
		// Null straight after event 1, before the server's logout request has even been recorded.
		assertNull(NdCommplatform.getInstance().getUserName(h.activity));
		// Polls until the server has recorded request 100, because notifyEvent returns before that
		// request is sent.
		AppFixture.waitFor(() -> h.platform.last(100));

		h.openLogin();
		h.logIn("second1", "secret2");
		h.awaitResult(0);
		assertEquals("second1", NdCommplatformSdk.getInstance().getAccountName());
		// Request 2 from the second login names second1, so the dialog did not reuse the first
		// account.
		assertEquals("second1", h.platform.last(2).get("UserName"));
	}
}
