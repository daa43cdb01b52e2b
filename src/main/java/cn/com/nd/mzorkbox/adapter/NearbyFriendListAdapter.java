/*
 * Adapts a plain list of FriendInfo to rows of item_friend_map. setFriends swaps the list,
 * onCreateViewHolder builds one FriendViewHolder through createFriendViewHolder, and
 * onBindViewHolder passes the friend at each position to its bind. The Kotlin Intrinsics checks
 * throw at once when a null holder, list, parent, view or info is passed in.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.entity.FriendInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one row per friend, with no header or divider rows.
 */
public final class NearbyFriendListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the count is zero until setFriends is called.
     */
    private List<? extends FriendInfo> friends = (List)(new ArrayList());

    @Override
    public int getItemCount() {
        // Reads the current list on every call, so a list swapped in by setFriends changes the
        // count at once.
        return this.friends.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since every row uses the same layout.
        return this.createFriendViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is a FriendViewHolder, since createFriendViewHolder builds no other kind.
        this.bindViewHolder((NearbyFriendListAdapter.FriendViewHolder)holder, position);
    }

    /**
     * The position must lie within the current list, or get throws IndexOutOfBoundsException.
     */
    public void bindViewHolder(NearbyFriendListAdapter.FriendViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        FriendInfo info = (FriendInfo)this.friends.get(position);
        holder.bind(info);
    }

    /**
     * Keeps the given list itself, not a copy; later changes to it show only after another notify.
     */
    public final void setFriends(List<? extends FriendInfo> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.friends = list;
        // Rebinds every row, since the new list may differ at any position.
        this.notifyDataSetChanged();
    }

    public NearbyFriendListAdapter.FriendViewHolder createFriendViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params of item_friend_map are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_map, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…riend_map, parent, false)");
        return new NearbyFriendListAdapter.FriendViewHolder(view);
    }

    /**
     * Keeps nothing but its row view; each bind looks up the child views again by id.
     */
    public static final class FriendViewHolder extends RecyclerView.ViewHolder {
        public final void bind(FriendInfo info) {
            Intrinsics.checkParameterIsNotNull(info, "info");
            Context context = this.itemView.getContext();
            // Glide draws the default head while loading and crops the picture to a circle.
            Glide.with(context).load(info.getIcon()).placeholder(R.mipmap.icon_default_head).bitmapTransform(new Transformation[]{(Transformation)(new jp.wasabeef.glide.transformations.CropCircleTransformation(context))}).into((ImageView)this.itemView.findViewById(R.id.iv_icon));
            TextView nameView = (TextView)this.itemView.findViewById(R.id.tv_name);
            nameView.setText((CharSequence)info.getName());
            // Both branches write the mood view, so a reused row never keeps an earlier friend's
            // text; a null or empty mood gets the fixed fallback.
            if (!TextUtils.isEmpty((CharSequence)info.getMood())) {
                ((TextView)this.itemView.findViewById(R.id.tv_mood)).setText((CharSequence)info.getMood());
            } else {
                ((TextView)this.itemView.findViewById(R.id.tv_mood)).setText((CharSequence)"这个家伙很懒什么也没留下！");
            }

            ((TextView)this.itemView.findViewById(R.id.tv_distance)).setText((CharSequence)info.getDistance());
            // Any value other than true shows the female icon.
            if (info.getMan()) {
                ((ImageView)this.itemView.findViewById(R.id.iv_gender)).setImageResource(R.mipmap.gender_male);
            } else {
                ((ImageView)this.itemView.findViewById(R.id.iv_gender)).setImageResource(R.mipmap.gender_female);
            }

            // Replaced on each bind so a reused row opens the friend it now shows.
            this.itemView.setOnClickListener((android.view.View.OnClickListener)(new FriendClickListener(info)));
        }

        /**
         * RecyclerView.ViewHolder keeps the view as itemView, which bind reads.
         */
        public FriendViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
