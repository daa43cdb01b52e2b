/*
 * Shows inventory items, each with an icon, subject and type path, in a list that starts empty.
 * setItems fills the list and addItems extends it; both sort by time, newest first, and refresh
 * the whole list. A tap posts a NavigateEvent for the item's detail page by its href, and
 * getLatestVersion reports the smallest version held.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.ItemDetailFragment;
import cn.com.nd.mzorkbox.pojo.InventoryItem;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InventoryAdapter extends RecyclerView.Adapter {

    private List<InventoryItem> items = null;

    @Override
    public int getItemCount() {
        // The list is null until the first setItems or addItems call, so a newly made adapter
        // shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((InventoryHolder) holder, position);
    }

    /**
     * 设置数据
     * @param items  数据
     */
    public void setItems(List<InventoryItem> items) {
        this.items = items;
        // The caller's list is sorted in place and kept, not copied, so later addItems calls
        // append to that same list.
        Collections.sort(this.items, TimeOrderComparator.getInstance());
        notifyDataSetChanged();
    }

    /**
     * 添加数据，并重排序
     * @param items  数据
     */
    public void addItems(List<InventoryItem> items) {
        // Null or empty input changes nothing and triggers no refresh.
        if (items != null && items.size() > 0) {
            if (this.items == null) this.items = new ArrayList<>();
            this.items.addAll(items);
            // TimeSortComparator orders items by time descending, as setItems does, so merged
            // pages end up newest first.
            Collections.sort(this.items, TimeSortComparator.getInstance());
            notifyDataSetChanged();
        }
    }

    public void bindItem(InventoryHolder holder, int position) {
        Context context = holder.itemView.getContext();
        InventoryItem item = items.get(position);
        holder.subject.setText(item.getSubject());
        holder.type.setText(context.getString(R.string.item_type, item.getItemPath()));
        Glide.with(context).load(item.getItemIcon())
                .placeholder(R.mipmap.icon_default_1x1)
                .into(holder.icon);
        // The lambda captures this item, so after recycling the click follows the row's current
        // data.
        holder.itemView.setOnClickListener(v -> EventBus.INSTANCE.post(
                new NavigateEvent(ItemDetailFragment.factory.newInstance(item.getHref()))));
    }

    public InventoryHolder createItemHolder(ViewGroup parent, int ignore) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_items, parent, false);
        return new InventoryHolder(layout);
    }

    public Long getLatestVersion() {
        // VersionComparator sorts in ascending order, so Collections.min gives the lowest version,
        // and an empty list gives 0. Example: versions 7, 3 and 9 give 3.
        return this.getItemCount() > 0 ? ((InventoryItem) Collections.min(items, VersionComparator.getInstance())).getVersion(): 0L;
    }

    static class InventoryHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView subject;
        TextView type;

        public InventoryHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_item);
            subject = (TextView) view.findViewById(R.id.tv_subject);
            type = (TextView) view.findViewById(R.id.tv_type);
        }
    }
}
