/*
 * Maps any upstream value, which it ignores, to the held RxPermissions target's answer on whether
 * a rationale should be shown for coarse location.
 */
package cn.com.nd.mzorkbox.activity;

import android.Manifest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Function;

/**
 * Keeps the activity and target so each call can ask whether the location rationale shows.
 */
final class ActivityBooleanMapper implements Function {
    private final MainActivity activity;
    private final RxPermissions target;

    private ActivityBooleanMapper(MainActivity activity, RxPermissions target) {
        this.activity = activity;
        this.target = target;
    }

    public static Function create(MainActivity activity, RxPermissions target) {
        return new ActivityBooleanMapper(activity, target);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The input is never read, and the answer is asked again on each apply against the held
        // activity, so it follows the permission state at that moment.
        return target.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
     }
}
