package cn.com.nd.mzorkbox.fragment;

import android.app.Activity;

final class RequestInstallPermissionFunction implements io.a.d.f_2 {

    private final Activity activity;

    public static io.a.d.f_2 create(Activity activity) {
        return new RequestInstallPermissionFunction(activity);
    }

    private RequestInstallPermissionFunction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object a(Object body) throws Exception {
        return new com.c.a.b_2(activity).b(new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"});
    }
}
