/*
 * Edits one post draft (a title, a category and a list of paragraphs) and submits it. The draft is
 * kept as JSON in AppPrefs under a key built from draftKey and draftId. onCreate reads draftId
 * from the arguments. setupViews then restores or creates the draft, binds the paragraph adapter
 * and loads the categories, and bindListeners wires the buttons and the EventBus streams. To
 * insert an image, a typeFirst UrlEvent stores the target index and opens the gallery. The chosen
 * image is cropped, uploaded, and its URL is posted back as a typeSecond UrlEvent. onDestroyView
 * writes the draft back to AppPrefs.
 */
package cn.com.nd.mzorkbox.fragment

import android.app.Activity.RESULT_OK
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import android.widget.Toast.makeText
import android.widget.ToggleButton
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.R.id.btn_reset
import cn.com.nd.mzorkbox.R.id.et_title
import cn.com.nd.mzorkbox.R.id.fl_category
import cn.com.nd.mzorkbox.R.id.popup_mask
import cn.com.nd.mzorkbox.R.id.recycler_view
import cn.com.nd.mzorkbox.R.id.tb_category
import cn.com.nd.mzorkbox.R.id.tv_back
import cn.com.nd.mzorkbox.R.id.tv_title
import cn.com.nd.mzorkbox.adapter.ContributeAdapter
import cn.com.nd.mzorkbox.api.ApiHolder
import cn.com.nd.mzorkbox.base.BaseFragment
import cn.com.nd.mzorkbox.data.AppPrefs
import cn.com.nd.mzorkbox.data.ImageUtils
import cn.com.nd.mzorkbox.event.SubmitDraftEvent
import cn.com.nd.mzorkbox.event.UrlEvent
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.pojo.Draft
import cn.com.nd.mzorkbox.pojo.DraftType
import cn.com.nd.mzorkbox.pojo.Paragraph
import cn.com.nd.mzorkbox.rx.ErrorHandler
import cn.com.nd.mzorkbox.rx.EventBus
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop
import java.io.File

class ContributeFragment : BaseFragment() {

    companion object FragmentFactory {

        /**
         * Argument key that carries draftId, which newInstance stores under it.
         */
        private val typeKey = "type"

        /**
         * Prefix of the preference key; for draftId 0 the key is "draft0", so each draftId keeps
         * its own saved draft.
         */
        private val draftKey = "draft"

        /**
         * When draftId equals this, setupViews shows the contribute title; any other value gets a
         * fixed literal title.
         */
        val noType = 0

        /** Opens the feedback page; its categories are the draft types of kind 1. */
        val feedbackType = 1

        /**
         * Request code for the gallery pick; the crop result comes back to the same
         * onActivityResult under UCrop.REQUEST_CROP.
         */
        val requestPick = 1

        /**
         * The id is also passed to getPostTag to choose the category set, and it forms the
         * preference key.
         */
        fun newInstance(draftId: Int): ContributeFragment {
            val bundle = Bundle()
            bundle.putInt(typeKey, draftId)
            val fragment = ContributeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    init {
        pageName = "ContributeFragment"
    }

    private lateinit var gson: Gson

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var draftId = 0

    /**
     * Assigned in setupViews, which runs from onViewCreated; the listeners and onDestroyView read
     * it after that.
     */
    private lateinit var draft: Draft

    /**
     * Always the same list object as draft.paragraphs, so edits made through the adapter and
     * clears made in resetContent change the draft itself.
     */
    private lateinit var paragraphs: MutableList<Paragraph>

    private lateinit var adapter: ContributeAdapter

    /**
     * Paragraph index from the last typeFirst UrlEvent, sent back in the typeSecond event once the
     * upload succeeds.
     */
    private var pendingTarget: Int = 0

    /**
     * Created lazily by findCachedView and emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Builds one category chip for the flex grid. With a basis of 25% the row holds about four
     * chips.
     */
    private fun createTypeButton(type: DraftType): Button {
        val button = ToggleButton(context)
        val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.flexBasisPercent = 0.25f
        button.layoutParams = lp
        button.text = type.text
        button.textOn = type.text
        button.textOff = type.text
        button.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 15f)
        button.setBackgroundResource(R.drawable.bg_tag_button)
        button.setTextColor(resources.getColorStateList(R.color.fg_tag_button))
        // Pre-checks the chip that matches the restored or default category.
        if (type.id == draft.type) {
            button.isChecked = true
        }
        // Clicking a chip selects that category, copies its label to the header toggle and closes
        // the popup.
        button.setOnClickListener {
            draft.type = type.id
            val toggleButton = view!!.findViewById<ToggleButton>(tb_category)!!
            toggleButton.text = type.text
            toggleButton.textOn = type.text
            toggleButton.textOff = type.text
            val flex = view!!.findViewById<FlexboxLayout>(fl_category)!!
            // Unchecks every child so only one chip stays checked; the cast holds because
            // loadCategories adds nothing but these ToggleButtons to the grid.
            for (i in 0 until flex.childCount) {
                val child = flex.getChildAt(i)
                val chk = child as ToggleButton
                chk.isChecked = false
            }
            button.isChecked = true
            // The header's checked state follows the popup's visibility, so it is flipped back
            // here as the popup closes.
            toggleButton.toggle()
            toggleCategoryPopup()
        }
        return button
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_contribute, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindListeners()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or crop stops the image flow here, and pendingTarget keeps its old
        // value.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == requestPick) {
            // Each crop is written to the same pic.png in the cache directory, replacing the
            // previous one, and is limited to 1280x720.
            UCrop.of(data!!.data, Uri.fromFile(File(context!!.cacheDir, "pic.png")))
                    .withMaxResultSize(1280, 720).start(context!!, this)
        }
        // The crop activity was started with this fragment, so its result also arrives here.
        if (requestCode == UCrop.REQUEST_CROP && data != null) {
            UCrop.getOutput(data)?.let {
                uploadImage(it)
            }
        }
    }

