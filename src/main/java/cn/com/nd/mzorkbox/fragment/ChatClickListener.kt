/*
 * On click, posts a NavigateEvent on the shared EventBus carrying a MessageBoardFragment built for
 * the held player's id; the clicked view itself is ignored.
 */
package cn.com.nd.mzorkbox.fragment

import android.view.View
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.pojo.PlayerInfo
import cn.com.nd.mzorkbox.rx.EventBus
import cn.com.nd.mzorkbox.fragment.MessageBoardFragment.Companion as MessageBoardFragmentCompanion

internal class ChatClickListener(val info: PlayerInfo) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        EventBus.INSTANCE.post(NavigateEvent(MessageBoardFragmentCompanion.newInstance(info.id)))
    }

}
