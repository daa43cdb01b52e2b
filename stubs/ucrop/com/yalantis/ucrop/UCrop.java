// Stand-in for uCrop (com.yalantis.ucrop): no crop screen; start() crops the source image to the centre part of the
// asked aspect ratio, scales it down to the maximum size, writes it to the destination (PNG for .png, else JPEG)
// and hands the fragment REQUEST_CROP with the output (RESULT_CANCELED if the image can't be read or written).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    private static final String OUTPUT = "com.yalantis.ucrop.OutputUri";
    private final Uri source, destination;
    private float ratio; // width / height, 0 keeps the image's own
    private int maxWidth, maxHeight;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        ratio = x / y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public void start(Context context, final Fragment fragment) {
        // Crops on the calling thread before returning, where the library only opens its crop
        // screen and returns at once.
        final boolean done = crop(context);
        // A failed crop comes back as RESULT_CANCELED here, unlike the library, which reports
        // failures with its own error result code and an error extra.
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CROP,
                done ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().putExtra(OUTPUT, destination)));
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(OUTPUT);
    }

    private boolean crop(Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) return false;
            int w = image.getWidth(), h = image.getHeight();
            if (ratio > 0) {
                if (w > h * ratio) w = Math.round(h * ratio); else h = Math.round(w / ratio);
            }
            float scale = 1f;
            if (maxWidth > 0 && maxHeight > 0) scale = Math.min(1f, Math.min(maxWidth / (float) w, maxHeight / (float) h));
            Bitmap cut = Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
            Bitmap out = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            try (OutputStream os = context.getContentResolver().openOutputStream(destination)) {
                boolean png = destination.getPath() != null && destination.getPath().endsWith(".png");
                return out.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
            }
        } catch (Exception e) {
            return false;
        }
    }
}
