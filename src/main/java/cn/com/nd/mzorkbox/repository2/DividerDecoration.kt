/*
 * Item decoration that paints one drawable beneath every child the RecyclerView currently holds,
 * spanning the list's width inside its horizontal padding.
 */
package cn.com.nd.mzorkbox.repository2

import android.content.Context
import android.graphics.Canvas
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView

//分隔线
class DividerDecoration(context: Context,resId:Int) : RecyclerView.ItemDecoration() {
    /**
     * The drawable is loaded once per decoration. The !! throws at construction if the resource id
     * yields no drawable.
     */
    private val divider = ContextCompat.getDrawable(context,resId)!!
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0..childCount-1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: a child bottom of 200 with a bottom margin of 4 and a 2px drawable gives
            // bounds from 204 to 206.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
