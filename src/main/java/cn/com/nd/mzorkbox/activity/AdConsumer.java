/*
 * Takes each ShareEvent from a stream and opens the activity's share dialog with that event's
 * share content; any other item type throws ClassCastException at the cast.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.ShareEvent;
import io.reactivex.functions.Consumer;

final class AdConsumer implements Consumer {
    private final MainActivity activity;

    private AdConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new AdConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.shareHelper.showShareDialog(((ShareEvent) o).getShare());
    }
}
