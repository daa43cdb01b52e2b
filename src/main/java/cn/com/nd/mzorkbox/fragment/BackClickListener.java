/*
 * Click listener for the medal screen's back button. A tap calls onBackPressed on the fragment's
 * hosting activity, so the fragment must be attached when the tap happens.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final MedalFragment fragment;

    private BackClickListener(MedalFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MedalFragment fragment) {
        return new BackClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
