/*
 * Shared click handler that does not log out itself. It posts a TextFlagEvent on the event bus
 * with a prompt asking whether to leave the current account, and a false flag.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.TextFlagEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

final class LogoutClickListener implements View.OnClickListener {
    public static final LogoutClickListener instance = new LogoutClickListener();
    @Override
    public final void onClick(View it) {
        EventBus.INSTANCE.post((AppEvent) (new TextFlagEvent("退出当前账号?", false)));
    }
}
