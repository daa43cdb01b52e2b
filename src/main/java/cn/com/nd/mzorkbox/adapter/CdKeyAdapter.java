/*
 * Lists CD keys under a single header row that shows how many keys the user owns, reusing
 * MallAdapter's header and item holders. Position 0 is always the header, and position i shows
 * keys[i - 1]. setOwnedCount refreshes only the header. Each key row shows the icon, name, key
 * text and expiry date. An expired key gets a disabled-looking button, and a live key gets a copy
 * button wired to CopyClickListener.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.entity.CDKey;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CdKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int ownedCount;
    private final int typeHeader = 0;
    private final int typeItem = 1;
    private List<CDKey> keys;

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so an empty key list still shows one row.
        return this.keys.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        if (i == 0) {
            return this.typeHeader;
        }
        return this.typeItem;
    }

    public CdKeyAdapter(List<CDKey> list) {
        this.keys = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The header is built in code, and its padding values are raw pixels, not dp.
        if (i == this.typeHeader) {
            TextView textView = new TextView(viewGroup.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            textView.setPadding(40, 16, 40, 16);
            textView.setTextColor(-16777216);
            textView.setBackgroundColor(-1447447);
            return new MallAdapter.HeaderViewHolder(textView);
        } else {
            return new MallAdapter.ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_asset, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof MallAdapter.HeaderViewHolder) {
            ((TextView) holder.itemView).setText(String.format(Locale.CHINA, "您当前拥有%d个激活码", new Object[]{Integer.valueOf(this.ownedCount)}));
            return;
        }
        MallAdapter.ItemViewHolder itemViewHolder = (MallAdapter.ItemViewHolder) holder;
        // The header takes position 0, so position 1 maps to keys[0] and position 3 maps to
        // keys[2].
        CDKey key = (CDKey) this.keys.get(i - 1);
        Context context = holder.itemView.getContext();
        Glide.with(context).load(key.getIcon()).into(itemViewHolder.getIcon());
        // Only keys with a non-empty description get the tap-to-toast listener; others lose it.
        if (!TextUtils.isEmpty(key.getDescription())) {
            itemViewHolder.getIcon().setOnClickListener(DescriptionClickListener.create(context, key));
        } else {
            itemViewHolder.getIcon().setOnClickListener(null);
        }
        // The item layout's remaining and limit views are hidden here. The cost view is reused to
        // show the key text instead of a price.
        itemViewHolder.getRemaining().setVisibility(View.GONE);
        itemViewHolder.getName().setText(key.getName());
        itemViewHolder.getLimit().setVisibility(View.GONE);
        itemViewHolder.getCost().setText(key.getCdkey());
        // getExpiredTime holds seconds and is multiplied by 1000 to get milliseconds for Date. A
        // null value would throw NullPointerException when it is unboxed.
        itemViewHolder.getTime().setText(String.format(Locale.CHINA, "过期时间：%s", new Object[]{new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(key.getExpiredTime().longValue() * 1000))}));
        // Both branches set the text, the colour and the listener because the holder may have
        // shown a key in the other state before. The early return keeps an expired key from
        // getting the copy listener.
        if (key.getExpired()) {
            itemViewHolder.getBuyButton().setText("已过期");
            itemViewHolder.getBuyButton().setBackgroundColor(-7697782);
            itemViewHolder.getBuyButton().setOnClickListener(null);
            return;
        }
        itemViewHolder.getBuyButton().setText("复制");
        itemViewHolder.getBuyButton().setBackgroundColor(-1750223);
        itemViewHolder.getBuyButton().setOnClickListener(CopyClickListener.create(context, key));
    }

    /**
     * notifyItemChanged(0) rebinds only the header, so the key rows are not redrawn when the count
     * changes.
     */
    public void setOwnedCount(int i) {
        this.ownedCount = i;
        notifyItemChanged(0);
    }
}
