// Stand-in for the Sina Weibo SDK's web page part of a share: keeps the thumbnail as JPEG bytes.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

public class WebpageObject {
    public String identify, title, description, actionUrl, defaultText;
    private byte[] thumbData;

    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