    /**
     * Shows a progress dialog while uploading. The first lambda handles failure and the second
     * handles success; both close the dialog.
     */
    private fun uploadImage(uri: Uri) {
        val progress = ProgressDialog.show(context, "", resources.getString(R.string.image_uploading))
        val upload = ApiHolder.service.uploadFile(ImageUtils.INSTANCE.createImagePart(uri.path))
        upload.subscribeResult({
            progress.cancel()
            makeText(context, R.string.image_upload_fail, LENGTH_SHORT).show()
        }) {
            progress.cancel()
            Toast.makeText(context, R.string.image_upload_success, LENGTH_SHORT).show()
            // Only the first returned URL is used. It is paired with pendingTarget so the
            // typeSecond subscriber knows which paragraph gets it.
            EventBus.INSTANCE.post(UrlEvent(UrlEvent.Companion.typeSecond, pendingTarget).apply { url = it[0].url })
        }
    }

    private fun setupViews() {
        // A draftId other than noType gets a hardcoded title instead of a string resource.
        if (draftId == noType) {
            view!!.findViewById<AppCompatTextView>(tv_title)!!.setText(R.string.title_contribute)
        } else {
            view!!.findViewById<AppCompatTextView>(tv_title)!!.text = "意见反馈"
        }
        val context = requireContext()
        val content = AppPrefs.instance.getString2(context, draftKey + draftId, "")
        // A null result means no saved draft could be read, so a new draft with one empty
        // paragraph is built instead.
        val cache = gson.fromJson(content, Draft::class.java)
        if (cache == null) {
            draft = Draft()
            paragraphs = arrayListOf()
            paragraphs.add(Paragraph())
            draft.paragraphs = paragraphs
        } else {
            draft = cache
            paragraphs = draft.paragraphs
        }
        view!!.findViewById<AppCompatEditText>(et_title)!!.setText(draft.title)
        view!!.findViewById<RecyclerView>(recycler_view)!!.layoutManager = LinearLayoutManager(context)
        adapter = ContributeAdapter(paragraphs)
        view!!.findViewById<RecyclerView>(recycler_view)!!.adapter = adapter
        // Shows placeholder text until loadCategories finds the label of the selected category.
        view!!.findViewById<ToggleButton>(tb_category)!!.text = "选择分类"
        view!!.findViewById<ToggleButton>(tb_category)!!.textOn = "选择分类"
        view!!.findViewById<ToggleButton>(tb_category)!!.textOff = "选择分类"
        loadCategories()
    }

    private fun bindListeners() {
        view!!.findViewById<TextView>(tv_back)!!.setOnClickListener {
            activity!!.onBackPressed()
        }
        // Tapping the toggle flips its own checked state, so only the popup needs switching here.
        view!!.findViewById<ToggleButton>(tb_category)!!.setOnClickListener {
            toggleCategoryPopup()
        }
        // Tapping the mask closes the popup and flips the header by hand to keep the two in step.
        view!!.findViewById<View>(popup_mask)!!.setOnClickListener {
            view!!.findViewById<ToggleButton>(tb_category)!!.toggle()
            toggleCategoryPopup()
        }
        // Makes the grid clickable, so taps on its gaps are handled by the grid and do not pass to
        // views behind it.
        view!!.findViewById<FlexboxLayout>(fl_category)!!.setOnClickListener { }
        view!!.findViewById<AppCompatEditText>(et_title)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                draft.title = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // Collects the image URLs from all paragraphs. If there are any, the content is cleared
        // only after the server has removed them; if that fails, the draft stays as it was.
        view!!.findViewById<AppCompatButton>(btn_reset)!!.setOnClickListener {
            val urls = ArrayList<String>()
            if (paragraphs.isNotEmpty()) {
                paragraphs.forEach {
                    urls.addAll(it.images)
                }
            }
            if (urls.size > 0) {
                ApiHolder.service.removeFiles(urls).subscribeResult({
                    makeText(context, R.string.contribute_reset_fail, LENGTH_SHORT).show()
                }) {
                    resetContent()
                    makeText(context, R.string.contribute_reset_success, LENGTH_SHORT).show()
                }
            } else {
                resetContent()
            }
        }
        // Bound to the lifecycle, so no events are handled after the view is gone. The event kind
        // is read from the index field.
        EventBus.INSTANCE.ofType(UrlEvent::class.java).compose(bindToLifecycle()).subscribe({
            if (it.index == UrlEvent.Companion.typeFirst) {
                // For typeFirst events, count carries the index of the paragraph waiting for
                // an image. It is kept until the upload finishes.
                pendingTarget = it.count
                // The chosen image comes back in onActivityResult under requestPick.
                val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(pick, requestPick)
            }
        }, ErrorHandler.create())
        // Submitting is started by an event rather than a button in this layout.
        EventBus.INSTANCE.ofType(SubmitDraftEvent::class.java).compose(bindToLifecycle()).subscribe {
            submitDraft()
        }
    }

