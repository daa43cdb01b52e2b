/*
 * Runs the user-centre SDK as a host app would, each test on an account freshly signed up by
 * CentreHost. It covers the ID-card check through verifyIdCard, user icon download and caching
 * through uploadPhoto and getUserIcon, and the friend-add permission screen with its pay-password
 * switch. Results are read from three places: the listener's {code, data} answer, the account
 * record on the platform server, and the fields of the server's last request for a given number.
 * The plain Application in Config keeps the app's own application class out, so only the host's
 * calls set up the SDK.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Account settings a signed-in host reaches: real-name (ID card) check, user icons and the friend-add permission screen (1110) with its pay-password check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountSettingsTest {

	/**
	 * Job 26: an account without a real name reports status 0; a badly formed ID is refused (20001); a name with an
	 * adult's ID is taken (20106) and the account then reports adult (21030). Through the public calls: no screen of
	 * the SDK opens its native ID-card form (the alert after login opens the security web page).
	 */
	@Test
	public void verifyIdCardThenTheAccountIsAdult() throws Exception {
		CentreHost h = CentreHost.signUp("idcard");
		// verifyIdCard without name or number only reads the account's current status, which
		// arrives in the data slot of the answer.
		Object[] none = CentreHost.call(l -> NdCommplatform.getInstance().verifyIdCard(h.host, (NdCallbackListener) l));
		assertEquals(0, ((NdIdCardInfo) none[1]).getStatus());
		// A four-digit number is refused with 20001.
		Object[] bad = CentreHost.call(l -> NdCommplatformSdk.getInstance().verifyIdCard(h.host, "Li Lei", "1234", (NdCallbackListener) l));
		assertEquals(20001, ((NdIdCardInfo) bad[1]).getStatus());
		Object[] taken = CentreHost.call(l -> NdCommplatformSdk.getInstance().verifyIdCard(h.host, "Li Lei", "110101199001011234", (NdCallbackListener) l));
		assertEquals(20106, ((NdIdCardInfo) taken[1]).getStatus());
		Object[] adult = CentreHost.call(l -> NdCommplatform.getInstance().verifyIdCard(h.host, (NdCallbackListener) l));
		assertEquals(21030, ((NdIdCardInfo) adult[1]).getStatus());
		// The server recorded the real name sent with the accepted number.
		assertEquals("Li Lei", h.server.last(50).get("RealName"));
	}

	/** Job 21: an uploaded avatar is downloaded as the user's icon (13), then served from the cache without asking again. */
	@Test
	public void userIconIsDownloadedOnceThenCached() throws Exception {
		CentreHost h = CentreHost.signUp("icon");
		NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// An 8-by-8 ARGB bitmap compressed to PNG gives a small but valid image to upload.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		CentreHost.call(l -> sdk.uploadPhoto(png.toByteArray(), h.host, (NdCallbackListener) l));
		// The answer should be code 0 with a non-null bitmap, and the server's last icon request
		// should name this account's uin.
		Object[] icon = CentreHost.call(l -> sdk.getUserIcon(h.account.uin, "", 1, h.host, (NdCallbackListener) l));
		assertEquals(0, icon[0]);
		assertNotNull(((NdIcon) icon[1]).getBitmap());
		assertEquals(h.account.uin, h.server.last(13).get("Uin"));
		// The request count before the second call shows later whether the cache answered without
		// the server.
		int asked = h.server.requests.size();
		boolean[] atOnce = new boolean[1];
		// The one-slot array lets the lambda pass out getUserIcon's return value. True means the
		// call answered at once from the cache.
		Object[] again = CentreHost.call(l -> atOnce[0] = sdk.getUserIcon(h.account.uin, "", 1, h.host, (NdCallbackListener) l));
		assertTrue(atOnce[0]);
		// The very same NdIcon object comes back, not an equal copy.
		assertSame(icon[1], again[1]);
		assertEquals(asked, h.server.requests.size());
	}

	/**
	 * Job 27: the permission screen loads the account's settings; "nobody may add me" is saved on the server; the
	 * pay-password check starts off, turns on with no password asked and off with the account's password.
	 */
	@Test
	public void friendAddPermissionAndPayPasswordAreSaved() throws Exception {
		CentreHost h = CentreHost.signUp("friends");
		h.open(1110);
		// The yes tip shows first, so the account starts out letting others add it.
		assertNotNull(h.await("nd_more_permission_yes_tip"));
		CheckBox pay = (CheckBox) h.await("nd_more_permission_pay_pwd_check");
		assertFalse(pay.isChecked());
		// Choosing no saves at once. The tip changes, a saved toast appears, and CanAdd becomes 2
		// both in the account and in the request.
		h.await("nd_more_permission_no").performClick();
		assertNotNull(h.await("nd_more_permission_no_tip"));
		AppFixture.waitFor(() -> "设置已保存".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2", h.account.info.get("CanAdd"));
		assertEquals("2", h.server.last(10).get("CanAdd"));

		pay.performClick();
		AppFixture.waitFor(() -> "1".equals(h.account.info.get("CanPayPassword")));
		assertTrue(pay.isChecked());
		// Turning the check on asks for no password, so no alert dialog has appeared in this test.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		pay.performClick();
		// Turning it off opens a dialog for the password the account signed up with. Its positive
		// button sends that password, and the account's flag goes back to 0.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ask.findViewById(R.id.nd_pay_password_check_edit)).setText("secret1");
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppFixture.waitFor(() -> "0".equals(h.account.info.get("CanPayPassword")));
		assertFalse(pay.isChecked());
		assertEquals("secret1", h.server.last(101).get("PayPassword"));
	}
}
