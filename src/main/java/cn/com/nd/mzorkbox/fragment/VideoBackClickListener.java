/*
 * Click listener built only through create; it holds one VideoListFragment and sends each click to
 * the static onBackClicked.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

/**
 * Back-button handler that forwards to onBackClicked. That call needs the fragment to still be
 * attached to an activity.
 */
final class VideoBackClickListener implements View.OnClickListener {
  private final VideoListFragment fragment;

  private VideoBackClickListener(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(VideoListFragment fragment) {
    return new VideoBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed along with the fragment.
    VideoListFragment.onBackClicked(fragment, view);
  }
}
