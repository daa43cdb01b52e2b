/*
 * A Service with no behaviour of its own; its only override refuses binding.
 */
package cn.com.nd.mzorkbox.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the Getui push SDK runs its connection in (handed to PushManager.initialize). The
 * app puts nothing of its own here; messages reach NotificationIntentService.
 */
public final class NotificationPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means no client can bind, so the service can only be started.
        return null;
    }
}
