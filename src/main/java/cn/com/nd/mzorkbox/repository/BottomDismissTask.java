/*
 * Removes a bottom notice banner from the shared layout when its timer fires or it is clicked,
 * then takes the oldest waiting bottom event and shows it through PushBanner, which schedules that
 * banner's own timer.
 */
package cn.com.nd.mzorkbox.repository;

import android.view.View;

import cn.com.nd.mzorkbox.event.PushEvent;

import java.util.List;

final class BottomDismissTask implements Runnable {
    final View view;

    BottomDismissTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Both checks make a second run for the same view do nothing: once removed, the view has
        // no parent, even after a newer banner has set the flag again.
        if (PushBanner.isBottomShowing(PushBanner.instance) && this.view.getParent() != null) {
            PushBanner.getContentLayout(PushBanner.instance).removeView(this.view);
            PushBanner.setBottomShowing(PushBanner.instance, false);
            if (PushBanner.getBottomQueue(PushBanner.instance) != null) {
                List queue = PushBanner.getBottomQueue(PushBanner.instance);

                if (queue.size() > 0) {
                    queue = PushBanner.getBottomQueue(PushBanner.instance);

                    PushEvent nextEvent = (PushEvent)queue.get(0);
                    queue = PushBanner.getBottomQueue(PushBanner.instance);

                    queue.remove(nextEvent);
                    PushBanner.dispatchBottom(PushBanner.instance, nextEvent);
                }
            }
        }

    }
}
