/*
 * Click handler for a video's share button. It posts a share event onto the app event bus,
 * carrying the entry's source, its title, an empty third field and the video share kind. It then
 * logs a statistics event against the given context.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.view.View;

import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.entity.VideoEntry;
import cn.com.nd.mzorkbox.event.ShareEvent;
import cn.com.nd.mzorkbox.pojo.Share;

import com.baidu.mobstat.StatService;

final class ShareClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        EventBus.INSTANCE.post(new ShareEvent(new Share(this.entry.getSrc(), this.entry.getTitle(), "",
            Share.Companion.getVIDEO())));
        StatService.onEvent(this.context, "500032", "\u89c6\u9891-\u5206\u4eab");

    }

    ShareClickListener(VideoEntry entry, Context context) {
        super();
        this.entry = entry;
        this.context = context;
    }

    final VideoEntry entry;
    final Context context;

}
