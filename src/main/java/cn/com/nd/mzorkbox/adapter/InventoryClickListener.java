/*
 * Opens the detail screen of one inventory item: each click posts a NavigateEvent carrying an
 * ItemDetailFragment, built from the item's href, to the shared EventBus.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.ItemDetailFragment;
import cn.com.nd.mzorkbox.pojo.InventoryItem;
import cn.com.nd.mzorkbox.rx.EventBus;

final class InventoryClickListener implements View.OnClickListener {
    private final InventoryItem item;

    private InventoryClickListener(InventoryItem item) {
        this.item = item;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and it returns the
     * plain OnClickListener type.
     */
    public static View.OnClickListener create(InventoryItem item) {
        return new InventoryClickListener(item);
    }

    @Override
    public void onClick(View view) {
        // The same navigation as the row listener InventoryAdapter.bindItem sets.
        EventBus.INSTANCE.post(new NavigateEvent(ItemDetailFragment.factory.newInstance(item.getHref())));
    }
}
