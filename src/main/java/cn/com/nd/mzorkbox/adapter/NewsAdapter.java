/*
 * Shows a Realm-backed list of News rows in a RecyclerView, each inflated from item_common and
 * filled by ViewHolder.bind. onBindViewHolder hands off to bindNewsHolder, which binds the row and
 * attaches an ItemClickListener that posts navigation to the news detail page. setNewsList swaps
 * in a new result set and redraws everything, and a null list shows no rows.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.data.RelativeTime;
import cn.com.nd.mzorkbox.entity.News;

import com.bumptech.glide.Glide;

import io.realm.RealmResults;

/**
 * 新闻列表RecyclerView adapter.
 */
@SuppressWarnings("WeakerAccess")
public final class NewsAdapter extends RecyclerView.Adapter {
    /**
     * Can be null only if the constructor received null; getItemCount then reports 0, so
     * RecyclerView never asks bindNewsHolder for a position.
     */
    private RealmResults<News> newsList;

    /** 构造方法.
     *
     * @param newsList 绑定的新闻列表对象
     */
    public NewsAdapter(RealmResults<News> newsList) {
        this.newsList = newsList;
    }

    /** 返回当前列表大小.
     *
     * @return size
     */
    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    /** 创建ViewHolder.
     *
     * @param parent view group
     * @param viewType ignored
     * @return ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return createNewsHolder(parent, viewType);
    }

    /** 绑定ViewHolder数据.
     *
     * @param holder ViewHolder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns what createNewsHolder builds,
        // which is always this adapter's ViewHolder.
        bindNewsHolder(((ViewHolder) holder), position);
    }

    public void bindNewsHolder(@NonNull ViewHolder holder, final int position) {
        final News news = newsList.get(position);
        holder.bind(news);
        // A fresh listener is set on each bind so a recycled row navigates to the news it now
        // shows, not the one it held before.
        holder.itemView.setOnClickListener(new ItemClickListener(news));
    }

    public final void setNewsList(@NonNull RealmResults<News> newdata) {
        newsList = newdata;
        // notifyDataSetChanged redraws every row, since the new results may differ from the old
        // ones in size and order.
        notifyDataSetChanged();
    }

    public ViewHolder createNewsHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to parent, while
        // parent's layout params are still applied.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common, parent, false);
        return new ViewHolder(v);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView imageView;
        private final TextView titleView;
        private final TextView summaryView;
        private final View hotView;

        public ViewHolder(@NonNull View v) {
            super(v);
            imageView = (AppCompatImageView) itemView.findViewById(R.id.image_view);
            titleView = (AppCompatTextView) itemView.findViewById(R.id.tv_title);
            summaryView = (AppCompatTextView) itemView.findViewById(R.id.tv_summary);
            hotView = (AppCompatImageView) itemView.findViewById(R.id.iv_hot);
        }

        public final void bind(@NonNull News news) {
            final Context context = itemView.getContext();
            // Votes, visit count and time views are looked up on each bind instead of being cached
            // like the other views; the time is shown relative to now through RelativeTime.
            titleView.setText(news.getSubject());
            ((AppCompatTextView) itemView.findViewById(R.id.tv_votes)).setText(String.valueOf(news.getVotes()));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_visit)).setText(String.valueOf(news.getVisit()));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_time))
                .setText(RelativeTime.instance.timeAgoShort(news.getTime()));
            // The summary is hidden on every row; no summary text is bound.
            summaryView.setVisibility(View.GONE);
            // TextUtils.isEmpty treats null and an empty URL alike, so either one collapses the
            // image slot.
            if (TextUtils.isEmpty(news.getImg())) {
                imageView.setVisibility(View.GONE);
                hotView.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because holders are recycled; otherwise a row
                // could keep GONE from an earlier image-less item.
                imageView.setVisibility(View.VISIBLE);
                // Glide shows the placeholder until the image loads, and loading into the same
                // view again replaces the earlier request, so a recycled row does not receive the
                // old image.
                Glide.with(context)
                    .load(news.getImg())
                    .placeholder(R.mipmap.icon_default_3x2)
                    .into(imageView);
                // The hot marker is shown only when an image is shown; a row without an image hides
                // hotView.
                if (news.getHot()) {
                    hotView.setVisibility(View.VISIBLE);
                } else {
                    hotView.setVisibility(View.GONE);
                }
            }
        }
    }
}
