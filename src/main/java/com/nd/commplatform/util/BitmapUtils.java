/*
 * Loads an image from a content URI at reduced resolution, then re-encodes it as JPEG until it is
 * at most about 100 KB. decodeScaledBitmap opens the stream twice. The first pass reads only the
 * dimensions; the second decodes with a sample size worked out from them, and the result goes to
 * compressBitmap. compressBitmap returns a new bitmap decoded from the compressed bytes.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 有关图片的一些处理工具类
 */
public class BitmapUtils {

    /**
     * 将指定的uri按照缩略图或者原图的方式解析成bitmap
     *
     * @param context 解析bitmap时候所需要的上下文对象
     * @param uri 需要解析的图片uri
     * @param scaleType 图片打开的方式，true表示缩略图，false表示原尺寸
     * @return 解析成功返回Bitmap对象，如果解析失败则会返回null
     */
    public static Bitmap decodeScaledBitmap(Context context, Uri uri, boolean scaleType) throws FileNotFoundException, IOException{
        Bitmap scaledBitmap = null;
        if (uri != null){
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode returns no bitmap and only fills outWidth and outHeight. The
            // stream is used up, which is why it is opened again below.
            options.inJustDecodeBounds = true;
            options.inDither = true;
            options.inPreferredConfig  = Bitmap.Config.ARGB_8888 ;
            Bitmap bm = BitmapFactory.decodeStream(in, null, options);
            in.close();
            int w = options.outWidth;
            int h = options.outHeight;

            // The size fields are -1 when the stream cannot be decoded, and then null is returned.
            if ((w != -1) && (h != -1)) {	//如果这张图片存在
                float hh = scaleType ? 150f : 800f;
                float ww = scaleType ? 150f : 480f;
                int beYScale = 1, beXScale = 1; // be=1表示不缩放
                // Only the longer side is checked against its limit: 150 for thumbnails, or 480
                // wide and 800 tall for full images. Example: a 2000x1500 image in full mode gives
                // 2000/480 = 4. A 1000x3000 thumbnail gives 3000/150 = 20.
                if (w >= h && w > ww) { // 如果宽度大的话根据宽度固定大小缩放
                    beXScale = (int) (w / ww);
                } else if (w < h && h > hh) { // 如果高度高的话根据高度固定大小缩放
                    beYScale = (int) (h / hh);
                }
                // The (int) cast rounds down. A value of 1 means no sampling, and 4 decodes at
                // about a quarter of each side.
                int be = Math.max(beXScale, beYScale);
                if (be <= 0)
                    be = 1;
                options = new BitmapFactory.Options();
                options.inSampleSize = be;
                options.inDither = true ;
                options.inPreferredConfig  = Bitmap.Config.ARGB_8888 ;
                in = context.getContentResolver().openInputStream(uri);
                bm = BitmapFactory.decodeStream(in, null, options);
                in.close();
                scaledBitmap = compressBitmap(bm);
            }
        }
        return scaledBitmap;
    }

    /**
     * 压缩图片，获得将bitmap转换为byte数组的尺寸
     *
     * @param bmp 需要被压缩的图片的bitmap对象
     * @return 经过压缩后的bitmap对象
     */
    public static Bitmap compressBitmap(Bitmap bmp){
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This first pass at quality 100 is only to measure the encoded size.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // 将baos的文件大小大于设定的最大文件大小的时候，每次都会减小10
        final int MAX_IMAGE_SIZE = 100;
        // Because of integer division, the loop runs while the JPEG is 101 KB or more. The first
        // pass in the loop encodes at 100 again, then 90, 80 and so on, until the size drops below
        // that.
        while (baos.toByteArray().length / 1024 > MAX_IMAGE_SIZE){
            baos.reset();//重置baos即清空baos
            // 这里压缩options%，把压缩后的数据存放到baos中
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都减少10
        }
        // Decoding the compressed bytes gives a new bitmap with the JPEG loss in it; the bitmap
        // passed in is left untouched.
        Bitmap newBitmap=BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        return newBitmap;
    }
}
