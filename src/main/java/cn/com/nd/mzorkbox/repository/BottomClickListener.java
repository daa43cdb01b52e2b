package cn.com.nd.mzorkbox.repository;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import cn.com.nd.mzorkbox.data.PushRouter;
import cn.com.nd.mzorkbox.pojo.PushData;

final class BottomClickListener implements View.OnClickListener {
    final AppCompatTextView view;

    final PushData data;

    BottomClickListener(AppCompatTextView view, PushData data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        // As in the top listener, the banner closes as its timer would and the next queued event
        // shows; the pending BottomDismissTask then finds this view gone and does nothing.
        new BottomDismissTask(this.view).run();
        PushRouter.instance.route(PushBanner.getContext(PushBanner.instance), this.data);
    }
}
