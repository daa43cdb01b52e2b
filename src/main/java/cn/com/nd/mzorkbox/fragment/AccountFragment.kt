/*
 * Lets the member edit their profile. The rows are filled from the cached MemberInfo in
 * MemberRepository, and picker results arriving on EventBus are written back into those rows. The
 * save button rebuilds a BaseMemberInfo from the rows' text and sends it with
 * ApiHolder.service.edit. Images take a second path: a source dialog starts the gallery or camera
 * with a request code, onActivityResult hands the image to UCrop with a fixed output file name,
 * and that name decides whether the crop is uploaded as the head or as an album photo. Successful
 * saves and uploads are copied into the cached MemberInfo, so later reads of it see the new
 * values.
 */
package cn.com.nd.mzorkbox.fragment

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiHolder
import cn.com.nd.mzorkbox.base.BaseFragment
import cn.com.nd.mzorkbox.custom.albumview.AlbumViewAdapter
import cn.com.nd.mzorkbox.data.ImageUtils
import cn.com.nd.mzorkbox.event.DateEvent
import cn.com.nd.mzorkbox.event.FlagEvent
import cn.com.nd.mzorkbox.event.RegionEvent
import cn.com.nd.mzorkbox.event.ServerEvent
import cn.com.nd.mzorkbox.loader.showToast
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.pojo.BaseMemberInfo
import cn.com.nd.mzorkbox.pojo.MemberInfo
import cn.com.nd.mzorkbox.repository.MemberRepository
import cn.com.nd.mzorkbox.rx.EventBus

import jp.wasabeef.glide.transformations.CropCircleTransformation

import com.baidu.mobstat.StatService
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yalantis.ucrop.UCrop

import android.support.v7.widget.CardView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.nd.mzorkbox.custom.albumview.AlbumView
import com.nd.linearrow.LinearRow

import java.io.File
import java.util.Calendar

class AccountFragment() : BaseFragment() {
    /**
     * Each accessor calls findCachedView and casts the result on every read, so these properties
     * can only be used once onCreateView has inflated fragment_account.
     */
    private val tv_back get() = findCachedView(R.id.tv_back) as TextView
    private val tv_title get() = findCachedView(R.id.tv_title) as TextView
    private val ll_upload get() = findCachedView(R.id.ll_upload) as LinearLayout
    private val iv_photo get() = findCachedView(R.id.iv_photo) as ImageView
    private val lr_name get() = findCachedView(R.id.lr_name) as LinearRow
    private val lr_gender get() = findCachedView(R.id.lr_gender) as LinearRow
    private val lr_birthday get() = findCachedView(R.id.lr_birthday) as LinearRow
    private val lr_hometown get() = findCachedView(R.id.lr_hometown) as LinearRow
    private val lr_server get() = findCachedView(R.id.lr_server) as LinearRow
    private val lr_role get() = findCachedView(R.id.lr_role) as LinearRow
    private val lr_phone get() = findCachedView(R.id.lr_phone) as LinearRow
    private val lr_motto get() = findCachedView(R.id.lr_motto) as LinearRow
    private val rv_photos get() = findCachedView(R.id.rv_photos) as AlbumView
    private val cv_save get() = findCachedView(R.id.cv_save) as CardView

