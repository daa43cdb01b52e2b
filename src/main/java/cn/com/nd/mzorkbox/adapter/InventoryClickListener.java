package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.pojo.InventoryItem;

final class InventoryClickListener implements View.OnClickListener {
    private final InventoryItem item;

    private InventoryClickListener(InventoryItem item) {
        this.item = item;
    }

    /**
     * Makes a listener bound to one item; each click goes to the inventory adapter's handler along
     * with the clicked view.
     */
    public static View.OnClickListener create(InventoryItem item) {
        return new InventoryClickListener(item);
    }

    @Override
    public void onClick(View view) {
        InventoryAdapter.access$2200(this.item, view);
    }
}
