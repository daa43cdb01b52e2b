// Stand-in for the Getui push SDK's PushManager: no push server is reached; the client id is made on this device.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Gives the app a client id kept across starts (Getui's server would assign one). */
    public void initialize(Context context, Class<?> pushService) {
        SharedPreferences prefs = context.getSharedPreferences("igexin", Context.MODE_PRIVATE);
        if (prefs.getString("clientid", null) == null) {
            prefs.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** Nothing is ever pushed here, so the service is only accepted. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
    }

    /** The id made by initialize, or null before it. */
    public String getClientid(Context context) {
        return context.getSharedPreferences("igexin", Context.MODE_PRIVATE).getString("clientid", null);
    }
}
