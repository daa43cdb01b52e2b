/*
 * Click handler bound to one friend: each click posts a navigation event to the shared EventBus
 * that opens a PlayerInfoFragment built from that friend's id.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.entity.FriendInfo;
import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.PlayerInfoFragment;
import cn.com.nd.mzorkbox.rx.EventBus;

final class FriendClickListener implements View.OnClickListener {
    final FriendInfo friend;

    FriendClickListener(FriendInfo info) {
        this.friend = info;
    }

    @Override
    public final void onClick(View view) {
        EventBus.INSTANCE.post((AppEvent)(new NavigateEvent((android.support.v4.app.Fragment) PlayerInfoFragment.Factory.newInstance(this.friend.getId()), null, 2, null)));
    }
}
