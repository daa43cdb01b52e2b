/*
 * Checks that a failed QQ sign-in leaves the login dialog open and nobody signed in. The static
 * layout flag is switched on and the QQ button is clicked. The server's requests then show the
 * third-party list (46) but never the sign-in (47).
 */
package com.nd.commplatform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.constant.ConstantParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Third-party sign-in buttons of the SDK's login dialog (its layout with QQ and WeChat), against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThirdPartyLoginTest {

	/**
	 * ConstantParam.hasRecharged is static, so it is reset after each test; otherwise later tests
	 * in the same JVM would open the dialog with the QQ and WeChat layout.
	 */
	@After
	public void plainLayout() {
		ConstantParam.hasRecharged = false;
	}

	/**
	 * Job 6: the server lists QQ, so the QQ button shows; QQ is not reachable here (the QQ SDK stand-in answers an
	 * error), so nothing signs in and the dialog stays. Nothing in the SDK sets the third-party layout flag: the host's
	 * configuration is set here.
	 */
	@Test
	public void qqLoginFailsWithoutSigningIn() throws Exception {
		LoginHost h = LoginHost.start();
		h.platform.requests.clear(); // the shared stand-in: only this test's requests
		ConstantParam.hasRecharged = true;
		h.openLogin();
		LoginHost.await("nd_tv_login_qq").performClick();
		AppFixture.waitFor(() -> h.platform.last(46));
		assertNull(h.platform.last(47));
		assertFalse(NdCommplatform.getInstance().isLoggedIn());
		assertNotNull(LoginHost.await("nd_btn_login"));
		assertNull(h.result);
	}
}
