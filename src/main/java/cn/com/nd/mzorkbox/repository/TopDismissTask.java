/*
 * Removes a top marquee banner from the shared layout when its timer fires or it is clicked, then
 * takes the oldest queued top event and shows it through PushBanner, which schedules that banner's
 * own timer.
 */
package cn.com.nd.mzorkbox.repository;

import android.view.View;

import cn.com.nd.mzorkbox.event.PushEvent;

import java.util.List;

final class TopDismissTask implements Runnable {
    final View view;

    TopDismissTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // When a click is followed by the timer, the second run for the same view does nothing,
        // because the removed view has no parent.
        if (PushBanner.isTopShowing(PushBanner.instance) && this.view.getParent() != null) {
            PushBanner.getContentLayout(PushBanner.instance).removeView(this.view);
            PushBanner.setTopShowing(PushBanner.instance, false);
            if (PushBanner.getTopQueue(PushBanner.instance) != null) {
                List queue = PushBanner.getTopQueue(PushBanner.instance);

                if (queue.size() > 0) {
                    queue = PushBanner.getTopQueue(PushBanner.instance);

                    PushEvent nextEvent = (PushEvent) queue.get(0);
                    queue = PushBanner.getTopQueue(PushBanner.instance);

                    queue.remove(nextEvent);
                    PushBanner.dispatchTop(PushBanner.instance, nextEvent);
                }
            }
        }

    }
}
