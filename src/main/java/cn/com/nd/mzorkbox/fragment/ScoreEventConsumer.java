/*
 * Casts each bus event to ProgressEvent and adds its progress to the fragment's running
 * totalScore, then refreshes the score text. Any other event type would throw ClassCastException.
 */
package cn.com.nd.mzorkbox.fragment;

import cn.com.nd.mzorkbox.event.ProgressEvent;

import io.reactivex.functions.Consumer;

final class ScoreEventConsumer implements Consumer<Object> {

	private final RankFragment fragment;

	private ScoreEventConsumer(RankFragment fragment) {
		this.fragment = fragment;
	}

	public static Consumer<Object> create(RankFragment fragment) {
		return new ScoreEventConsumer(fragment);
	}

	@Override
	public void accept(Object progressEvent) throws Exception {
		fragment.totalScore += ((ProgressEvent) progressEvent).getProgress();
		fragment.updateScoreText();
	}
}
