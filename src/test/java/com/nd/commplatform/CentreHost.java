/*
 * Sets up a host app for the user-centre tests: a connected wifi network, a device id, and a plain
 * activity that registers the app id and key with the SDK. It also logs out any earlier user and
 * registers a new account through the SDK's own calls. call turns each callback-style SDK call
 * into a blocking one by waiting for its listener. open starts a control-centre screen and keeps
 * its activity for view and await, which work only after open.
 */
package com.nd.commplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdAppInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import platform.PlatformServer;

/**
 * A host app as the user-centre jobs need it: a phone on wifi, an activity that hands the SDK its app id, a new account
 * signed up through the SDK's public calls against the platform stand-in; SDK screens open as a host opens them.
 */
final class CentreHost {
	final PlatformServer server;
	final Activity host;
	final PlatformServer.Account account;
	/**
	 * Null until open is called; view and await read it.
	 */
	Activity centre;

	private CentreHost(String name) throws Exception {
		server = PlatformServer.shared();
		UtilControlView.setControlCenter(null); // a new host process: no control centre left open
		com.nd.commplatform.controlcenter.InternalPayProcess.clearPending(); // nor a pay left pending
		Context ctx = RuntimeEnvironment.getApplication();
		// Network state queries report a connected wifi link for all later SDK calls.
		shadowOf(ctx.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED));
		Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		host = Robolectric.buildActivity(Activity.class).setup().get();
		NdAppInfo info = new NdAppInfo();
		info.setContext(host);
		info.appId = 100001;
		info.appKey = "key";
		// Every later SDK call runs under the app id and key set here.
		NdCommplatform.getInstance().initAppInfo(info.appId, info);
		NdCommplatform.getInstance().notifyEvent(0, host); // the last user logs out
		NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
		// The transport channel is set up and answered before the sign-up call.
		call(l -> sdk.initTransportAisle(host, l));
		// The remainder is below 100000, so the suffix has at most five digits. For example,
		// "idcard" with a remainder of 42137 becomes "idcard42137", which keeps repeated sign-ups
		// on the shared server apart.
		String user = name + System.nanoTime() % 100000;
		// A non-zero code means sign-up failed, and the test stops here.
		Object code = call(l -> sdk.regist(user, "secret1", name, false, false, host, l))[0];
		if (!Integer.valueOf(0).equals(code)) throw new AssertionError("sign-up answered " + code);
		// The server's account record is looked up by the user name just registered.
		account = server.accounts.get(user);
	}

	/** A host with a new signed-in account (the name is its nickname and the start of its user name). */
	static CentreHost signUp(String name) throws Exception {
		return new CentreHost(name);
	}

	/** Runs one SDK call until its listener answers; returns {code, data}. */
	static Object[] call(java.util.function.Consumer<NdCallbackListener<Object>> call) throws Exception {
		Object[] result = new Object[2];
		call.accept(new NdCallbackListener<Object>() {
			@Override
			public void callback(int code, Object data) {
				// The code is boxed as it is stored, so result[0] becomes non-null even for code
				// 0, which is the condition call waits for.
				result[0] = code;
				result[1] = data;
			}
		});
		AppFixture.waitFor(() -> result[0] != null);
		return result;
	}

	/** Opens an SDK screen in the control centre the way a host does (UtilControlView.startControlCenter). */
	Activity open(int viewId) {
		// The control centre starts as a new activity from host. Its intent is taken from the host
		// and the activity is built from it, since nothing launches it automatically.
		UtilControlView.startControlCenter(host, 0, viewId, null);
		Intent intent = shadowOf(host).getNextStartedActivity();
		return centre = Robolectric.buildActivity(SNSControlCenterActivity.class, intent).setup().get();
	}

	/** The shown view of that id name in the control centre, or null. */
	View view(String name) {
		// isShown needs the view and every ancestor to be visible, so a present but hidden view
		// counts as absent and await keeps waiting.
		View v = centre.findViewById(centre.getResources().getIdentifier(name, "id", centre.getPackageName()));
		return v != null && v.isShown() ? v : null;
	}

	/** Waits for the shown view of that id name in the control centre. */
	View await(String name) throws Exception {
		return AppFixture.waitFor(() -> view(name));
	}
}
