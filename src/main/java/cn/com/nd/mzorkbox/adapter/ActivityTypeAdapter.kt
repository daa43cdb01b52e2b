/*
 * Adapts a list of ActivityType to a spinner. The closed view is a TextView built in code, and the
 * drop-down rows are inflated from a layout that is expected to be a TextView. Both show the
 * type's name, and each item id is its position.
 */
package cn.com.nd.mzorkbox.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.pojo.ActivityType

class ActivityTypeAdapter(private var list: List<ActivityType>) : BaseAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Returns the ActivityType itself, so callers must cast it.
     */
    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: TextView
        // A non-null convertView is reused and assumed to be a TextView.
        if (convertView == null) {
            // A fresh inflate needs a non-null parent for its context.
            view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_activities_spinner, parent, false) as TextView
        } else {
            view = convertView as TextView
        }
        view.text = list[position].name

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: TextView
        if (convertView == null) {
            view = TextView(parent?.context)
            // Styling is applied only on creation, and reused views keep it.
            view.gravity = Gravity.CENTER
            view.textSize = 13f
            view.setTextColor(Color.BLACK)
        } else {
            view = convertView as TextView
        }
        view.text = list[position].name

        return view
    }
}
