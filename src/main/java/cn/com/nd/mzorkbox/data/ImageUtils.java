/*
 * Provides image helpers. One wraps a file as a multipart form part for upload. Another saves a
 * bitmap as a JPEG under mzorkbox/images on external storage and registers it with the media
 * store. A third compresses a bitmap to JPEG bytes in memory. saveBitmap brackets its work with
 * ToggleEvent posts on the event bus, true before and false after, including when saving fails.
 */
package cn.com.nd.mzorkbox.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.ToggleEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {
    public static final ImageUtils INSTANCE = new ImageUtils();

    private ImageUtils() {
    }

    public final MultipartBody.Part createImagePart(String path) {
        final File file = new File(path);
        // The part is always labelled image/png and sent under the form field name file, whatever
        // the file's real format is.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);

        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        return part;
    }

    public final String saveBitmap(Context context, Bitmap bitmap) {
        EventBus.INSTANCE.post((AppEvent)(new ToggleEvent(true)));
        // mkdir creates only one level, so the mzorkbox folder is made before images is created
        // beneath it.
        File destFile = new File(Environment.getExternalStorageDirectory(), "mzorkbox");
        if (!destFile.exists()) {
            destFile.mkdir();
        }

        File imageDir = new File(destFile, "images");
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }

        // The file is named by the current time in milliseconds followed by .jpg.
        String fileName =  System.currentTimeMillis() + ".jpg";
        File file = new File(imageDir, fileName);
        String path;
        try {
            final FileOutputStream os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, (OutputStream)os);
            os.flush();
            os.close();
            // The stream is closed before insertImage copies the file into the media store with
            // fileName as its title; the broadcast then asks the media scanner to index the saved
            // file path itself.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getPath(), fileName, (String)null);
            context.sendBroadcast((new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")).setData(Uri.parse("file://" +  file.getPath())));
            path = file.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On either failure the caller receives an empty path instead of the file's path.
            path = "";
        } catch (IOException e) {
            e.printStackTrace();
            path = "";
        }

        EventBus.INSTANCE.post((AppEvent)(new ToggleEvent(false)));
        return path;
    }

    public final byte[] compressToBytes(Bitmap bm, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // quality goes straight to Bitmap.compress, which accepts 0 to 100, and the whole JPEG is
        // held in memory before being returned.
        bm.compress(Bitmap.CompressFormat.JPEG, quality, (OutputStream)bos);
        byte[] bytes = bos.toByteArray();
        return bytes;
    }
}
