/*
 * Shared click handler that opens the message settings screen. Each click posts a navigation event
 * on the event bus carrying a freshly created MessageSettingFragment.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

final class MessageSwitchClickListener implements View.OnClickListener {
    public static final MessageSwitchClickListener instance = new MessageSwitchClickListener();
    @Override
    public final void onClick(View it) {
        EventBus.INSTANCE.post((AppEvent) (new NavigateEvent((android.support.v4.app.Fragment) MessageSettingFragment.Companion.newInstance(), null, 2, null)));
    }
}
