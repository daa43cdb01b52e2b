/*
 * Navigates to a news item's detail page on click by posting a NavigateEvent on the shared
 * EventBus that wraps a DetailFragment built from the item's type, id and href.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.entity.News;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.DetailFragment;
import cn.com.nd.mzorkbox.rx.EventBus;

final class ItemClickListener implements View.OnClickListener {
	final News news;

	ItemClickListener(News news) {
		this.news = news;
	}

	@Override
	public final void onClick(View view) {
		EventBus.INSTANCE.post(new NavigateEvent(DetailFragment.Companion.newInstance(news.getType(), news.getId(), news.getHref(), false)));
	}
}
