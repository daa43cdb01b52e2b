/*
 * Shows video entries, each row with a thumbnail, a title and a share button. bindHolder loads the
 * thumbnail with Glide and attaches a PlayClickListener to it. It also attaches a
 * ShareClickListener to the share button, both built for that row's entry and context. The list
 * passed to the constructor is stored as given, so later changes to it show up only after the
 * adapter is notified.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.entity.VideoEntry;

import com.bumptech.glide.Glide;

import java.util.List;

public final class VideoAdapter extends RecyclerView.Adapter {
  private final List<VideoEntry> videos;
  
  public VideoAdapter(final List<? extends VideoEntry> videos) {
    super();
    this.videos = (List)videos;
  }

  @Override
  public int getItemCount() {
    return this.videos.size();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup group, final int n) {
    return (RecyclerView.ViewHolder)this.createHolder(group, n);
  }
  
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
    this.bindHolder((VideoHolder)holder, n);
  }
  
  public VideoHolder createHolder(final ViewGroup viewGroup, final int n) {
    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);

    return new VideoHolder(v);
  }
  
  public void bindHolder(final VideoHolder videoHolder, int n) {
    Context ctx = videoHolder.itemView.getContext();
    // The listeners are replaced on every bind, so a recycled row acts on the entry it now shows.
    VideoEntry entry = (VideoEntry)this.videos.get(n);
    videoHolder.getTitleView().setText((CharSequence)entry.getTitle());
    // Glide loads the image into the thumbnail asynchronously, and no placeholder is set here.
    Glide.with(ctx).load(entry.getImg()).into(videoHolder.getThumbnail());

    ImageView thumbnail = videoHolder.getThumbnail();
    View.OnClickListener playListener = (View.OnClickListener)(new PlayClickListener(ctx, entry));
    thumbnail.setOnClickListener(playListener);
    videoHolder.getShareButton().setOnClickListener((View.OnClickListener)(new ShareClickListener(entry, ctx)));
  }

  public static final class VideoHolder extends RecyclerView.ViewHolder {
    public final View getShareButton() {
      return this.shareButton;
    }

    public final ImageView getThumbnail() {
      return this.thumbnail;
    }

    public final TextView getTitleView() {
      return this.titleView;
    }

    /**
     * The three views are looked up once here and cached, so bindHolder needs no findViewById
     * calls.
     */
    public VideoHolder(final View itemView) {
      super(itemView);
      ImageView thumbnailView = (ImageView)itemView.findViewById(R.id.iv_video);
      this.thumbnail = thumbnailView;
      TextView title = (TextView)itemView.findViewById(R.id.tv_title);
      this.titleView = title;
      ImageButton share = (ImageButton)itemView.findViewById(R.id.btn_share);
      this.shareButton = (View)share;
    }

    private final ImageView thumbnail;
    private final TextView titleView;
    private final View shareButton;
  }
}
