/*
 * Registers a package under WeChat's name so the login dialog takes its WeChat path, clicks the
 * WeChat button, and then hands a successful auth answer straight to a freshly built
 * WXEntryActivity. The SDK must then sign in through request 47 with that code, finish the login
 * with result 0, and be logged in.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** WeChat sign-in from the SDK's login dialog (its layout with QQ and WeChat), against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeChatLoginTest {

	@After
	public void plainLayout() {
		ConstantParam.hasRecharged = false;
	}

	/**
	 * Job 7: on a phone with WeChat the WeChat button sends the auth request; WeChat's answer reaches the SDK's
	 * WXEntryActivity (here handed to its onResp as the WeChat SDK does: its intent checksum can't be made here), which
	 * signs in by third platform (47) with the app id and code. The third-party layout flag is the host's setting.
	 */
	@Test
	public void weChatAuthCodeSignsIn() throws Exception {
		LoginHost h = LoginHost.start();
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		weChat.signatures = new Signature[] { new Signature("0badc0de") }; // not WeChat's: its SDK refuses to talk to it
		// installPackage only registers the package with Robolectric's package manager.
		shadowOf(h.activity.getPackageManager()).installPackage(weChat);
		ConstantParam.hasRecharged = true;
		h.openLogin();
		// The third-party list request (46) is awaited before the click, so the WeChat button is
		// in place.
		AppFixture.waitFor(() -> h.platform.last(46));
		LoginHost.await("nd_tv_login_wx").performClick();

		SendAuth.Resp answer = new SendAuth.Resp();
		answer.errCode = 0;
		answer.code = "wx-code-7";
		// Built with no intent, the activity gets the answer through a direct onResp call; errCode
		// 0 marks success.
		Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
		h.awaitResult(0);
		assertTrue(NdCommplatform.getInstance().isLoggedIn());
		assertEquals("4", h.platform.last(47).get("ThirdPlatformType"));
		// The code travels inside the OAuthParams JSON text and is matched here as its exact key
		// and value.
		assertTrue(h.platform.last(47).get("OAuthParams").contains("\"code\":\"wx-code-7\""));
	}
}
