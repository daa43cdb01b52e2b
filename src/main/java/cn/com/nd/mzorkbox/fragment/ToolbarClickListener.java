/*
 * Click listener with an empty handler; attaching it makes a view clickable, so taps stop there.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

final class ToolbarClickListener implements View.OnClickListener {
    public static final ToolbarClickListener INSTANCE = new ToolbarClickListener();

    @Override
    public final void onClick(View it) {
    }
}
