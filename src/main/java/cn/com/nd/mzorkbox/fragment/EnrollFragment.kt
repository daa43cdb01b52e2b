/*
 * Shows an enrollment form made of LinearRow fields and a photo album, fills it from getEnrollInfo
 * and sends it with enroll. Picker rows open dialog fragments that post their choice to EventBus,
 * and observeEvents writes each choice into the matching row. Photos come from PhotoAlbumAdapter
 * starting gallery or camera activities; onActivityResult passes the result through UCrop, and
 * uploadImage adds the returned url to the album. Every value is kept as row text, so fillForm,
 * the event handlers and buildEnrollInfo must agree on joined formats such as area-server and
 * province-city.
 */
package cn.com.nd.mzorkbox.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiClient
import cn.com.nd.mzorkbox.api.ApiHolder
import cn.com.nd.mzorkbox.base.BaseFragment
import cn.com.nd.mzorkbox.custom.albumview.AlbumViewAdapter
import cn.com.nd.mzorkbox.data.ImageUtils
import cn.com.nd.mzorkbox.event.DateEvent
import cn.com.nd.mzorkbox.event.IntPairEvent
import cn.com.nd.mzorkbox.event.RegionEvent
import cn.com.nd.mzorkbox.event.ServerEvent
import cn.com.nd.mzorkbox.fragment.NumberPickerDialogFragment.Companion as NumberPickerDialogFragmentCompanion
import cn.com.nd.mzorkbox.loader.subscribeAll
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.loader.unpackResponse
import cn.com.nd.mzorkbox.pojo.EnrollInfo
import cn.com.nd.mzorkbox.rx.EventBus
import com.yalantis.ucrop.UCrop
import android.widget.Button
import android.widget.TextView
import cn.com.nd.mzorkbox.custom.albumview.AlbumView
import com.nd.linearrow.LinearRow
import java.io.File

class EnrollFragment : BaseFragment() {
    /**
     * Each getter calls findCachedView on every access and casts the result, so a layout widget of
     * another type throws ClassCastException on the first read.
     */
    private val tv_back get() = findCachedView(R.id.tv_back) as TextView
    private val tv_title get() = findCachedView(R.id.tv_title) as TextView
    private val lr_nickname get() = findCachedView(R.id.lr_nickname) as LinearRow
    private val lr_gender get() = findCachedView(R.id.lr_gender) as LinearRow
    private val lr_birthday get() = findCachedView(R.id.lr_birthday) as LinearRow
    private val lr_constellation get() = findCachedView(R.id.lr_constellation) as LinearRow
    private val lr_height get() = findCachedView(R.id.lr_height) as LinearRow
    private val lr_hometown get() = findCachedView(R.id.lr_hometown) as LinearRow
    private val lr_server get() = findCachedView(R.id.lr_server) as LinearRow
    private val lr_role get() = findCachedView(R.id.lr_role) as LinearRow
    private val lr_occupation get() = findCachedView(R.id.lr_occupation) as LinearRow
    private val lr_game_age get() = findCachedView(R.id.lr_game_age) as LinearRow
    private val lr_job get() = findCachedView(R.id.lr_job) as LinearRow
    private val lr_phone get() = findCachedView(R.id.lr_phone) as LinearRow
    private val lr_qq get() = findCachedView(R.id.lr_qq) as LinearRow
    private val lr_hobby get() = findCachedView(R.id.lr_hobby) as LinearRow
    private val lr_motto get() = findCachedView(R.id.lr_motto) as LinearRow
    private val rv_photos get() = findCachedView(R.id.rv_photos) as AlbumView
    private val submit get() = findCachedView(R.id.submit) as Button

    /**
     * The camera writes to this file in the external cache dir. It is set in onCreate and read by
     * PhotoAlbumAdapter when it starts the camera; onActivityResult also uses it as the crop
     * source for request code 3.
     */
    lateinit var photoUri: Uri

