/*
 * On a tap, shows the stored prize text as a toast, using the context of the stored ImageView.
 * ActivityAdapter builds that text as the prize name and content separated by a newline.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.com.nd.mzorkbox.loader.ToastKt;

final class PrizeClickListener implements View.OnClickListener {

    final String text;

    final ImageView view;

    @Override
    public final void onClick(View view) {
        ToastKt.showToast(this.view.getContext(), (CharSequence) text, 0, 2, null);
    }

    PrizeClickListener(ImageView imageView, String str) {
        this.view = imageView;
        this.text = str;
    }
}
