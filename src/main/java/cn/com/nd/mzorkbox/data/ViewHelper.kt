/*
 * Small view utilities: hiding the soft keyboard for a view, and styling a TabLayout's internal
 * tab strip. TabLayoutHelper reads dimensions from the application's resources, taken from
 * App.instance when the object is first used. Both of its methods reach the strip as the
 * TabLayout's first child.
 */
package cn.com.nd.mzorkbox.data

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.support.design.widget.TabLayout
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import cn.com.nd.mzorkbox.App
import cn.com.nd.mzorkbox.R
import java.util.concurrent.atomic.AtomicInteger

//视图操作辅助类
object ViewHelper{
    //关闭键盘
    fun hideKeyboard(v: View?) {
        if (v != null) {
            // Focus is cleared before the keyboard is hidden. The call uses the view's own window
            // token, so the view must be attached for the hide to take effect.
            v.clearFocus()
            (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    object TabLayoutHelper {
        private val resources = App.instance.resources
        //设置TabLayout分隔线的颜色及样式
        fun setDividers(tab: TabLayout, color: Int, paddingHorizontal: Int) {
            // The TabLayout's first child is taken to be the LinearLayout that holds the tab
            // views. The cast throws if it is not.
            val linearLayout = tab.getChildAt(0) as LinearLayout
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(color)
            // Each divider is a solid 1dp by 12dp bar in the given colour.
            gradientDrawable.setSize(resources.getDimensionPixelSize(R.dimen.const_1dp), resources.getDimensionPixelSize(R.dimen.const_12dp))
            // paddingHorizontal is a dimension resource id, not a pixel value. It is resolved here
            // to pixels.
            linearLayout.setDividerPadding(resources.getDimensionPixelSize(paddingHorizontal))
            linearLayout.setDividerDrawable(gradientDrawable)
        }

        //设置TabLayout中每个tab的margin
        fun setTabMargins(tabLayout: TabLayout, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {

            for (i in 0..tabLayout.tabCount - 1) {
                // The strip holding the tab views is looked up again on every pass. Index i then
                // selects one tab inside it.
                val tabView = tabLayout.getChildAt(0) as ViewGroup
                val tab = tabView.getChildAt(i)
                val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
                // All four arguments are dimension resource ids, converted to pixels. The layout
                // params are changed in place, so requestLayout is needed to apply them.
                layoutParams.setMargins(
                        resources.getDimensionPixelSize(paddingLeft),
                        resources.getDimensionPixelSize(paddingTop),
                        resources.getDimensionPixelSize(paddingRight),
                        resources.getDimensionPixelSize(paddingBottom)
                        )
                tab.requestLayout()
            }
        }
    }
    private val counter = AtomicInteger(1)
}
