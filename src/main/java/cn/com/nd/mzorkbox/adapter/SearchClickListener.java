/*
 * Posts the text of the SearchHistory entry captured at bind time as a TextEvent on the shared
 * EventBus whenever its row is clicked.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.entity.SearchHistory;
import cn.com.nd.mzorkbox.event.TextEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

final class SearchClickListener implements View.OnClickListener {
    final SearchHistory history;

    SearchClickListener(SearchHistory history) {
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        final EventBus eventBus = EventBus.INSTANCE;
        final String text = history.getText();
        eventBus.post(new TextEvent(text));
    }
}
