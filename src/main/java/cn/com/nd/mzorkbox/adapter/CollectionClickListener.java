/*
 * Opens the detail screen for a tapped collection entry by posting a NavigateEvent. The event
 * holds a DetailFragment built from the entry's type, id and href. Entries of type 0 or 6 ignore
 * the tap.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.entity.Collection;
import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.DetailFragment;
import cn.com.nd.mzorkbox.rx.EventBus;

final class CollectionClickListener implements View.OnClickListener {
    final Collection collection;

    CollectionClickListener(Collection collection) {
        this.collection = collection;
    }

    public final void onClick(View view) {
        if (collection.getType() != 0 && collection.getType() != 6) {
            EventBus.INSTANCE.post((AppEvent) new NavigateEvent(DetailFragment.Companion.newInstance(
                    collection.getType(), collection.getId(), collection.getHref(), true), null, 2, null));
        }
    }
}
