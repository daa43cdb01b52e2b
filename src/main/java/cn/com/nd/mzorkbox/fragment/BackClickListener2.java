package cn.com.nd.mzorkbox.fragment;

import android.view.View;

/**
 * Back-button handler that forwards to onBackClicked. That call needs the fragment to still be
 * attached to an activity.
 */
final class BackClickListener2 implements View.OnClickListener {
  private final VideoListFragment fragment;

  private BackClickListener2(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(VideoListFragment fragment) {
    return new BackClickListener2(fragment);
  }

  @Override
  public void onClick(View view) {
    VideoListFragment.onBackClicked(fragment, view);
  }
}
