package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdUserInfo;

import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import platform.PlatformServer;

/** The SDK's sign-in acts, run from NdCommplatformSdk's public calls against the platform stand-in (stubs/platform). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NdCommplatformSdkTest {

	private static PlatformServer server;

	@BeforeClass
	public static void startPlatform() throws Exception {
		server = PlatformServer.shared();
	}

	/** Runs one SDK call and pumps the main looper until its listener is called; returns {code, data}. */
	private static Object[] run(Consumer<NdCallbackListener<Object>> call) throws InterruptedException {
		Object[] result = new Object[2];
		call.accept(new NdCallbackListener<Object>() {
			@Override
			public void callback(int code, Object data) {
				result[0] = code;
				result[1] = data;
			}
		});
		for (int i = 0; i < 1000 && result[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result;
	}

	private static NdLoginConfig account(String name, String password) {
		NdLoginConfig config = new NdLoginConfig();
		config.setAccount(name);
		config.setPassword(password);
		return config;
	}

	/** A device with neither an IMEI nor a device id opens no session: the listener is told so (code 7). */
	@Test
	public void sessionWithoutAnyDeviceIdIsRefused() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		assertEquals(-7, run(l -> NdCommplatformSdk.getInstance().initTransportAisle(ctx, l))[0]);
	}

	@Test
	public void registerThenLogInAndAWrongPasswordIsRefused() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// a device on wifi with an id (the session needs an IMEI or, without a phone radio, the device id)
		shadowOf(ctx.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED));
		Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
		assertEquals(0, run(l -> sdk.initTransportAisle(ctx, l))[0]);
		assertEquals(0, run(l -> sdk.regist("player1", "secret1", "Player One", false, false, ctx, l))[0]);
		assertTrue(server.accounts.containsKey("player1"));
		assertEquals(0, run(l -> sdk.logout(ctx, l))[0]);
		assertFalse(sdk.isLoggedIn());

		assertEquals(0, run(l -> sdk.login(account("player1", "secret1"), ctx, l, null))[0]);
		assertTrue(sdk.isLoggedIn());
		Object[] info = run(l -> sdk.getUserInfo(sdk.getSessionId(), 1, ctx, (NdCallbackListener) l));
		assertEquals("Player One", ((NdUserInfo) info[1]).getNickName());
		assertEquals(0, run(l -> sdk.logout(ctx, l))[0]);

		assertEquals(-104, run(l -> sdk.login(account("player1", "wrong"), ctx, l, null))[0]);
		assertFalse(sdk.isLoggedIn());
	}
}
