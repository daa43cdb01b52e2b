/*
 * Click handler for a strategy row. It posts a navigation event onto the app event bus, carrying a
 * detail fragment built from the strategy's type, id and link, with the flag set to true.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.entity.Strategy;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.DetailFragment;

final class StrategyClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        EventBus.INSTANCE.post(new NavigateEvent(DetailFragment.Companion.newInstance(this.strategy.getType(), this.strategy.getId(), this.strategy.getHref(), true)));
    }

    StrategyClickListener(Strategy strategy) {
        this.strategy = strategy;
    }


    final Strategy strategy;
}
