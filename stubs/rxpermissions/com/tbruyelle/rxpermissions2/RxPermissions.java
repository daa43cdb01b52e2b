// Stand-in for RxPermissions2 (com.tbruyelle.rxpermissions2), written from the project's calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import io.reactivex.Observable;

/** Runtime permissions as an Observable of one Boolean: true only when every permission is granted. */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true when all are granted; otherwise asks Android for the missing ones and emits false. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            if (granted(permissions)) return true;
            // Asks and emits false at once, whereas RxPermissions waits for the user's answer and
            // emits true when all are then granted.
            ActivityCompat.requestPermissions(activity, permissions, 42);
            return false;
        });
    }

    /** Emits true if Android says a rationale should be shown for any of the permissions. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(final Activity activity, final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
            }
            return false;
        });
    }

    private boolean granted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
