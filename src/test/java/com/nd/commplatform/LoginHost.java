/*
 * Sets up one signed-out host per dialog test and offers the steps those tests repeat. start must
 * run first. It sets up wifi and a device id, builds a plain activity, and initialises the SDK
 * with app id 100001. It then signs out with notifyEvent(1), so no session from an earlier test
 * remains. openLogin, logIn and awaitResult share the result field, which openLogin clears so each
 * wait sees only the new login's code.
 */
package com.nd.commplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;

import com.nd.commplatform.entry.NdAppInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import platform.PlatformServer;

/**
 * A host app for the SDK's sign-in jobs: a phone on wifi, an activity that hands the SDK its app id and key (as the
 * app's LoginManager does), signed out and without auto-login, against the platform stand-in.
 */
final class LoginHost {
	/**
	 * Shared across tests, so accounts and requests from earlier tests are still in it.
	 */
	PlatformServer platform;
	Activity activity;
	int initResult;
	/** The host's login listener: the last result the SDK reported (null until then). */
	Integer result;

	static LoginHost start() throws Exception {
		LoginHost h = new LoginHost();
		h.platform = PlatformServer.shared();
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED));
		// Gives the device an ANDROID_ID, which the session uses because the Robolectric device
		// has no phone radio to give an IMEI.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		h.activity = Robolectric.buildActivity(Activity.class).setup().get();
		NdAppInfo info = new NdAppInfo();
		info.setContext(h.activity);
		info.appId = 100001;
		info.appKey = "key";
		// The return code is kept, not checked here, so initialisedSdkShowsItsLoginScreen can
		// assert it is 0.
		h.initResult = NdCommplatform.getInstance().initAppInfo(info.appId, info);
		NdCommplatform.getInstance().notifyEvent(1, h.activity);
		return h;
	}

	/** The host opens the SDK login (NdCommplatform.login); returns once its dialog shows. */
	void openLogin() throws Exception {
		result = null;
		// The listener writes every reported code into result, which awaitResult reads.
		NdCommplatform.getInstance().login(activity, code -> result = code);
		await("nd_btn_login");
	}

	/** Types the account and password into the login dialog, agrees and taps "login". */
	void logIn(String account, String password) throws Exception {
		type("nd_et_login_account", account);
		type("nd_et_login_password", password);
		((CheckBox) await("nd_dialog_cb_agreement")).setChecked(true);
		await("nd_btn_login").performClick();
	}

	/** The host's listener got that result. */
	void awaitResult(int code) throws Exception {
		// result == code unboxes result, so the null check must come first.
		AppFixture.waitFor(() -> result != null && result == code);
	}

	/** The shown view of that id name in the topmost SDK dialog that has it. */
	static View await(String id) throws Exception {
		return AppFixture.waitFor(() -> {
			java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
			// Walks from the newest dialog down, so a view in a dialog stacked on top wins over
			// one with the same id beneath it.
			for (int i = shown.size() - 1; i >= 0; i--) {
				android.app.Dialog d = shown.get(i);
				// Dialogs no longer showing are skipped, and the id is resolved by name through
				// each dialog's own resources and package.
				View v = d.isShowing() ? d.findViewById(d.getContext().getResources().getIdentifier(id, "id",
						d.getContext().getPackageName())) : null;
				// A view that is found but hidden counts as not found, and the poll goes on.
				if (v != null && v.isShown()) return v;
			}
			return null;
		});
	}

	static void type(String id, String text) throws Exception {
		((TextView) await(id)).setText(text);
	}

	static String text(String id) throws Exception {
		return ((TextView) await(id)).getText().toString();
	}
}
