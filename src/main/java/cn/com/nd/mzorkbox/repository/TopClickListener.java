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
        // Clearing the flag first makes the pending TopDismissTask for this view skip its work,
        // unless another top view is shown by then.
        PushBanner.setTopShowing(PushBanner.instance, false);
        PushBanner.getContentLayout(PushBanner.instance).removeView((View)this.view);
        PushRouter.instance.route(PushBanner.getContext(PushBanner.instance), this.data);
    }
}