    companion object {
        /**
         * The arguments Bundle is always empty; the screen gets its data from MemberRepository,
         * not from arguments.
         */
        fun newInstance(): AccountFragment {
            val fragment = AccountFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    init {
        pageName = "AccountFragment"
    }

    /**
     * Both are lateinit and set in onCreate, so reading them earlier throws. The camera writes its
     * full-size capture to one of these files, and onActivityResult (codes 3 and 5) reads it back
     * from here rather than from the result Intent.
     */
    lateinit var photoUri: Uri
    lateinit var headUri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The file names are fixed, so each new camera capture overwrites the previous one in
        // externalCacheDir.
        photoUri = Uri.fromFile(File(context!!.externalCacheDir, "photo.jpg"))
        headUri = Uri.fromFile(File(context!!.externalCacheDir, "head.jpg"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_account, container, false)
    }


    /**
     * The root view has to be focusable in touch mode and focused to receive key events. BACK is
     * consumed on ACTION_UP and sent to confirmExit, so leaving needs a confirmation. Returning
     * false lets every other key, and the BACK ACTION_DOWN, go through normal dispatch.
     */
    override fun onResume() {
        super.onResume()
        val view = view ?: return
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                confirmExit()
                true
            } else false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tv_title.setText(R.string.me_edit)
        // bindToLifecycle ties each subscription to this fragment's lifecycle, so events on the
        // shared EventBus only touch the rows while the fragment is alive. Hometown and server are
        // joined with '-', the same form that saveProfile and the hometown picker split apart
        // later.
        EventBus.INSTANCE.ofType(DateEvent::class.java).compose(bindToLifecycle()).subscribe { lr_birthday.content = it.toString() }
        EventBus.INSTANCE.ofType(RegionEvent::class.java).compose(bindToLifecycle()).subscribe { lr_hometown.content = it.province + "-" + it.city }
        EventBus.INSTANCE.ofType(ServerEvent::class.java).compose(bindToLifecycle()).subscribe { lr_server.content = it.area + "-" + it.server }
        // true maps to genders[0] and false to genders[1]. bindMemberInfo uses the same mapping,
        // and saveProfile reverses it by comparing the row text with genders[0].
        EventBus.INSTANCE.ofType(FlagEvent::class.java).compose(bindToLifecycle()).subscribe { lr_gender.content = resources.getStringArray(R.array.genders)[if (it.flag) 0 else 1] }
        ll_upload.setOnClickListener {
            StatService.onEvent(context, "500015", "我的信息-头像")
            // The head flow uses request code 4 for the album and 5 for the camera, and the camera
            // writes to headUri.
            showPhotoSourceDialog(4, 5, headUri)
        }

        tv_back.setOnClickListener { confirmExit() }
        lr_gender.onClick = {
            StatService.onEvent(context, "500017", "我的信息-性别")
            GenderDialogFragment().show(fragmentManager, "gender")
        }
        // The row text is split on '-' into year, month and day, and the month is passed one
        // lower. For example, "1995-7-3" opens the picker with (1995, 6, 3). The fallback builds
        // today's month as Calendar.MONTH + 1, so the same decrement gives back Calendar's
        // zero-based month.
        lr_birthday.onClick = {
            StatService.onEvent(context, "500018", "我的信息-出生")
            val separatedTime = TextUtils.SimpleStringSplitter('-')
            // With no birthday set yet, the picker opens on today's date.
            val today = Calendar.getInstance()
            separatedTime.setString(lr_birthday.content.toString().takeIf { it.isNotEmpty() }
                    ?: "${today.get(Calendar.YEAR)}-${today.get(Calendar.MONTH) + 1}-${today.get(Calendar.DAY_OF_MONTH)}")
            DatePickerFragment
                    .newInstance(separatedTime.next().toInt(), separatedTime.next().toInt() - 1, separatedTime.next().toInt())
                    .show(fragmentManager, "datePicker")
        }
        // The row holds "province-city" as written by bindMemberInfo or the RegionEvent handler.
        // The two parts are passed to the picker as its starting values.
        lr_hometown.onClick = {
            StatService.onEvent(context, "500019", "我的信息-地区")
            val splitter = TextUtils.SimpleStringSplitter('-')
            splitter.setString(lr_hometown.content.toString())
            CityPickerDialog
                    .newInstance(splitter.next(), splitter.next())
                    .show(fragmentManager, "locationPicker")
        }
        lr_server.onClick = {
            StatService.onEvent(context, "500022", "我的信息-服务器")
            AreaPickerDialogFragment().show(fragmentManager, "serverPicker")
        }
        // Disabling the button blocks repeated saves while a request is in flight. saveProfile
        // turns it back on when the name is empty or the edit request fails; on success the screen
        // is left instead.
        cv_save.setOnClickListener {
            v ->
            v.setEnabled(false)
            saveProfile()
        }
        // This click only records a statistics event. Adding and deleting photos go through
        // PhotoAdapter's callbacks.
        rv_photos.setOnClickListener {
            StatService.onEvent(context, "500021", "我的信息-照片")
        }
        // Every time the view is created, it is filled again from the cached member.
        val member = MemberRepository.INSTANCE.memberInfo
        bindMemberInfo(member)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun bindMemberInfo(info: MemberInfo) {
        // Avatar image, falling back to the default head when none is set
        if (info.head.length > 0) {
            Glide.with(context)
                    .load(info.head)
                    .placeholder(R.mipmap.icon_default_head)
                    .bitmapTransform(CropCircleTransformation(context))
                    .into(iv_photo)
        } else {
            Glide.with(context)
                    .load(R.mipmap.icon_default_head)
                    .bitmapTransform(CropCircleTransformation(context))
                    .into(iv_photo)
        }
        lr_name.content = info.nickName
        lr_role.content = info.role
        lr_gender.content = resources.getStringArray(R.array.genders)[if (info.gender) 0 else 1]
        lr_phone.content = info.phoneNumber
        lr_birthday.content = info.birthday
        lr_motto.content = info.mood
        // Both pairs are joined with '-', the same form the RegionEvent and ServerEvent handlers
        // write and saveProfile splits back into two fields.
        lr_hometown.content = info.province + "-" + info.city
        lr_server.content = info.gameArea + "-" + info.gameServer
        // A new PhotoAdapter is set on each bind. uploadPhoto later casts the adapter back to
        // AlbumViewAdapter to append uploads.
        rv_photos.setAdapter(PhotoAdapter())
        rv_photos.setPhotos(info.photos)
    }

    /**
     * The add tile starts the photo flow: request code 1 for the album, 3 for the camera, with
     * photoUri as the capture target. A long press asks whether to delete that photo.
     */
    private inner class PhotoAdapter : AlbumViewAdapter() {
        override fun onAddClick() {
            showPhotoSourceDialog(1, 3, photoUri)
        }

        override fun onPhotoLongClick(position: Int) {
            AlertDialog.Builder(context!!)
                    .setCancelable(true)
                    .setMessage("删除这张照片？")
                    .setPositiveButton(R.string.ok) { _, _ ->
                        val photo = getPhotos()[position]
                        // The photo is looked up by position only when the dialog is confirmed.
                        // The album view and the cached member's photo list change only inside the
                        // subscribeResult callback, after the removal request answers.
                        ApiHolder.service.removeFiles(listOf(photo)).subscribeResult {
                            removePhoto(photo)
                            MemberRepository.INSTANCE.memberInfo.photos.remove(photo)
                        }
                    }
                    .create()
                    .show()
        }
    }

    /**
     * The positive button calls onBackPressed directly, which does not go through the key listener
     * set in onResume, so the dialog does not open again.
     */
    private fun confirmExit() {
        AlertDialog.Builder(context!!)
                .setMessage("确定要离开吗？")
                .setPositiveButton(R.string.ok) { _, _ -> activity!!.onBackPressed() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    private fun saveProfile() {
        // Only an empty name is rejected. The button is re-enabled here because the click handler
        // disabled it before calling this method.
        if (lr_name.content.isEmpty()) {
            Toast.makeText(context, "给自己取个名字吧", Toast.LENGTH_SHORT).show()
            cv_save.isEnabled = true
            return
        }
        val home = TextUtils.SimpleStringSplitter('-').apply { setString(lr_hometown.content.toString()) }
        val server = TextUtils.SimpleStringSplitter('-').apply { setString(lr_server.content.toString()) }
        // The request starts from a copy built from the cached member, and only the fields edited
        // on this screen are overwritten. Any other fields keep whatever that constructor copied.
        val info = BaseMemberInfo(MemberRepository.INSTANCE.memberInfo).also {
            it.nickName = lr_name.content.toString()
            it.role = lr_role.content.toString()
            // gender is true only when the row shows exactly genders[0].
            it.gender = resources.getStringArray(R.array.genders)[0] == lr_gender.content.toString()
            it.mood = lr_motto.content.toString()
            it.birthday = lr_birthday.content.toString()
            // Each splitter gives its two parts in order. For example, a hometown "P-C" sets
            // province "P" and city "C", and a server "A-S" sets gameArea "A" and gameServer "S".
            it.province = home.next()
            it.city = home.next()
            it.gameArea = server.next()
            it.gameServer = server.next()
        }
        val editRequest = ApiHolder.service.edit(info)
        // The first lambda handles failure and re-enables save. The second handles success: it
        // copies the saved fields into the cached MemberInfo one by one, so any code holding that
        // same object sees the new values, then leaves the screen without the confirmation dialog.
        editRequest.subscribeResult({
            cv_save.isEnabled = true
        }, {
            val member = MemberRepository.INSTANCE.memberInfo
            member.nickName = info.nickName
            member.gender = info.gender
            member.mood = info.mood
            member.birthday = info.birthday
            member.province = info.province
            member.city = info.city
            member.gameArea = info.gameArea
            member.gameServer = info.gameServer
            member.role = info.role
            Toast.makeText(context, R.string.tip_save_succeed, Toast.LENGTH_SHORT).show()
            activity!!.onBackPressed()
        })
    }

    private fun uploadHead(uri: Uri) {
        val waitingDialog = ProgressDialog.show(context, "", "头像上传中")
        val file = uri.getPath()
        val filePart = ImageUtils.INSTANCE.createImagePart(file)
        // The progress dialog is dismissed once the upload has finished
        val uploadRequest = ApiHolder.service
                .putMyHeadImage(filePart)
                .doOnTerminate { waitingDialog.dismiss() }
        // On failure the trace is printed. On success the returned url becomes the cached member's
        // head and is loaded into the avatar with the same circle crop that bindMemberInfo uses.
        uploadRequest.subscribeResult({
            context.showToast("头像上传失败")
            it.printStackTrace()
        }, {
            context.showToast("头像上传成功")
            MemberRepository.INSTANCE.memberInfo.head = it.url
            Glide.with(context)
                    .load(it.url)
                    .placeholder(R.mipmap.icon_default_head)
                    .bitmapTransform(CropCircleTransformation(context))
                    .into(iv_photo)
        })
    }

    /**
     * This runs the same upload pattern as uploadHead, but for album photos.
     */
    private fun uploadPhoto(uri: Uri) {
        val waitingDialog = ProgressDialog.show(context, "", resources.getString(R.string.image_uploading))
        val file = uri.path
        val filePart = ImageUtils.INSTANCE.createImagePart(file)
        // The progress dialog is dismissed once the upload has finished
        val uploadRequest = ApiHolder.service
                .uploadPhoto(filePart)
                .doOnTerminate { waitingDialog.dismiss() }
        // On success the returned url is added both to the album view and to the cached member's
        // photo list, so they stay in step with what removal later edits.
        uploadRequest.subscribeResult({
            context.showToast(R.string.image_upload_fail)
            it.printStackTrace()
        }, {
            context.showToast(R.string.image_upload_success)
            (rv_photos.getAdapter() as AlbumViewAdapter).addPhoto(it.url)
            MemberRepository.INSTANCE.memberInfo.photos.add(it.url)
        })
    }

    /**
     * Item 0 starts the gallery with albumCode, and the picked image comes back as the result
     * Intent's data. Any other item asks for the camera permission first; the capture is written
     * to uri through EXTRA_OUTPUT and read back by cameraCode in onActivityResult.
     */
    private fun showPhotoSourceDialog(albumCode: Int, cameraCode: Int, uri: Uri) {
        AlertDialog.Builder(context!!)
                .setItems(arrayOf("相册", "拍照")) { _, which ->
                    try {
                        when (which) {
                            0 -> startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), albumCode)
                            else -> {
                                // Camera capture needs the camera permission first
                                RxPermissions(activity)
                                        .request(Manifest.permission.CAMERA)
                                        .subscribe { granted ->
                                            if (granted) {
                                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                                // This try is needed because the camera intent
                                                // starts later, inside the permission callback,
                                                // outside the scope of the outer try.
                                                try {
                                                    startActivityForResult(intent, cameraCode)
                                                } catch (e: ActivityNotFoundException) {
                                                    Toast.makeText(context, "选取图片失败", Toast.LENGTH_SHORT).show()
                                                }
                                            } else {
                                                Toast.makeText(context, "需要开启相机权限", Toast.LENGTH_SHORT).show()
                                            }
                                        }
                            }
                        }
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, "选取图片失败", Toast.LENGTH_SHORT).show()
                    }
                }
                .create()
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1/3: album or camera photo, 4/5: album or camera head image; picked images are cropped first
        if (resultCode == Activity.RESULT_OK)
            // Any result that is not RESULT_OK, such as a cancelled pick, capture or crop, does
            // nothing.
            when (requestCode) {
                // Head crops are locked to 1:1 and capped at 128×128. Photo crops keep any aspect
                // ratio and are capped at 1280×720. Each crop writes to a fixed file name in
                // cacheDir, and start(context, this) sends the crop result back to this fragment
                // with UCrop.REQUEST_CROP.
                4 -> UCrop
                        .of(data!!.data, Uri.fromFile(File(context!!.cacheDir, "head_album.png")))
                        .withAspectRatio(1f, 1f)
                        .withMaxResultSize(128, 128)
                        .start(context, this)
                5 -> UCrop
                        .of(headUri, Uri.fromFile(File(context!!.cacheDir, "head_camera.jpg")))
                        .withAspectRatio(1f, 1f)
                        .withMaxResultSize(128, 128)
                        .start(context, this)
                1 -> UCrop
                        .of(data!!.data, Uri.fromFile(File(context!!.cacheDir, "pic_album.png")))
                        .withMaxResultSize(1280, 720)
                        .start(context, this)
                3 -> UCrop
                        .of(photoUri, Uri.fromFile(File(context!!.cacheDir, "pic_camera.jpg")))
                        .withMaxResultSize(1280, 720)
                        .start(context, this)
                // For example, an output ending in "/head_camera.jpg" gives "head_camera" after
                // substringAfterLast('/') and substringBefore('.'), and is sent to uploadHead. A
                // name matching neither pair is ignored.
                UCrop.REQUEST_CROP -> {
                    // The cropped file's name tells which kind of image it is
                    when (UCrop.getOutput(data!!)!!.toString().substringAfterLast('/').substringBefore('.')) {
                        "head_album", "head_camera" -> uploadHead(UCrop.getOutput(data)!!)
                        "pic_album", "pic_camera" -> uploadPhoto(UCrop.getOutput(data)!!)
                    }
                }
            }
    }
}
