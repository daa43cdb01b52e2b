/*
 * Shows a styled warning header followed by a single-choice list of Hello items. Adapter positions
 * are offset by one from the list because position 0 is the header. A row click moves the check
 * mark and clears the previously checked item. selectedHello reads back the current choice, or
 * null before anything is picked.
 */
package cn.com.nd.mzorkbox.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.entity.Hello

class HelloAdapter(private val hellos: MutableList<Hello>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Adapter position of the checked item; 0 is the header, so it means nothing is checked
    private var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        return hellos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerType else helloType
    }

    /**
     * Any view type other than the two known ones leaves holder null, and the !! then throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val context = parent.context

        if (i == headerType) {
            val warningView = TextView(context)
            // The header is a plain TextView built in code with equal padding on all sides and
            // 13dip text.
            val margin = context.resources.getDimensionPixelSize(R.dimen.const_4dp)
            warningView.setTextColor(Color.BLACK)
            warningView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            warningView.setPadding(margin, margin, margin, margin)
            holder = WarningViewHolder(warningView)
        } else if (i == helloType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_hello, parent, false)
            holder = HelloViewHolder(view)
        }

        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WarningViewHolder) {
            holder.bindWarning()
        } else if (holder is HelloViewHolder) {
            bindHello(holder, position)
        }
    }

    private fun bindHello(holder: HelloViewHolder, position: Int) {
        // Subtracting one skips the header row: adapter position 1 maps to hellos[0].
        val hello = hellos[position - 1]

        holder.titleView.text = hello.name

        if (hello.check) {
            holder.selectView.visibility = View.VISIBLE
        } else {
            holder.selectView.visibility = View.GONE
        }

        // For example, with row 2 checked, clicking row 3 clears hellos[1].check and rebinds row
        // 2, then marks hellos[2] and sets selectedPosition to 3. Clicking the checked row again
        // does nothing, so a choice cannot be undone.
        holder.itemView.setOnClickListener {
            if (selectedPosition != position) {
                if (selectedPosition != 0) {
                    val last = hellos[selectedPosition - 1]
                    last.check = false
                    notifyItemChanged(selectedPosition)
                }
                hello.check = true
                // The clicked row updates its own indicator directly instead of being rebound.
                holder.selectView.visibility = View.VISIBLE
                selectedPosition = position
            }
        }
    }

    val selectedHello: Hello?
        get() = if (selectedPosition != 0) hellos[selectedPosition - 1] else null

    private class HelloViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val selectView: View

        init {
            titleView = itemView.findViewById<TextView>(R.id.tv_title)!!
            selectView = itemView.findViewById<View>(R.id.iv_select)!!
        }
    }

    private class WarningViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The spans use fixed character offsets into hello_warming, so the string must be at least
         * 11 characters long or setSpan throws.
         */
        fun bindWarning() {
            val tv = itemView as TextView
            val text = itemView.getContext().getString(R.string.hello_warming)
            val ss = SpannableString(text)
            ss.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(RelativeSizeSpan(1.2f), 4, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(Color.RED), 8, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = ss
        }
    }

    companion object {
        private val HEADER_TYPE = 0
        private var HELLO_TYPE = 2

        private val headerType: Int
            get() = HEADER_TYPE

        private val helloType: Int
            get() = HELLO_TYPE
    }
}
