/*
 * Step of the update download chain that runs after the APK is saved. It ignores the downloaded
 * body and returns an RxPermissions request for REQUEST_INSTALL_PACKAGES. flatMap then passes the
 * granted flag that request emits down the chain.
 */
package cn.com.nd.mzorkbox.fragment;

import android.app.Activity;

final class RequestInstallPermissionFunction implements io.reactivex.functions.Function {

    private final Activity activity;

    public static io.reactivex.functions.Function create(Activity activity) {
        return new RequestInstallPermissionFunction(activity);
    }

    private RequestInstallPermissionFunction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object body) throws Exception {
        return new com.tbruyelle.rxpermissions2.RxPermissions(activity).request(new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"});
    }
}
