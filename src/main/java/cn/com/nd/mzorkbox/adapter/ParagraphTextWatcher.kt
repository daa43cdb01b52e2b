/*
 * Copies every edit of a paragraph's text field into that Paragraph's content and refreshes the
 * holder's "(n/300)" counter. The before and during callbacks only write debug logs.
 * ContributeAdapter keeps the watcher in the EditText tag so it can be detached when the row is
 * recycled.
 */
package cn.com.nd.mzorkbox.adapter

import android.text.Editable
import android.text.TextWatcher
import cn.com.nd.mzorkbox.data.DebugLog
import cn.com.nd.mzorkbox.pojo.Paragraph

internal class ParagraphTextWatcher(private val paragraph: Paragraph, private val holder: ContributeAdapter.ParagraphViewHolder) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        DebugLog.instance.debug("afterTextChanged", editable.toString())
        paragraph.content = editable.toString()
        holder.sizeView.setText("(" + editable.toString().length + "/300)")
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        DebugLog.instance.debug("beforeTextChanged", charSequence.toString())
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        DebugLog.instance.debug("onTextChanged", charSequence.toString())
    }
}
