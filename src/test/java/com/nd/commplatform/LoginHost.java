package com.nd.commplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.nd.commplatform.entry.NdAppInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import platform.PlatformServer;

/** A host app for the SDK's sign-in jobs: a phone on wifi, an activity, the SDK initialised as the app does it. */
final class LoginHost {
	PlatformServer platform;
	Activity activity;
	int initResult;

	static LoginHost start() throws Exception {
		LoginHost h = new LoginHost();
		h.platform = PlatformServer.shared();
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		h.activity = Robolectric.buildActivity(Activity.class).setup().get();
		NdAppInfo info = new NdAppInfo();
		info.setContext(h.activity);
		info.appId = 100001;
		info.appKey = "key";
		h.initResult = NdCommplatform.getInstance().initAppInfo(info.appId, info);
		return h;
	}
}
