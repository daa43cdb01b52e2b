/*
 * Each click posts a typeFirst UrlEvent carrying the paragraph position fixed at construction;
 * ContributeAdapter attaches one to each add-picture button.
 */
package cn.com.nd.mzorkbox.adapter

import android.view.View
import cn.com.nd.mzorkbox.event.UrlEvent
import cn.com.nd.mzorkbox.rx.EventBus

internal class ImageAddClickListener(private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventBus.INSTANCE.post(UrlEvent(UrlEvent.Companion.typeFirst, index))
    }
}
