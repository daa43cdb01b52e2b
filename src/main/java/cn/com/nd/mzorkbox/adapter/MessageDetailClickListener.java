/*
 * On a tap of a message row, passes the stored context and message to PushRouter.instance.route
 * and does nothing else. The clicked view itself is not used.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.view.View;

import cn.com.nd.mzorkbox.data.PushRouter;
import cn.com.nd.mzorkbox.entity.Message;

final class MessageDetailClickListener implements View.OnClickListener {

    final Context context;
    final Message message;

    @Override
    public final void onClick(View v) {
        PushRouter.instance.route(this.context, this.message);
    }

    MessageDetailClickListener(Context context, Message message) {
        this.context = context;
        this.message = message;
    }
}
