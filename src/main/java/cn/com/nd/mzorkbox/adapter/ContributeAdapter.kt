/*
 * Drives an editable list of paragraphs followed by a single bottom row holding add and send
 * controls. Each paragraph row keeps its text field in step with its Paragraph through a
 * ParagraphTextWatcher. It also shows that paragraph's image thumbnails, plus an add-picture
 * button while there are fewer than four. The add button posts a typeFirst UrlEvent with the
 * paragraph position. The adapter subscribes to the shared EventBus at construction and appends
 * the URL of each typeSecond UrlEvent to the paragraph at event.count. Deleting a thumbnail first
 * calls the removeFiles service and only drops the URL locally on success. clearSubscriptions ends
 * the EventBus subscription.
 */
package cn.com.nd.mzorkbox.adapter

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiHolder
import cn.com.nd.mzorkbox.event.UrlEvent
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.pojo.Paragraph
import cn.com.nd.mzorkbox.rx.EventBus
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ContributeAdapter(private val paragraphs: MutableList<Paragraph>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the EventBus subscription made in init so that clearSubscriptions can end it.
     */
    private val disposables: CompositeDisposable

    init {
        this.disposables = CompositeDisposable()
        // Attach picked image URLs to the paragraph that asked for them
        disposables.add(EventBus.INSTANCE.ofType(UrlEvent::class.java).subscribe(Consumer<UrlEvent> { event -> run {
            // Only typeSecond events carry a picked URL here; event.count must be a valid
            // paragraph position or the list lookup throws.
            if (event.index == UrlEvent.Companion.typeSecond) {
                val paragraph = paragraphs.get(event.count)
                var images: MutableList<String>? = paragraph.images
                if (images == null) {
                    images = ArrayList()
                    paragraph.images = images
                }
                images.add(event.url)
                // Rebinds every row so the new thumbnail appears, and so the add button disappears
                // once the fourth image is added.
                notifyDataSetChanged()
            }
        } }))
    }

    /**
     * The button remembers the paragraph position it was built for, and ImageAddClickListener
     * posts that position on click.
     */
    private fun createAddButton(context: Context, index: Int): View {
        val addView = View(context)
        val imageSize = context.resources.getDimensionPixelSize(R.dimen.contribute_image)
        addView.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
        addView.setBackgroundResource(R.mipmap.icon_add_pictures_help)
        addView.setOnClickListener(ImageAddClickListener(index))
        return addView
    }

    /**
     * Builds a square thumbnail with a right margin only, so thumbnails in a row are spaced apart
     * without a trailing gap on the left.
     */
    private fun createImageView(context: Context, url: String, images: MutableList<String>): ImageView {
        val imageView = ImageView(context)
        val imageSize = context.resources.getDimensionPixelSize(R.dimen.contribute_image)
        val margin = context.resources.getDimensionPixelSize(R.dimen.const_8dp)
        val imageParams = LinearLayout.LayoutParams(imageSize, imageSize)
        imageParams.setMargins(0, 0, margin, 0)
        imageView.layoutParams = imageParams
        imageView.setScaleType(ImageView.ScaleType.FIT_XY)
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default_1x1).into(imageView)
        // Long press asks for confirmation, then sends a one-URL list to removeFiles; the first
        // lambda shows the failure toast and the trailing one removes the URL from this
        // paragraph's list and refreshes.
        imageView.setOnLongClickListener(View.OnLongClickListener { _ ->
            val builder = android.support.v7.app.AlertDialog.Builder(context)
            builder.setMessage(R.string.is_delete_image)
            builder.setPositiveButton(R.string.ok) { _, _ ->
                val urls = ArrayList<String>()
                urls.add(url)
                ApiHolder.service.removeFiles(urls).subscribeResult({
                    Toast.makeText(context, R.string.delete_fail, Toast.LENGTH_SHORT).show()
                }) {
                    images.remove(url)
                    notifyDataSetChanged()
                    Toast.makeText(context, R.string.delete_success, Toast.LENGTH_SHORT).show()
                }
            }
            builder.setNegativeButton(R.string.cancel, null)
            builder.create().show()
            // Returning true consumes the long press so no click is delivered after it.
            true
        })
        return imageView
    }

    override fun getItemCount(): Int {
        // One extra row for the bottom controls; with 3 paragraphs, positions 0 to 2 are
        // paragraphs and position 3 is the bottom row.
        return paragraphs.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == paragraphs.size) {
            bottomType
        } else itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val context = parent.context

        val holder: RecyclerView.ViewHolder

        if (i == bottomType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_paragraph_bottom, parent, false)
            holder = BottomViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_paragraph, parent, false)
            holder = ParagraphViewHolder(view)
        }

        return holder
    }

    /**
     * Detaching the watcher stored in the EditText tag keeps a reused row from writing later edits
     * into the paragraph it showed before; clearing the images avoids stacking thumbnails on
     * rebind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ParagraphViewHolder) {
            holder.contentEdit.removeTextChangedListener(holder.contentEdit.tag as TextWatcher?)
            holder.imagesLayout.removeAllViews()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ParagraphViewHolder) {
            bindParagraph(holder, position)
        } else {
            bindBottom(holder as BottomViewHolder, position)
        }
    }

    private fun bindParagraph(holder: ParagraphViewHolder, position: Int) {
        val context = holder.itemView.context
        val paragraph = paragraphs.get(position)

        // Step numbers are recomputed on every bind as 1-based positions, so they follow deletions
        // and insertions once rows are rebound.
        paragraph.step = position + 1

        holder.titleView.setText(context.getString(R.string.contribute_paragraph, position + 1))

        // A lone paragraph gets no delete button, so the list cannot be emptied from the UI.
        if (paragraphs.size == 1 && position == 0) {
            holder.deleteButton.visibility = View.GONE
        } else {
            holder.deleteButton.setOnClickListener {
                paragraphs.removeAt(position)
                notifyDataSetChanged()
            }
            holder.deleteButton.visibility = View.VISIBLE
        }

        // The text is set before the new watcher is attached, so filling the field does not echo
        // back into the paragraph.
        holder.contentEdit.setText(paragraph.content)
        // For example, content "abc" shows "(3/300)".
        holder.sizeView.setText("(" + paragraph.content.length + "/300)")

        val paragraphTextWatcher = ParagraphTextWatcher(paragraph, holder)
        holder.contentEdit.tag = paragraphTextWatcher
        holder.contentEdit.addTextChangedListener(paragraphTextWatcher)

        val images = paragraph.images
        // With 2 images the row shows two thumbnails and the add button; with 4 it shows four
        // thumbnails and no add button.
        if (images.size > 0) {
            for (url in images) {
                holder.imagesLayout.addView(createImageView(context, url, images))
            }
            if (images.size < 4) {
                holder.imagesLayout.addView(createAddButton(context, position))
            }
        } else {
            holder.imagesLayout.addView(createAddButton(context, position))
        }
    }

    /**
     * Here position equals paragraphs.size at bind time, so position - 1 is the last paragraph.
     */
    private fun bindBottom(holder: BottomViewHolder, position: Int) {
        holder.addView.setOnClickListener {
            // A new paragraph is only added when the last one has text; otherwise a toast asks for
            // content first.
            if (!TextUtils.isEmpty(paragraphs[position - 1].content)) {
                paragraphs.add(Paragraph())
                // Row 0 may now need its delete button. The old bottom position becomes the new
                // paragraph and the bottom row is inserted at the next position.
                notifyItemChanged(0)
                notifyItemChanged(position)
                notifyItemInserted(position + 1)
            } else {
                Toast.makeText(holder.itemView.context, "请填写内容再添加", Toast.LENGTH_SHORT).show()
            }
        }

        // Every bottom row shares the same stateless listener object.
        holder.sendButton.setOnClickListener(SendRequestListener)
    }

    fun clearSubscriptions() {
        // A disposed CompositeDisposable cannot be reused, so after this the adapter no longer
        // receives URL events.
        disposables.dispose()
    }

    /**
     * Internal rather than private because ParagraphTextWatcher updates its sizeView.
     */
    internal class ParagraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView
        val deleteButton: View
        val contentEdit: AppCompatEditText
        val sizeView: AppCompatTextView
        val imagesLayout: LinearLayout

        init {
            // Each lookup is forced non-null, so an item_paragraph layout without one of these ids
            // fails when the holder is created.
            titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)!!
            deleteButton = itemView.findViewById<View>(R.id.btn_delete)!!
            contentEdit = itemView.findViewById<AppCompatEditText>(R.id.et_content)!!
            sizeView = itemView.findViewById<AppCompatTextView>(R.id.tv_size)!!
            imagesLayout = itemView.findViewById<LinearLayout>(R.id.ll_images)!!
        }
    }

    private class BottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addView: View
        val sendButton: View

        init {

            addView = itemView.findViewById<View>(R.id.tv_add)!!
            sendButton = itemView.findViewById<View>(R.id.btn_send)!!
        }
    }

    companion object {
        /**
         * Row types returned by getItemViewType: 2 for the row at position paragraphs.size, 1 for
         * every paragraph row.
         */
        private var ITEM_TYPE = 1
        private var BOTTOM_TYPE = 2

        private val itemType: Int
            get() = ITEM_TYPE

        private val bottomType: Int
            get() = BOTTOM_TYPE
    }


}
