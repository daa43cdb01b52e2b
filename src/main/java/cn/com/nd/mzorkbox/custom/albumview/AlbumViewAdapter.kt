/*
 * Displays a row of photo URLs followed by an add button, with subclasses supplying the add and
 * long-press actions. Photos fill positions 0 to size-1, and the add slot follows them unless a
 * positive maxCount has been reached. Tapping a photo posts a NavigateEvent carrying an
 * AlbumViewerFragment for the whole list. setPhotos truncates using the maxCount in force at that
 * moment, so the limit should be set before the photos.
 */
package cn.com.nd.mzorkbox.custom.albumview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.fragment.AlbumViewerFragment
import cn.com.nd.mzorkbox.rx.EventBus
import com.bumptech.glide.Glide

abstract class AlbumViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * 图片
         */
        val PhotoType = 1

        /**
         * 添加按钮
         */
        val AddType = 2

    }

    private var photos = mutableListOf<String>()
    private var maxCount = 0

    override fun getItemCount(): Int {
        // With maxCount 3: three photos give 3 rows and no add slot, while two photos give 3 rows
        // including the add slot. With maxCount 0 there is always an add slot.
        return if (maxCount > 0 && photos.size >= maxCount) photos.size else photos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < photos.size) PhotoType else AddType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        // Both view types share the same 80dp square ImageView. Only the view type decides which
        // holder wraps it.
        val size = ctx.resources.getDimensionPixelSize(R.dimen.const_80dp)

        val imageView = ImageView(ctx)
        val lp = ViewGroup.MarginLayoutParams(size, size)
        lp.rightMargin = ctx.resources.getDimensionPixelOffset(R.dimen.const_8dp)
        imageView.layoutParams = lp
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        return if (viewType == PhotoType) PhotoViewHolder(imageView) else AddViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        if (holder is AddViewHolder) {
            // 添加按钮
            Glide.with(context).load(R.mipmap.icon_add_pictures_help).into(holder.imageView)

            // 点击事件
            holder.imageView.setOnClickListener({ onAddClick() })

            // 长按不处理
            holder.imageView.setOnLongClickListener(null)
        } else if (holder is PhotoViewHolder) {
            // 图片
            val x = photos[position]
            Glide.with(context).load(x).into(holder.imageView)

            // 点击事件
            holder.imageView.setOnClickListener({
                // 打开大图
                val fragment = AlbumViewerFragment.FACTORY.create(photos.toTypedArray(), x)

                EventBus.INSTANCE.post(NavigateEvent(fragment))
            })

            // 长按
            holder.imageView.setOnLongClickListener {
                // The position is read when the click happens, because earlier removals may have
                // shifted this row. NO_POSITION is skipped while a layout update is pending.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) onPhotoLongClick(pos)
                true
            }
        }
    }

    fun setPhotos(value: List<String>) {
        // With maxCount 3 and five URLs, only the first three are kept.
        photos = if (maxCount > 0 && value.size > maxCount) {
            // 截断显示
            value.subList(0, maxCount).toMutableList()
        } else value.toMutableList()

        notifyDataSetChanged()
    }

    fun addPhoto(url: String) {
        // Does not check the limit. With maxCount 3 and two photos, the add slot at position 2
        // becomes the new photo, so that row is changed rather than inserted.
        photos.add(url)

        // 刷新状态
        if (photos.size == maxCount) {
            notifyItemChanged(maxCount - 1)
        } else {
            notifyItemInserted(photos.size - 1)
        }
    }

    fun removePhoto(url: String) {
        // 获得位置
        val index = photos.indexOf(url)
        // Unknown URLs are ignored. For a duplicated URL, only its first occurrence is removed.
        if (index < 0) return

        photos.removeAt(index)

        // 刷新状态
        notifyItemRemoved(index)
        // With maxCount 3 and three photos, removing one brings the add slot back at position
        // photos.size, so it is reported as inserted.
        if (photos.size + 1 == maxCount) {
            notifyItemInserted(photos.size)
        } else {
            notifyItemChanged(index)
        }
    }

    /**
     * Returns the live list, so changing it directly bypasses the adapter's notifications.
     */
    fun getPhotos() = photos

    fun setMaxCount(value: Int) {
        // A full refresh is needed because the limit changes whether the add slot is shown. Photos
        // already held are not truncated.
        maxCount = value
        notifyDataSetChanged()
    }

    abstract fun onAddClick()
    abstract fun onPhotoLongClick(position: Int)

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = view as ImageView
    }

    class AddViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = view as ImageView
    }
}
