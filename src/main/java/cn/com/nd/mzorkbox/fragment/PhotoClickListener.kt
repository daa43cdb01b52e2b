/*
 * On click, builds an AlbumViewerFragment from the whole photo list, as an array, plus the clicked
 * photo's url, and posts it for navigation.
 */
package cn.com.nd.mzorkbox.fragment

import android.view.View
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.rx.EventBus

internal class PhotoClickListener(val list: List<String>, val url: String) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = AlbumViewerFragment.FACTORY.create(list.toTypedArray(), url)
        EventBus.INSTANCE.post(NavigateEvent(fragment))
    }
}
