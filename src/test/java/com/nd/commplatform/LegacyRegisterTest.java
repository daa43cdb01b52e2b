/*
 * Opens the legacy register screen directly through UtilControlView and walks through it. The test
 * reads the suggested name, opens and leaves the agreement, then registers with a password and
 * consent. SNSLoginActivity is built by hand from the intent the host activity was asked to start.
 * Every view is fetched through GuestAccountTest.view, which waits until it is shown.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.activity.SNSLoginActivity;
import com.nd.commplatform.controlcenter.UtilControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The legacy register screen (1006) and its user agreement (1007), opened in the SDK's login activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LegacyRegisterTest {

	/**
	 * Job 14: the screen offers the server's suggested account name; the agreement link shows the agreement text, back
	 * returns; a password and consent register the suggested name (as a pre-registered one) and sign it in.
	 */
	@Test
	public void registerTheSuggestedAccountAfterReadingTheAgreement() throws Exception {
		LoginHost h = LoginHost.start();
		CentreHost.call(l -> NdCommplatformSdk.getInstance().initTransportAisle(h.activity, l));
		UtilControlView.setControlCenter(null); // a new host process: no SDK window left open
		// Only records an intent on the host activity; the next line builds the login activity
		// from it.
		UtilControlView.startControlCenterWithIntent(h.activity, -1, 1006, null, null);
		Activity a = Robolectric.buildActivity(SNSLoginActivity.class, shadowOf(h.activity).getNextStartedActivity()).setup().get();
		TextView account = (TextView) GuestAccountTest.view(a, "nd_account_register_account");
		// The name field fills in later from the server, so waiting for non-empty text captures
		// the suggestion that the final assertions compare against.
		String suggested = AppFixture.waitFor(() -> account.getText().length() > 0 ? account.getText().toString() : null);

		GuestAccountTest.view(a, "nd_account_register_agreement").performClick();
		TextView agreement = (TextView) GuestAccountTest.view(a, "nd_account_register_agreement_content");
		AppFixture.waitFor(() -> agreement.getText().length() > 0);
		// Back is sent as a key event to the activity, leaving the agreement and returning to the
		// register form whose views the next steps need.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		((TextView) GuestAccountTest.view(a, "nd_account_register_password")).setText("secret14");
		((CheckBox) GuestAccountTest.view(a, "nd_account_register_is_agree")).setChecked(true);
		GuestAccountTest.view(a, "nd_account_register_complete").performClick();
		AppFixture.waitFor(() -> NdCommplatform.getInstance().isLoggedIn());
		assertEquals("secret14", h.platform.accounts.get(suggested).password);
		// Request 3 carries IsPreRegister "1", showing the suggested name was registered as a
		// pre-registered one.
		assertEquals("1", h.platform.last(3).get("IsPreRegister"));
		assertEquals(suggested, NdCommplatformSdk.getInstance().getAccountName());
	}
}
