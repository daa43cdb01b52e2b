/*
 * Writes the downloaded update response body to AppConstants.apkFile, the file that
 * InstallPermissionResultConsumer later installs. The single shared instance holds no state.
 */
package cn.com.nd.mzorkbox.fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.com.nd.mzorkbox.config.AppConstants;
import cn.com.nd.mzorkbox.data.ApkUtils;

final class SaveApkConsumer implements io.reactivex.functions.Consumer {
    private static final SaveApkConsumer instance = new SaveApkConsumer();

    private SaveApkConsumer() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object body) throws Exception {
        final okhttp3.ResponseBody resp = (okhttp3.ResponseBody) body;
        final File file = AppConstants.apkFile;

        if(!file.exists()){
            file.createNewFile();
        }
        file.setWritable(true);

        // A FileOutputStream opened without append truncates the file, so any older APK left there
        // is fully replaced rather than partly overwritten.
        final OutputStream output = new FileOutputStream(file);
        ApkUtils.INSTANCE.copy(resp.byteStream(), output);
        output.close();
    }
}
