/*
 * Shows Realm wallpaper results one per page, each as a black-backed image view that Glide loads
 * from bigImg. A long press offers a dialog to save the image or set it as the system wallpaper,
 * and both options fetch the image again as a Bitmap through Glide. Setting the wallpaper first
 * center-crops the bitmap to the screen's aspect ratio and then scales it to the exact screen
 * size. A tap calls onBackPressed on the context, which must be a FragmentActivity. Each page's
 * view is also its key object.
 */
package cn.com.nd.mzorkbox.adapter

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.v4.app.FragmentActivity
import android.support.v4.view.PagerAdapter
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.data.ImageUtils
import cn.com.nd.mzorkbox.data.ScreenUtils
import cn.com.nd.mzorkbox.entity.Wallpaper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import io.realm.RealmResults
import java.io.IOException

class WallpaperPagerAdapter(private val wallpapers: RealmResults<Wallpaper>) : PagerAdapter() {

    override fun getCount(): Int {
        // The count is read from the results each time it is asked for.
        return wallpapers.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the view itself.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val wallpaper = wallpapers[position]

        val imageView = AppCompatImageView(context)
        imageView.setBackgroundColor(Color.BLACK)
        Glide.with(context).load(wallpaper.bigImg).placeholder(R.mipmap.icon_default_4x5).into(imageView)
        imageView.setOnLongClickListener {
            AlertDialog.Builder(context)
                    .setItems(arrayOf("下载到本地", "设置为壁纸")) { dialog, which ->
                        when (which) {
                            0 -> loadAndSave(context, wallpaper.bigImg)

                            1 -> setAsWallpaper(context, wallpaper.bigImg)
                        }
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show()

            // Returning true consumes the long press, so the tap listener does not fire on
            // release.
            true
        }

        imageView.setOnClickListener(BackClickListener(context))
        container.addView(imageView)

        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun loadAndSave(context: Context, src: String) {
        // SaveImageTarget receives the decoded bitmap or the failure.
        Glide.with(context).load(src).asBitmap().into(SaveImageTarget(context))
    }

    private fun setAsWallpaper(context: Context, src: String) {
        Glide.with(context).load(src).asBitmap().into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                val bitmap = cropToScreen(context, resource)
                val wallpaperManager = WallpaperManager.getInstance(context)
                // setBitmap can throw IOException, which turns into the failure toast.
                try {
                    wallpaperManager.setBitmap(bitmap)

                    Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show()
                } catch (e: IOException) {
                    e.printStackTrace()

                    Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show()
                }

            }

            override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                super.onLoadFailed(e, errorDrawable)

                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Example: a 1000x1000 bitmap on a 1080x1920 screen has a ratio of 1.0 against 0.5625.
     * cropWidth is 562 at x offset 219, so the crop is 562x1000, which is then scaled to
     * 1080x1920. When the ratios are equal, no crop happens and the bitmap is only scaled.
     */
    private fun cropToScreen(context: Context, src: Bitmap): Bitmap {
        var bitmap = src
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        val screenWidth = ScreenUtils.instance.getScreenWidth(context)
        val screenHeight = ScreenUtils.instance.getScreenHeight(context)

        val bitmapRatio = bitmapWidth.toFloat() / bitmapHeight
        val screenRatio = screenWidth.toFloat() / screenHeight
        if (bitmapRatio > screenRatio) { // 截左右
            val cropWidth = (bitmapHeight * screenRatio).toInt()
            bitmap = Bitmap.createBitmap(bitmap, (bitmapWidth - cropWidth) / 2, 0, cropWidth, bitmapHeight)
        } else if (bitmapRatio < screenRatio) { // 截上下
            // Example: a 1000x2000 bitmap (ratio 0.5 against 0.5625) gives cropHeight 1777 at y
            // offset 111.
            val cropHeight = (bitmapWidth / screenRatio).toInt()
            bitmap = Bitmap.createBitmap(bitmap, 0, (bitmapHeight - cropHeight) / 2, bitmapWidth, cropHeight)
        }

        // Scales to exact screen pixels with filtering off.
        bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, false)

        return bitmap
    }

    private class SaveImageTarget(context: Context) : SimpleTarget<Bitmap>() {
        private val context: Context

        init {
            this.context = context
        }

        override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
            // A null or empty path from saveBitmap counts as a failure.
            val imagePath = ImageUtils.INSTANCE.saveBitmap(context, resource)
            if (!TextUtils.isEmpty(imagePath)) {
                AlertDialog.Builder(context)
                        .setMessage("图片已保存到" + imagePath)
                        .setPositiveButton("我知道了", null)
                        .create()
                        .show()
            } else {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
            super.onLoadFailed(e, errorDrawable)

            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The context is cast to FragmentActivity on every tap, so any other context throws
     * ClassCastException.
     */
    private class BackClickListener internal constructor(private val context: Context) : View.OnClickListener {

        override fun onClick(v: View?) {
            (context as FragmentActivity).onBackPressed()
        }
    }
}
