package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.activity.SNSLoginActivity;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The legacy third-party OAuth sign-in screen (1012), opened as the SDK's login screen opens it (message 4002), and binding a third-party sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OAuthLoginTest {

	/**
	 * Job 8: the screen asks for QQ's OAuth settings (32) and opens its sign-in page; the page's redirect to the
	 * callback (here handed to the screen's web client: no third-party page runs here) signs in by third platform (47)
	 * with the callback's query, and the screen closes.
	 */
	@Test
	public void oauthRedirectSignsInWithQq() throws Exception {
		LoginHost h = LoginHost.start();
		CentreHost.call(l -> NdCommplatformSdk.getInstance().initTransportAisle(h.activity, l));
		UtilControlView.setControlCenter(null); // a new host process: no SDK window left open
		NdThirdPartyPlatform qq = new NdThirdPartyPlatform();
		qq.setPlatformType("3");
		qq.setPlatformName("QQ");
		ContentMessage msg = new ContentMessage(4002);
		msg.setParam("platform", qq);
		UtilControlView.startControlCenterWithIntent(h.activity, -1, 1012, msg, null);
		Activity a = Robolectric.buildActivity(SNSLoginActivity.class, shadowOf(h.activity).getNextStartedActivity()).setup().get();
		WebView web = AppFixture.waitFor(() -> PhoneBindTest.findWeb(a.getWindow().getDecorView()));
		String page = AppFixture.waitFor(() -> shadowOf(web).getLastLoadedUrl());
		assertTrue(page, page.startsWith(System.getProperty("nd.platform") + "/oauth/3?platform=3"));

		shadowOf(web).getWebViewClient().onPageStarted(web, "http://127.0.0.1/oauth/callback?code=qq-8&state=1", null);
		AppFixture.waitFor(() -> NdCommplatform.getInstance().isLoggedIn());
		assertEquals("3", h.platform.last(47).get("ThirdPlatformType"));
		assertEquals("code=qq-8&state=1", h.platform.last(47).get("OAuthParams"));
		assertTrue(a.isFinishing());
	}

	/** Job 8: the SDK's login screen (1004) shows the server's platforms as icons; QQ's opens QQ's OAuth sign-in page. */
	@Test
	public void loginScreenPlatformIconOpensQqSignIn() throws Exception {
		LoginHost h = LoginHost.start();
		UtilControlView.setControlCenter(null); // a new host process: no SDK window left open
		UtilControlView.startLogin(h.activity, false, "");
		Activity a = Robolectric.buildActivity(SNSLoginActivity.class, shadowOf(h.activity).getNextStartedActivity()).setup().get();
		ViewGroup icons = (ViewGroup) GuestAccountTest.view(a, "nd_account_login_other");
		AppFixture.waitFor(() -> {
			for (int i = 0; i < icons.getChildCount(); i++) {
				Object p = icons.getChildAt(i).getTag();
				if (p instanceof NdThirdPartyPlatform && "3".equals(((NdThirdPartyPlatform) p).getPlatformType())) return icons.getChildAt(i);
			}
			return null;
		}).performClick();
		WebView web = AppFixture.waitFor(() -> PhoneBindTest.findWeb(a.getWindow().getDecorView()));
		String page = AppFixture.waitFor(() -> shadowOf(web).getLastLoadedUrl());
		assertTrue(page, page.startsWith(System.getProperty("nd.platform") + "/oauth/3?platform=3"));
	}

	/**
	 * Job 8b: a QQ sign-in is bound to an existing account: "yes" on the bind question (1001), then that account's
	 * name and password (36); a wrong password is refused, the right one binds QQ to it and signs it in.
	 */
	@Test
	public void qqSignInIsBoundToAnExistingAccount() throws Exception {
		CentreHost h = CentreHost.signUp("owner");
		CentreHost.call(l -> NdCommplatformSdk.getInstance().loginByThirdPlatform(3, "code=qq-9", h.host, l));
		h.open(1001);
		h.await("nd_account_bind_yes").performClick();
		((EditText) h.await("nd_account_bind_bind_account")).setText(h.account.name);
		((EditText) h.await("nd_account_bind_bind_password")).setText("wrong11");
		h.await("nd_account_bind_bind_complete").performClick();
		String refused = h.centre.getString(R.string.nd_sdk_error_account_password_error);
		AppFixture.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
		((EditText) h.await("nd_account_bind_bind_password")).setText("secret1");
		h.await("nd_account_bind_bind_complete").performClick();
		AppFixture.waitFor(() -> h.centre.isFinishing());
		assertEquals("3:code=qq-9", h.account.info.get("Bound3"));
		assertEquals(h.account.name, NdCommplatformSdk.getInstance().getAccountName());
		// the next start signs in with that account's name, no longer by QQ
		assertEquals(0, NdCommplatformSdk.getInstance().getLoginConfig(h.host).getThirdPlatformType());
	}
}
