/*
 * Checks how NdCommplatform.loginWithUser behaves for a signed-out host and for a guest. It also
 * checks that the guest's register screen creates an account and signs it in. The guest state is
 * forced through the static ConstantParam.guestLogin. The view helper at the end is shared with
 * the other test classes.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.activity.SNSLoginActivity;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdLoginStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The guest status and the guest → official account screen (1014) a host opens with NdCommplatform.loginWithUser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuestAccountTest {

	/**
	 * Runs even when a test fails, because the static guest flag would otherwise carry over to
	 * later tests in the same JVM.
	 */
	@After
	public void noGuest() {
		ConstantParam.guestLogin = false;
	}

	/** Job 9: with a channel open and nobody signed in the status is NotLogin, and loginWithUser refuses (-1), opening nothing. */
	@Test
	public void notAGuestSoLoginWithUserIsRefused() throws Exception {
		LoginHost h = LoginHost.start();
		CentreHost.call(l -> NdCommplatformSdk.getInstance().initTransportAisle(h.activity, l));
		assertEquals(NdLoginStatus.NotLogin, NdCommplatform.getInstance().getLoginStatus());
		assertEquals(-1, NdCommplatform.getInstance().loginWithUser(h.activity, "tip", r -> h.result = r));
		// No started activity shows that loginWithUser returned before launching any SDK screen.
		assertNull(shadowOf(h.activity).getNextStartedActivity());
	}

	/**
	 * Job 10: a guest (the SDK has no working guest sign-in, job 9: the host's guest state is set here) is offered the
	 * official-account screen with the host's tip; a name, a password and the agreement make the account, signed in.
	 */
	@Test
	public void guestBecomesAnOfficialAccount() throws Exception {
		LoginHost h = LoginHost.start();
		CentreHost.call(l -> NdCommplatformSdk.getInstance().initTransportAisle(h.activity, l));
		// Set after the channel is opened and before getLoginStatus, which then reports GuestLogin
		// instead of NotLogin.
		ConstantParam.guestLogin = true;
		UtilControlView.setControlCenter(null); // a new host process: no SDK window left open
		assertEquals(NdLoginStatus.GuestLogin, NdCommplatform.getInstance().getLoginStatus());
		assertEquals(0, NdCommplatform.getInstance().loginWithUser(h.activity, "Sign up to keep your medals", r -> h.result = r));
		// loginWithUser only records the intent on the host activity, so SNSLoginActivity is built
		// by hand from that intent.
		Activity login = Robolectric.buildActivity(SNSLoginActivity.class, shadowOf(h.activity).getNextStartedActivity()).setup().get();
		assertEquals("Sign up to keep your medals", ((TextView) view(login, "nd_tips")).getText().toString());
		// The nanoTime suffix, 0 to 99999 for a non-negative nanoTime, gives names such as
		// guest42017. This keeps the name from clashing with one an earlier run left on the shared
		// server.
		String name = "guest" + System.nanoTime() % 100000;
		((TextView) view(login, "nd_account_register_account")).setText(name);
		((TextView) view(login, "nd_account_register_password")).setText("secret10");
		((CheckBox) view(login, "nd_account_register_is_agree")).setChecked(true);
		view(login, "nd_guest_regist").performClick();
		AppFixture.waitFor(() -> NdCommplatform.getInstance().isLoggedIn());
		assertEquals(NdLoginStatus.AccountLogin, NdCommplatform.getInstance().getLoginStatus());
		// Request 91 is what the register button sent, and its Password field must carry the typed
		// password.
		assertEquals("secret10", h.platform.last(91).get("Password"));
		assertEquals("secret10", h.platform.accounts.get(name).password);
		assertTrue(login.isFinishing());
	}

	/**
	 * Looks up the id by name with getIdentifier and polls until that view exists and is shown, so
	 * a missing or hidden view keeps waitFor polling instead of failing at once.
	 */
	static android.view.View view(Activity a, String id) throws Exception {
		return AppFixture.waitFor(() -> {
			android.view.View v = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
			return v != null && v.isShown() ? v : null;
		});
	}
}
