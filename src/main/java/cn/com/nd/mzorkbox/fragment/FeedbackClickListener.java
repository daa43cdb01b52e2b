/*
 * Shared click handler that posts a navigation event on the event bus. The event carries a
 * contribute fragment built for the type returned by getFeedbackType().
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

final class FeedbackClickListener implements View.OnClickListener {
    public static final FeedbackClickListener instance = new FeedbackClickListener();
    @Override
    public final void onClick(View it) {
        EventBus.INSTANCE.post((AppEvent) (new NavigateEvent((android.support.v4.app.Fragment) ContributeFragment.FragmentFactory.newInstance(ContributeFragment.FragmentFactory.getFeedbackType()), null, 2, null)));
    }
}
