/*
 * Drives sign-in in two steps. login shows the platform SDK's screen and runs the caller's
 * callback on success, and onLoginSuccess then sends the platform identity to the server. The
 * single enum instance keeps the context from init, which login, onLoginSuccess and logout all
 * use, so init must run first.
 */
package cn.com.nd.mzorkbox.api;

import android.content.Context;
import android.os.Build;

import cn.com.nd.mzorkbox.event.CodeEvent;
import cn.com.nd.mzorkbox.pojo.AuthenticateRequest;
import cn.com.nd.mzorkbox.rx.ErrorHandler;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.igexin.sdk.PushManager;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.entry.NdAppInfo;

/**
 * Signs in through the platform SDK's own login, then authenticates the platform uin with the
 * app's server (api/oauth/). The session cookie the server sets is kept by ApiClient, and a
 * CodeEvent with the server's code tells waiting screens that the account is known.
 */
public enum LoginManager {
    INSTANCE;

    /** The platform app id and key this app is registered under (placeholders of this build). */
    private static final int APP_ID = 100001;
    private static final String APP_KEY = "YOUR_ND_APP_KEY";

    /**
     * Set only by init. The other methods use whatever context was stored last.
     */
    private Context context;

    /** Hands the SDK the app's id and key; the activity is the context its login screen opens on. */
    public void init(Context context) {
        this.context = context;
        NdAppInfo info = new NdAppInfo();
        info.setContext(context);
        info.appId = APP_ID;
        info.appKey = APP_KEY;
        NdCommplatform.getInstance().initAppInfo(APP_ID, info);
    }

    /** Opens the SDK login; onLoggedIn runs only when it reports success (0). */
    public void login(final Runnable onLoggedIn) {
        // Any result code other than 0 is dropped, so a cancelled or failed login calls nothing.
        NdCommplatform.getInstance().login(context, resultCode -> {
            if (resultCode == 0) onLoggedIn.run();
        });
    }

    /** Authenticates the signed-in platform account with the app's server. */
    public void onLoginSuccess() {
        // Collects the platform user name and session, the device model, brand and OS release, and
        // the push SDK's client id into one request.
        AuthenticateRequest request = new AuthenticateRequest.Builder()
                .uin(NdCommplatform.getInstance().getUserName(context))
                .sid(NdCommplatformSdk.getInstance().getSessionId())
                .userName(NdCommplatformSdk.getInstance().getAccountName())
                .model(Build.MODEL).brand(Build.BRAND).phoneVer(Build.VERSION.RELEASE)
                .clientId(PushManager.getInstance().getClientid(context))
                .build();
        // The cookie comes from the reply's Set-Cookie header, which is null when the header is
        // absent. Errors go to ErrorHandler, not to this callback.
        ApiClient.instance.getService().login(request).subscribe(response -> {
            ApiClient.instance.setCookie(response.headers().get("Set-Cookie"));
            EventBus.INSTANCE.post(new CodeEvent(response.body().getCode(), response.body().getMessage()));
        }, ErrorHandler.create());
    }

    /** Ends the platform session and drops the server's cookie. */
    public void logout() {
        NdCommplatform.getInstance().notifyEvent(0, context);
        ApiClient.instance.setCookie(null);
    }
}
