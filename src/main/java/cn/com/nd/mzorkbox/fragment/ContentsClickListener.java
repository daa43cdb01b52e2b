/*
 * Shared click listener that opens the chapter list. It builds a BookChaptersFragment with the
 * argument false and posts a NavigateEvent carrying the fragment and its tag on EventBus; whoever
 * handles that event does the navigation.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

final class ContentsClickListener implements View.OnClickListener {
    public static final ContentsClickListener INSTANCE = new ContentsClickListener();

    @Override
    public final void onClick(View it) {
        AppEvent event = (AppEvent) (new NavigateEvent((android.support.v4.app.Fragment) BookChaptersFragment.Companion.newInstance(false), BookChaptersFragment.Companion.getTag()));
        EventBus.INSTANCE.post(event);
    }
}
