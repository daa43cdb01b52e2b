/*
 * Handles the album's add and long-press actions for EnrollFragment. Adding offers gallery or
 * camera and starts the chosen activity from the fragment with request code 1 or 3, which
 * EnrollFragment.onActivityResult turns into a crop and an upload. The camera path first requests
 * the CAMERA permission and has the photo written to the fragment's photoUri. A long press asks
 * for confirmation, asks the server to remove that photo, and drops it from the album only in the
 * success callback.
 */
package cn.com.nd.mzorkbox.fragment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.support.v7.app.AlertDialog
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiHolder
import cn.com.nd.mzorkbox.custom.albumview.AlbumViewAdapter
import cn.com.nd.mzorkbox.loader.subscribeResult
import com.tbruyelle.rxpermissions2.RxPermissions

class PhotoAlbumAdapter(private val fragment: EnrollFragment) : AlbumViewAdapter() {

    override fun onAddClick() {
        AlertDialog.Builder(fragment.context!!)
                .setItems(arrayOf("相册", "拍照"), { _, which ->
                    try {
                        // Index 0 is the first item, the gallery; any other index takes the camera
                        // path.
                        when (which) {
                            0 -> {
                                fragment.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1)
                            }
                            else -> {
                                RxPermissions(fragment.activity)
                                        .request(Manifest.permission.CAMERA)
                                        .subscribe {
                                            if (it) {
                                                val photoUriIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                                photoUriIntent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.photoUri)
                                                // The camera launch has its own catch because it
                                                // runs inside the permission callback, not directly
                                                // inside the outer try.
                                                try {
                                                    fragment.startActivityForResult(photoUriIntent, 3)
                                                } catch (e: ActivityNotFoundException) {
                                                    Toast.makeText(fragment.context, "选取图片失败", Toast.LENGTH_SHORT).show()
                                                }
                                            } else {
                                                Toast.makeText(fragment.context, "需要开启相机权限", Toast.LENGTH_SHORT).show()
                                            }
                                        }
                            }
                        }
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(fragment.context, "选取图片失败", Toast.LENGTH_SHORT).show()
                    }
                })
                .create()
                .show()
    }

    override fun onPhotoLongClick(position: Int) {
        AlertDialog.Builder(fragment.context!!)
                .setCancelable(true)
                .setMessage("删除这张照片？")
                .setPositiveButton(R.string.ok, { _, _ ->
                    val photo = getPhotos()[position]
                    // The photo is looked up by position when the button is pressed, and
                    // removePhoto receives that same object only after the server call succeeds.
                    ApiHolder.service.removeFiles(listOf(photo))
                            .subscribeResult(onSuccess = { removePhoto(photo) })
                })
                .create()
                .show()
    }

}
