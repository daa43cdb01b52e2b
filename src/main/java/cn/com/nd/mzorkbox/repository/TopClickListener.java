package cn.com.nd.mzorkbox.repository;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import cn.com.nd.mzorkbox.data.PushRouter;
import cn.com.nd.mzorkbox.pojo.PushData;

final class TopClickListener implements View.OnClickListener {
    final AppCompatTextView view;

    final PushData data;

    TopClickListener(AppCompatTextView view, PushData data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        // Closes the banner as its timer would, which shows the next queued event. The pending
        // TopDismissTask for this view then finds it gone and skips its work.
        new TopDismissTask(this.view).run();
        PushRouter.instance.route(PushBanner.getContext(PushBanner.instance), this.data);
    }
}
