/*
 * Click handler for a video thumbnail that opens the video player screen for one entry, passing
 * the entry's source under the "url" extra. VideoAdapter builds one for each row it binds.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.nd.mzorkbox.activity.VideoPlayActivity;
import cn.com.nd.mzorkbox.entity.VideoEntry;

final class PlayClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.context, VideoPlayActivity.class);
        // The source is read when the click happens, not when the listener is built.
        intent.putExtra("url", this.entry.getSrc());
        this.context.startActivity(intent);
    }

    PlayClickListener(Context context, VideoEntry entry) {
        super();
        this.context = context;
        this.entry = entry;
    }
    final Context context;
    final VideoEntry entry;

}
