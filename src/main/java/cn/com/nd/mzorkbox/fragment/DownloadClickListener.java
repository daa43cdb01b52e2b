/*
 * Handles the update dialog's confirm button. An .apk link is downloaded, saved and installed once
 * install permission is granted; any other link is opened in a browser instead. The download chain
 * runs SaveApkConsumer, then RequestInstallPermissionFunction, then
 * InstallPermissionResultConsumer, and failures reach InstallErrorConsumer through ErrorHandler.
 * The url comes from the owning UpdateDialogFragment, so that fragment must have built its dialog
 * first.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import cn.com.nd.mzorkbox.api.DownloadApi;
import cn.com.nd.mzorkbox.rx.ErrorHandler;

final class DownloadClickListener implements View.OnClickListener {

    private final UpdateDialogFragment fragment;

    public static View.OnClickListener create(UpdateDialogFragment fragment) {
        return new DownloadClickListener(fragment);
    }

    private DownloadClickListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The activity and fragment manager are read before dismiss(), so both are taken while
        // this dialog fragment is still attached.
        android.support.v4.app.FragmentActivity activity = this.fragment.getActivity();
        android.support.v4.app.FragmentManager fragmentManager = this.fragment.getFragmentManager();
        ProgressFragment downloadFragment;
        if (this.fragment.version.url.endsWith(".apk")) {
            this.fragment.dismiss();
            downloadFragment = ProgressFragment.companion.newInstance();
            downloadFragment.setCancelable(false);
            downloadFragment.show(fragmentManager, "DownloadProgressFragment");
            // The file is saved in doOnNext before observeOn, so only the permission request and
            // its result move to the main thread.
            DownloadApi.getApi().download(this.fragment.version.url).doOnNext(SaveApkConsumer.getInstance()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap(RequestInstallPermissionFunction.create(activity)).subscribe(InstallPermissionResultConsumer.create(activity), ErrorHandler.create(InstallErrorConsumer.create(activity)));
        } else {
            try {
                this.fragment.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.fragment.version.url)));
            } catch (ActivityNotFoundException e) {
                // The toast tells the user that no browser was found to open the link.
                Toast.makeText(this.fragment.getContext(), "找不到浏览器", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
