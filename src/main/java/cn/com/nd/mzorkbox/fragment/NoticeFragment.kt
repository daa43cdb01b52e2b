/*
 * Shows a titleless dialog holding the text of the first notice fetched from the API, with an OK
 * button that dismisses it. newInstance sets the no-title style, onResume sizes the dialog window
 * from the screen size on each resume, and onViewCreated wires the button and starts the request.
 */
package cn.com.nd.mzorkbox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.api.ApiClient
import cn.com.nd.mzorkbox.base.BaseDialogFragment
import cn.com.nd.mzorkbox.data.ScreenUtils
import cn.com.nd.mzorkbox.loader.subscribeResult
import android.widget.TextView

class NoticeFragment : BaseDialogFragment() {
    private val tv_content get() = findCachedView(R.id.tv_content) as TextView
    private val tv_ok get() = findCachedView(R.id.tv_ok) as TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notice, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        // The window is sized on every resume to 80% of the screen width and 60% of its height,
        // e.g. 864 by 1152 px on a 1080 by 1920 screen. With no window, the default size is kept.
        if (dialog.window != null) {
            val lp = dialog.window!!.attributes
            lp.width = (ScreenUtils.instance.getScreenWidth(context) * 0.8).toInt()
            lp.height = (ScreenUtils.instance.getScreenHeight(context) * 0.6).toInt()
            dialog.window!!.attributes = lp
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_ok.setOnClickListener { v ->
            this@NoticeFragment.dismiss()
        }
        // Only the first notice is shown; an empty list leaves the layout's own text in place.
        ApiClient.instance.service.getNotices().subscribeResult(
            onSuccess = { names ->
                if (names.isNotEmpty()) {
                    tv_content.text = names[0].content
                }
            }
        )
    }

    companion object {

        fun newInstance(): NoticeFragment {
            val fragment = NoticeFragment()
            val args = Bundle()
            fragment.arguments = args
            // A theme of 0 lets DialogFragment pick its default theme for the no-title style.
            fragment.setStyle(STYLE_NO_TITLE, 0)
            return fragment
        }
    }
}
