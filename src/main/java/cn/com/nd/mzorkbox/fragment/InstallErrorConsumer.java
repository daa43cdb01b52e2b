/*
 * Error callback for the update download chain. Whatever the failure, it ignores the error and
 * shows a short toast on the activity asking the user to retry the update manually.
 */
package cn.com.nd.mzorkbox.fragment;

import android.app.Activity;
import android.widget.Toast;

final class InstallErrorConsumer implements io.reactivex.functions.Consumer {

    private final Activity activity;

    public static io.reactivex.functions.Consumer create(Activity activity) {
        return new InstallErrorConsumer(activity);
    }

    private InstallErrorConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object error) throws Exception {
        Toast.makeText(this.activity, "无法自动安装更新，请手动重试", Toast.LENGTH_SHORT).show();
    }
}
