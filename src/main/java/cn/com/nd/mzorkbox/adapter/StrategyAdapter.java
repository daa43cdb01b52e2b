/*
 * Shows strategy entries from a Realm result set, one common item layout per row.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder, which inflate
 * the row and pass the entry at that position to StrategyHolder.bind. The holder fills in the
 * title, votes, visits and relative time. It shows the image and hot badge only when an image
 * address exists, and it attaches a listener that posts navigation to the detail screen.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.entity.Strategy;
import cn.com.nd.mzorkbox.data.RelativeTime;

import com.bumptech.glide.Glide;

import io.realm.RealmResults;

/**
 * 攻略适配器
 */
public final class StrategyAdapter extends RecyclerView.Adapter {
  public StrategyAdapter(final RealmResults<Strategy> mResults) {
    super();
    this.results = mResults;
  }
  
  @Override
  public int getItemCount() {
    // Reads the result set's size on each call, so the results passed in must not be null.
    return this.results.size();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup group, final int n) {
    return (RecyclerView.ViewHolder)this.createHolder(group, n);
  }
  
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
    this.bindHolder((StrategyHolder)holder, n);
  }
  
  public StrategyHolder createHolder(final ViewGroup viewGroup, final int n) {
    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_common, viewGroup, false);
    return new StrategyHolder(v);
  }
  
  public void bindHolder(final StrategyHolder strategyHolder, final int n) {
    Object item = this.results.get(n);
    strategyHolder.bind((Strategy)item);
  }
  
  /**
   * No change notification is sent here, so rows refresh only after the caller notifies the
   * adapter.
   */
  public final void setResults(final RealmResults<Strategy> results) {
    this.results = results;
  }
  
  private RealmResults<Strategy> results;
  
  public static final class StrategyHolder extends RecyclerView.ViewHolder {
    public StrategyHolder(final View view) {
      super(view);
    }
    
    public final void bind(final Strategy strategy) {
      Context ctx = this.itemView.getContext();
      ((AppCompatTextView)this.itemView.findViewById(R.id.tv_summary)).setVisibility(View.GONE);
      // The hot badge can appear only together with an image. With no image, both views are
      // hidden, so a recycled row never keeps an earlier row's picture or badge.
      if (!TextUtils.isEmpty((CharSequence)strategy.getImg())) {
        ((AppCompatImageView)this.itemView.findViewById(R.id.image_view)).setVisibility(View.VISIBLE);
        Glide.with(ctx).load(strategy.getImg()).placeholder(R.mipmap.icon_default_3x2).into((AppCompatImageView)this.itemView.findViewById(R.id.image_view));
        if (strategy.getHot()) {
          ((AppCompatImageView)this.itemView.findViewById(R.id.iv_hot)).setVisibility(View.VISIBLE);
        } else {
          ((AppCompatImageView)this.itemView.findViewById(R.id.iv_hot)).setVisibility(View.GONE);
        }
      } else {
        ((AppCompatImageView)this.itemView.findViewById(R.id.image_view)).setVisibility(View.GONE);
        ((AppCompatImageView)this.itemView.findViewById(R.id.iv_hot)).setVisibility(View.GONE);
      }

      ((AppCompatTextView)this.itemView.findViewById(R.id.tv_title)).setText((CharSequence)strategy.getSubject());
      ((AppCompatTextView)this.itemView.findViewById(R.id.tv_votes)).setText((CharSequence)String.valueOf(strategy.getVotes()));
      ((AppCompatTextView)this.itemView.findViewById(R.id.tv_visit)).setText((CharSequence)String.valueOf(strategy.getVisit()));
      ((AppCompatTextView)this.itemView.findViewById(R.id.tv_time)).setText((CharSequence)RelativeTime.instance.timeAgoShort(strategy.getTime()));
      // A new listener on each bind ties the click to the strategy now shown in this row.
      this.itemView.setOnClickListener((View.OnClickListener)(new StrategyClickListener(strategy)));
    }
  }
}
