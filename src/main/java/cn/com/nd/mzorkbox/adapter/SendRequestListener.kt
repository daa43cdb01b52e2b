package cn.com.nd.mzorkbox.adapter

import android.view.View
import cn.com.nd.mzorkbox.event.SubmitDraftEvent
import cn.com.nd.mzorkbox.rx.EventBus

/**
 * This single shared listener only posts SubmitDraftEvent; the actual send is left to its subscriber.
 */
internal object SendRequestListener : View.OnClickListener {

    override fun onClick(view: View?) {
        EventBus.INSTANCE.post(SubmitDraftEvent())
    }
}
