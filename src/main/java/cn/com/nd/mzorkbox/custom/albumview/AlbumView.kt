/*
 * Presents photos in a horizontal RecyclerView that accepts only an AlbumViewAdapter. It passes
 * that adapter the photo limit read from the AlbumView styleable. The limit is read once in init
 * and handed over in setAdapter. setPhotos forwards to the adapter and fails if none has been set.
 */
package cn.com.nd.mzorkbox.custom.albumview

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import cn.com.nd.mzorkbox.R

class AlbumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var limit: Int = 0

    init {
        val attribute = context.obtainStyledAttributes(attrs, R.styleable.AlbumView, 0, 0)
        // Index 0 is the first AlbumView attribute. The default of 0 means the adapter applies no
        // limit.
        limit = attribute.getInt(0, 0)
        attribute.recycle()

        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        if (adapter !is AlbumViewAdapter) {
            throw IllegalArgumentException("AlbumView needs AlbumViewAdapter")
        }

        super.setAdapter(adapter)

        adapter.setMaxCount(limit)
    }

    fun setPhotos(data: List<String>) {
        (adapter as AlbumViewAdapter).setPhotos(data)
    }
}
