/*
 * Receives the install-permission result from the update download chain. On true it installs the
 * APK from AppConstants.apkFile, which is the same file SaveApkConsumer wrote. On false it shows
 * the same manual-retry toast as InstallErrorConsumer.
 */
package cn.com.nd.mzorkbox.fragment;

import android.app.Activity;
import android.widget.Toast;

import cn.com.nd.mzorkbox.config.AppConstants;
import cn.com.nd.mzorkbox.data.ApkUtils;

final class InstallPermissionResultConsumer implements io.reactivex.functions.Consumer {

    private final Activity activity;

    public static io.reactivex.functions.Consumer create(Activity activity) {
        return new InstallPermissionResultConsumer(activity);
    }

    private InstallPermissionResultConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object granted) throws Exception {
        // In this chain the upstream RxPermissions request emits one Boolean per request, so the
        // cast holds.
        Boolean result = (Boolean) granted;
        if (!result) {
            Toast.makeText(this.activity, "无法自动安装更新，请手动重试", Toast.LENGTH_SHORT).show();
        } else {
            ApkUtils.INSTANCE.installApk(this.activity, AppConstants.apkFile);
        }
    }
}
