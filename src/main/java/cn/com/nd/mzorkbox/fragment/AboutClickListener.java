/*
 * Shared click handler that opens the about screen. It posts a navigation event on the event bus
 * that carries a newly created about fragment.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

final class AboutClickListener implements View.OnClickListener {
    public static final AboutClickListener instance = new AboutClickListener();
    @Override
    public final void onClick(View it) {
        EventBus.INSTANCE.post((AppEvent) (new NavigateEvent((android.support.v4.app.Fragment) AboutFragment.companion.newInstance(), null, 2, null)));
    }
}