    /**
     * Clears the list in place so the adapter keeps its reference, and leaves one empty paragraph.
     * draft.type is kept.
     */
    private fun resetContent() {
        draft.title = null
        paragraphs.clear()
        paragraphs.add(Paragraph())
        view!!.findViewById<AppCompatEditText>(et_title)!!.setText(null)
        adapter.notifyDataSetChanged()
    }

    /**
     * Checks the title, then the category, then each paragraph, and stops at the first failure
     * with a toast. A paragraph passes if it has text or at least one image; one with step 2 and
     * neither fails with a message containing 2.
     */
    private fun validateDraft(): Boolean {
        if (TextUtils.isEmpty(draft.title)) {
            makeText(context, R.string.contribute_title_hint, LENGTH_SHORT).show()
            return false
        }
        if (draft.type == 0L) {
            makeText(context, "请选择分类", LENGTH_SHORT).show()
            return false
        }
        draft.paragraphs.forEach {
            if (TextUtils.isEmpty(it.content) && it.images.size == 0) {
                makeText(context, "第${it.step}段内容不能为空", LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }

    /**
     * On success the draft is reset before going back, so onDestroyView saves the empty draft.
     */
    private fun submitDraft() {
        if (validateDraft()) {
            val upload = ApiHolder.service.commitPost(draft)
            upload.subscribeResult({
                makeText(context, R.string.contribute_send_fail, LENGTH_SHORT).show()
            }) {
                makeText(context, R.string.contribute_send_success, LENGTH_SHORT).show()
                resetContent()
                activity!!.onBackPressed()
            }
        }
    }

    /**
     * The mask and the grid are always shown and hidden together.
     */
    private fun toggleCategoryPopup() {
        val flexboxLayout = view!!.findViewById<FlexboxLayout>(fl_category)!!
        if (flexboxLayout.visibility == View.VISIBLE) {
            view!!.findViewById<View>(popup_mask)!!.visibility = View.GONE
            flexboxLayout.visibility = View.GONE
        } else {
            view!!.findViewById<View>(popup_mask)!!.visibility = View.VISIBLE
            flexboxLayout.visibility = View.VISIBLE
        }
    }

    /**
     * When no category is chosen yet, the first tag becomes the default. For example, with
     * draft.type 0 and tags with ids 5 and 7, the type becomes 5 and the header shows tag 5's
     * text. Every tag gets a chip.
     */
    private fun loadCategories() {
        ApiHolder.service.getPostTag(draftId).compose(bindToLifecycle()).subscribeResult {
            if (it.isNotEmpty() && draft.type == 0L) {
                draft.type = it[0].id
            }
            it.forEach { type ->
                if (type.id == draft.type) {
                    val toggleButton = view!!.findViewById<ToggleButton>(tb_category)!!
                    toggleButton.text = type.text
                    toggleButton.textOn = type.text
                    toggleButton.textOff = type.text
                }
                val btn = createTypeButton(type)
                view!!.findViewById<FlexboxLayout>(fl_category)!!.addView(btn)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because setupViews needs it as soon as the view exists.
        gson = Gson()
        arguments?.let {
            draftId = it.getInt(typeKey)
        }
    }

    override fun onDestroyView() {
        // Saved before super.onDestroyView, while draft still holds the current edits.
        val content = gson.toJson(draft)
        AppPrefs.instance.putString(requireContext(), draftKey + draftId, content)
        adapter.clearSubscriptions()
        super.onDestroyView()
        clearViewCache()
    }

    // Caches looked-up views by id until the view is destroyed
    override fun findCachedView(id: Int): View? {
        // The cache map is created on first use.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry counts as a miss, so an id that was not found is looked up again on every
        // call.
        var cached = viewCache!![id]
        if (cached == null) {
            // Without a root view nothing is looked up or cached.
            val root = this.view ?: return null
            cached = root.findViewById<View>(id)
            viewCache!![id] = cached
        }
        return cached
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

}
