/*
 * Covers the SDK's share and version paths. A share through the platform server is called through
 * CentreHost.call and read back from the recorded request. Weibo and WeChat shares are driven by
 * building the SDK's share activities with the intents those clients send back, then reading the
 * code handed to the static callback. The version check sets the installed package's version, puts
 * a release on the server and opens screen 1120; checkVersion does this shared setup, and each
 * test then reads the outcome.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.r.R;
import com.nd.commplatform.share.WXShare;
import com.nd.commplatform.share.WeiboShare;
import com.nd.commplatform.share.WeiboShareActivity;
import com.nd.commplatform.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Sharing (platform server, Weibo, WeChat), following the microblog and the version check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareAndVersionTest {

	private static String text(CentreHost h, String id) throws Exception {
		return ((TextView) h.await(id)).getText().toString();
	}

	/** Job 37: a message with a picture shared through the platform server reaches it (text and image). */
	@Test
	public void shareThroughThePlatformServer() throws Exception {
		CentreHost h = CentreHost.signUp("sharer");
		byte[] image = { 1, 2, 3 };
		Object[] r = CentreHost.call(l -> NdCommplatformSdk.getInstance().shareMessageToThirdPlatform("Look at my gold", "1",
				image, h.host, l));
		// The first element of CentreHost.call's result holds the code the listener got; 0 means
		// the share went through.
		assertEquals(0, r[0]);
		assertEquals("Look at my gold", h.server.last(431).get("Content"));
		// The image is compared as Base64 without line wrapping, with both sides trimmed so that a
		// trailing newline in the server's copy does not matter.
		assertEquals(android.util.Base64.encodeToString(image, android.util.Base64.NO_WRAP).trim(),
				h.server.last(431).get("ImageData").trim());
	}

	/** Job 38: a text shared to Weibo: the Weibo stand-in answers failure and the SDK reports it to the host. */
	@Test
	public void weiboShareReportsTheFailure() throws Exception {
		Object[] result = new Object[1];
		// The callback is a static field, so it is set before the activity starts; the SDK clears
		// it after reporting, which the assertNull below checks.
		WeiboShare.callback = new NdCallbackListener<String>() {
			@Override
			public void callback(int code, String message) { result[0] = code; }
		};
		Intent share = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WeiboShareActivity.class).putExtra("action", "text").putExtra("title", "hi");
		ActivityController<WeiboShareActivity> c = Robolectric.buildActivity(WeiboShareActivity.class, share).setup();
		// The intent WeiboShareActivity started toward Weibo is handed straight back as its new
		// intent and read as Weibo's answer; that answer is a failure, code -60004.
		c.newIntent(shadowOf(c.get()).getNextStartedActivity());
		assertEquals(-60004, result[0]);
		assertTrue(c.get().isFinishing());
		assertNull(WeiboShare.callback);
	}

	/** Job 39: WeChat answers a share as cancelled; the SDK reports -12 to the share listener and closes. */
	@Test
	public void weChatShareResultReachesTheListener() throws Exception {
		Object[] result = new Object[1];
		WXShare.callback = new NdCallbackListener<String>() {
			@Override
			public void callback(int code, String message) { result[0] = code; }
		};
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		Bundle extras = new Bundle();
		// toBundle writes the response, with its cancel code, into the extras that WXEntryActivity
		// reads when it starts.
		resp.toBundle(extras);
		String content = "weixin://sendresp";
		// the intent as WeChat sends it back: its token, package and checksum (the WeChat library's own)
		Intent back = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
				.putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
				.putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
				.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
		// setup runs onCreate, where the intent is checked and the response is dispatched, so the
		// listener has already received -12 by the next line.
		WXEntryActivity<?> a = Robolectric.buildActivity(WXEntryActivity.class, back).setup().get();
		assertEquals(-12, result[0]);
		assertTrue(a.isFinishing());
	}

	/** Job 40: following the official microblog is sent for the signed-in account. */
	@Test
	public void followTheOfficialMicroblog() throws Exception {
		CentreHost h = CentreHost.signUp("fan");
		assertEquals(0, CentreHost.call(l -> NdCommplatformSdk.getInstance().getConcernedMicblog(h.host, l))[0]);
		assertEquals("1", h.account.info.get("Follows"));
	}

	private static CentreHost checkVersion(String released) throws Exception {
		CentreHost h = CentreHost.signUp("ver");
		PackageInfo installed = shadowOf(h.host.getPackageManager()).getInternalMutablePackageInfo(h.host.getPackageName());
		// versionCode 3 is what the SDK sends (AppVersion "3" below), while versionName 1.3 is
		// shown only when no update is offered.
		installed.versionCode = 3;
		installed.versionName = "1.3";
		// The release's AppVersion is compared with the installed code 3: "4" offers an update,
		// and "3" does not.
		h.server.release.put("AppVersion", released);
		h.server.release.put("UpdateUrl", "http://127.0.0.1/box.apk");
		h.server.release.put("SoftSize", "1048576");
		h.server.release.put("UpdateLog", "fixes");
		h.open(1120);
		// nd_new_app_desc is awaited because both outcomes show it, so the server has answered
		// before request 15 is read.
		h.await("nd_new_app_desc");
		assertEquals("3", h.server.last(15).get("AppVersion"));
		return h;
	}

	/** Job 41: the version check offers a newer release: its version, size and the update button. */
	@Test
	public void versionCheckOffersANewerRelease() throws Exception {
		CentreHost h = checkVersion("4");
		assertEquals(h.centre.getString(R.string.nd_newapp_desc), text(h, "nd_new_app_desc"));
		assertEquals(h.centre.getString(R.string.nd_laster_version, "4"), text(h, "nd_laster_version"));
		h.await("nd_right_btn_id");
	}

	/** Job 41: with no newer release the installed version shows and nothing is offered. */
	@Test
	public void versionCheckSaysUpToDate() throws Exception {
		CentreHost h = checkVersion("3");
		assertEquals(h.centre.getString(R.string.nd_laster_version, "1.3"), text(h, "nd_laster_version"));
		// No update button is added when the release equals the installed code.
		assertNull(h.view("nd_right_btn_id"));
	}
}