    /**
     * A single toast created in onCreateView and reused by validateForm and submit, which only
     * change its text and show it, so it must exist before the submit button can be pressed.
     */
    private lateinit var toast: Toast

    companion object {
        /**
         * Arguments are set to an empty Bundle, and nothing in this class reads them.
         */
        fun newInstance(): EnrollFragment {
            val fragment = EnrollFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Builds a multipart part from the cropped file's path and uploads it while a progress dialog
     * is shown. On success the server's url is appended to the album adapter; on failure only a
     * toast and a stack trace result.
     */
    private fun uploadImage(uri: Uri) {
        val dialog = ProgressDialog.show(context, "", resources.getString(R.string.image_uploading))
        val requestBody = ImageUtils.INSTANCE.createImagePart(uri.path)
        ApiHolder.service.uploadStarPhoto(requestBody)
                // closes the progress dialog once the upload has ended
                .doOnTerminate { dialog.dismiss() }
                .subscribeResult(
                        onError = {
                            Toast.makeText(context, R.string.image_upload_fail, Toast.LENGTH_SHORT).show()
                            it.printStackTrace()
                        },
                        onSuccess = {
                            Toast.makeText(context, R.string.image_upload_success, Toast.LENGTH_SHORT).show()
                            (rv_photos.adapter as AlbumViewAdapter).addPhoto(it.url)
                        }
                )
    }

    /**
     * Copies a server-side EnrollInfo into the rows, joining pairs with '-' in the same way
     * buildEnrollInfo later splits them. Gender true selects entry 0 of the genders array and
     * false selects entry 1, which matches the comparison with entry 0 in buildEnrollInfo.
     */
    private fun fillForm(info: EnrollInfo) {
        lr_server.content = "${info.area}-${info.server}"
        lr_occupation.content = info.gameOccupation
        lr_game_age.content = info.gameAge.toString()
        lr_hometown.content = "${info.province}-${info.city}"
        lr_gender.content = resources.getStringArray(R.array.genders)[if (info.gender) 0 else 1]
        lr_birthday.content = info.birthday
        lr_constellation.content = info.constellation
        // Height is clamped to 100..300 for display: 50 shows as 100, 350 shows as 300 and 170
        // stays 170.
        lr_height.content = Math.min(300, Math.max(100, info.height)).toString()
        lr_job.content = info.job
        lr_role.content = info.roleName
        lr_nickname.content = info.nickName
        lr_phone.content = info.phone
        lr_qq.content = info.qq
        lr_hobby.content = info.hobby
        lr_motto.content = info.motto
        rv_photos.setPhotos(info.photos)
    }

    private fun bindClickListeners() {
        // The picker answers with a ServerEvent, which observeEvents writes here as area-server.
        lr_server.onClick = {
            AreaPickerDialogFragment().show(fragmentManager, "GameServerPickerFragment")
        }
        lr_occupation.onClick = {
            // The array resource id comes back as IntPairEvent.first, and observeEvents uses it to
            // pick the row, so each array may back only one row.
            NumberPickerDialogFragmentCompanion.newInstance(R.array.game_occupation, lr_occupation.content.toString())
                    .show(fragmentManager, "Occupation")
        }
        // R.array.numbers maps back to this row in observeEvents, and buildEnrollInfo later parses
        // the chosen entry with toInt.
        lr_game_age.onClick = {
            NumberPickerDialogFragmentCompanion.newInstance(R.array.numbers, lr_game_age.content.toString())
                    .show(fragmentManager, "GameAge")
        }
        // The picker answers with a RegionEvent, which observeEvents writes as province-city.
        lr_hometown.onClick = {
            CityPickerDialog.newInstance("", "").show(fragmentManager, "LocationPickerFragment")
        }
        lr_birthday.onClick = {
            var year = 2000
            var month = 1
            var day = 1
            if (lr_birthday.content.isNotEmpty()) {
                // A stored date such as 1995-07-20 gives year 1995, month 7 and day 20, and the
                // picker receives month 7 - 1 = 6. Empty content falls back to 2000, 1, 1, which
                // is passed as month 0. The DateEvent handler writes it.toString() into this row,
                // so that text must split into three integers for the row to reopen without
                // throwing.
                val s = lr_birthday.content.split('-')
                year = s[0].toInt()
                month = s[1].toInt()
                day = s[2].toInt()
            }
            DatePickerFragment.newInstance(year, month - 1, day).show(fragmentManager, "DatePickerFragment")
        }
        lr_constellation.onClick = {
            NumberPickerDialogFragmentCompanion.newInstance(R.array.constellation, lr_constellation.content.toString())
                    .show(fragmentManager, "Constellation")
        }
        lr_gender.onClick = {
            NumberPickerDialogFragmentCompanion.newInstance(R.array.genders, lr_gender.content.toString())
                    .show(fragmentManager, "Gender")
        }
        submit.setOnClickListener { submit() }
    }

    /**
     * Subscribes, each time through bindToLifecycle, to the events that the picker dialogs post,
     * and writes each result into its row as text.
     */
    private fun observeEvents() {
        EventBus.INSTANCE.ofType(IntPairEvent::class.java)
                .compose(bindToLifecycle())
                .subscribe {
                    // Only these four array ids have a row. An event with any other id sets
                    // nothing.
                    val view = when (it.first) {
                        R.array.constellation -> {
                            lr_constellation
                        }
                        R.array.numbers -> {
                            lr_game_age
                        }
                        R.array.game_occupation -> {
                            lr_occupation
                        }
                        R.array.genders -> {
                            lr_gender
                        }
                        else -> {
                            null
                        }
                    }
                    // second indexes the array named by first, so it must be within that array's
                    // bounds.
                    view?.content = resources.getStringArray(it.first)[it.second]
                }
        EventBus.INSTANCE.ofType(ServerEvent::class.java)
                .compose(bindToLifecycle())
                .subscribe {
                    lr_server.content = "${it.area}-${it.server}"
                }
        EventBus.INSTANCE.ofType(RegionEvent::class.java)
                .compose(bindToLifecycle())
                .subscribe {
                    lr_hometown.content = "${it.province}-${it.city}"
                }
        EventBus.INSTANCE.ofType(DateEvent::class.java)
                .compose(bindToLifecycle())
                .subscribe {
                    lr_birthday.content = it.toString()
                }
    }

    /**
     * Reads every row back into an EnrollInfo. Server and hometown are split on '-' into exactly
     * two parts, so East-12 gives area East and server 12, and neither part may itself contain
     * '-'. Game age and height go through toInt, which throws NumberFormatException on non-numeric
     * text; submit catches it. Gender is true only when the row text equals entry 0 of the genders
     * array.
     */
    private fun buildEnrollInfo(): EnrollInfo {
        val hometownSplitter = TextUtils.SimpleStringSplitter('-')
        hometownSplitter.setString(lr_hometown.content.toString())
        val serverSplitter = TextUtils.SimpleStringSplitter('-')
        serverSplitter.setString(lr_server.content.toString())
        return EnrollInfo.Builder()
                .area(serverSplitter.next())
                .server(serverSplitter.next())
                .gameOccupation(lr_occupation.content.toString())
                .gameAge(lr_game_age.content.toString().toInt())
                .province(hometownSplitter.next())
                .city(hometownSplitter.next())
                .gender(resources.getStringArray(R.array.genders)[0] == lr_gender.content.toString())
                .birthday(lr_birthday.content.toString())
                .constellation(lr_constellation.content.toString())
                .height(lr_height.content.toString().toInt())
                .job(lr_job.content.toString())
                .roleName(lr_role.content.toString())
                .nickName(lr_nickname.content.toString())
                .phone(lr_phone.content.toString())
                .qq(lr_qq.content.toString())
                .hobby(lr_hobby.content.toString())
                .motto(lr_motto.content.toString())
                .build()
    }

    /**
     * Walks the rows in the listed order and stops at the first one with empty content, showing
     * tip_fill formatted with that row's name. Only emptiness is checked here; number and date
     * formats are left to buildEnrollInfo, and the album is not checked.
     */
    private fun validateForm(): Boolean {
        for (view in listOf(
                lr_server, lr_occupation, lr_game_age, lr_hometown, lr_gender, lr_birthday,
                lr_constellation, lr_height, lr_job, lr_role, lr_nickname, lr_phone, lr_qq,
                lr_hobby, lr_motto)) {
            if (view.content.isEmpty()) {
                toast.setText(getString(R.string.tip_fill, view.name))
                toast.show()
                return false
            }
        }
        return true
    }

    private fun submit() {
        if (validateForm()) {
            // The try wraps the building of the request, so a parse failure in buildEnrollInfo
            // shows the format-error toast and sends nothing. On success the fragment shows a
            // confirmation and leaves through onBackPressed.
            try {
                ApiClient.service
                        .enroll(buildEnrollInfo())
                        .compose(bindToLifecycle())
                        .unpackResponse()
                        .subscribeAll(onNext = {
                            toast.setText("报名成功")
                            toast.show()
                            activity!!.onBackPressed()
                        })
            } catch (e: Exception) {
                toast.setText("填写信息格式有误，报名失败")
                toast.show()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the album's camera option is used, because PhotoAlbumAdapter reads
        // the lateinit photoUri. Every capture reuses the same file name.
        photoUri = Uri.fromFile(File(context!!.externalCacheDir, "photo.jpg"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created here, before onViewCreated attaches the click listeners that can use it.
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
        return inflater.inflate(R.layout.fragment_enroll, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back asks for confirmation, and only the positive button leaves the screen.
        tv_back.setOnClickListener {
            AlertDialog.Builder(context!!)
                    .setMessage("确定要离开?")
                    .setPositiveButton(R.string.ok, { _, _ -> activity!!.onBackPressed() })
                    .setNegativeButton(R.string.cancel, { dialog, _ -> dialog.dismiss() })
                    .create()
                    .show()
        }

        tv_title.setText(R.string.enroll_title)
        // The adapter gets this fragment so it can start activities for results that arrive in
        // onActivityResult, and so it can read photoUri.
        rv_photos.setAdapter(PhotoAlbumAdapter(this))
        bindClickListeners()
        observeEvents()

        // Listeners and event subscriptions are attached before the saved info arrives, and
        // fillForm then overwrites every row, including any value the user has already picked.
        ApiClient.service
                .getEnrollInfo()
                .unpackResponse()
                .subscribeAll(onNext = {
                    fillForm(it)
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK goes on, so a cancelled pick, capture or crop does nothing.
        if (resultCode == Activity.RESULT_OK) {
            // 1: picked from the gallery, 3: taken with the camera, then both go through cropping
            when (requestCode) {
                1 -> {
                    // Gallery picks are cropped into cacheDir/pic.png and camera shots from
                    // photoUri into cacheDir/pic.jpg, each with a maximum result size of 1280x720.
                    // UCrop then reports back here under REQUEST_CROP.
                    UCrop.of(data!!.data, Uri.fromFile(File(context!!.cacheDir, "pic.png")))
                            .withMaxResultSize(1280, 720)
                            .start(context, this)
                }
                3 -> {
                    UCrop.of(photoUri, Uri.fromFile(File(context!!.cacheDir, "pic.jpg")))
                            .withMaxResultSize(1280, 720)
                            .start(context, this)
                }
                UCrop.REQUEST_CROP -> {
                    // The crop output is uploaded, and uploadImage passes its path to ImageUtils.
                    val resultUri = UCrop.getOutput(data!!)
                    uploadImage(resultUri!!)
                }
            }
        }
    }

}
