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
        // As in the top listener, once the flag is cleared the pending BottomDismissTask does
        // nothing, unless a new bottom view is shown first.
        PushBanner.setBottomShowing(PushBanner.instance, false);
        PushBanner.getContentLayout(PushBanner.instance).removeView((View)this.view);
        PushRouter.instance.route(PushBanner.getContext(PushBanner.instance), this.data);
    }
}
