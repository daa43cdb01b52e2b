/*
 * Walks a fresh account from the settings screen to the list of other logins and binds QQ. The
 * OAuth page's redirect is fed straight to the screen's WebViewClient instead of loading a real
 * page. The test then unbinds QQ through the confirm dialog. Each step waits on views through
 * CentreHost and checks both the list on screen and the account record on the platform server.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Third-party accounts bound to the signed-in account: account settings (1102) → other logins (1115). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BoundAccountsTest {

	/**
	 * Job 28: QQ bound from its OAuth page (37, the page's redirect handed to the screen's web client) is stored on the
	 * server and listed as bound; confirming its unbind removes it on the server and from the list.
	 */
	@Test
	public void qqBoundFromItsPageIsListedAndUnbound() throws Exception {
		CentreHost h = CentreHost.signUp("bound");
		h.open(1102);
		String other = h.centre.getString(R.string.nd_more_account_other_login);
		// The settings screen fills in its texts after it opens, so the test waits for the
		// other-logins title before tapping it.
		AppFixture.waitFor(() -> other.equals(((TextView) h.await("nd_more_account_other_title")).getText().toString()));
		h.await("nd_more_account_other").performClick();
		((ViewGroup) h.await("nd_account_other_login_unbinded_group")).getChildAt(0).findViewById(R.id.nd_invite_sinafriend_layout).performClick();
		WebView web = AppFixture.waitFor(() -> PhoneBindTest.findWeb(h.centre.getWindow().getDecorView()));
		// Waiting for a loaded URL makes sure the page has started before the redirect is
		// simulated.
		AppFixture.waitFor(() -> shadowOf(web).getLastLoadedUrl());
		// onPageStarted with the callback address hands the screen the code the OAuth page would
		// return.
		shadowOf(web).getWebViewClient().onPageStarted(web, "http://127.0.0.1/oauth/callback?code=qq-friend", null);
		// The account's Bound3 entry ends up holding the redirect's query text.
		assertEquals("code=qq-friend", AppFixture.waitFor(() -> h.account.info.get("Bound3")));
		ViewGroup bound = (ViewGroup) h.await("nd_account_other_login_group");
		assertEquals("QQ", ((TextView) bound.findViewById(R.id.nd_name_id)).getText().toString());
		assertEquals(h.centre.getString(R.string.nd_more_account_has_bind),
				((TextView) bound.findViewById(R.id.nd_more_account_other_binded_title)).getText().toString());
		bound.findViewById(R.id.nd_invite_sinafriend_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The bound group empties once the unbind succeeds, and the server's last unbind request
		// names account type 3.
		AppFixture.waitFor(() -> bound.getChildCount() == 0);
		assertEquals(null, h.account.info.get("Bound3"));
		assertEquals("3", h.server.last(35).get("AccountType"));
	}
}
