/*
 * Shows a list of Discovery entries in a RecyclerView, one card per entry using the item_discover
 * layout. Each holder sizes its image from the screen width once, when it is created, and bind
 * fills in the image, title, summary, vote count and a recency tag. Tapping a card posts a
 * NavigateEvent that carries a DetailFragment built from that entry's type, id and href.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.nd.mzorkbox.App;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.data.RelativeTime;
import cn.com.nd.mzorkbox.data.ScreenUtils;
import cn.com.nd.mzorkbox.entity.Discovery;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.DetailFragment;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.bumptech.glide.Glide;

import java.util.List;

public final class DiscoveryAdapter extends RecyclerView.Adapter {
    /**
     * The constructor keeps the caller's list itself, not a copy, and rows are read from it at
     * bind time.
     */
    private List<? extends Discovery> discoveries;

    public DiscoveryAdapter(List<? extends Discovery> dataset) {
        super();

        this.discoveries = dataset;
    }

    @Override
    public int getItemCount() {
        return discoveries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int item) {
        // Every row uses the same layout, so the view type is ignored.
        return createDiscoveryHolder(parent, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createDiscoveryHolder is the only place holders are made here.
        bindDiscovery((DiscoveryHolder) holder, position);
    }

    public void bindDiscovery(DiscoveryHolder holder, int position) {
        Discovery discovery = this.discoveries.get(position);
        holder.bind(discovery);
        // A new listener is set on each bind, so a recycled row opens the entry now at its
        // position, not the one it showed before.
        holder.itemView.setOnClickListener(new DiscoveryClickListener(discovery));
    }

    public DiscoveryHolder createDiscoveryHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discover, parent, false);

        return new DiscoveryHolder(v);
    }

    public static final class DiscoveryHolder extends RecyclerView.ViewHolder {
        private final View view;

        public DiscoveryHolder(View v) {
            super(v);

            this.view = v;

            ScreenUtils screenUtils = ScreenUtils.instance;
            Context context = this.view.getContext();

            // The width is split between two cards with 12 taken off each, and the image is 13/12
            // as tall as it is wide. Example: a width of 720 gives 720/2 - 12 = 348 wide and
            // 348*13/12 = 377 tall, using integer division.
            int cardSideLen = screenUtils.getScreenWidth(context) / 2 - 12;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    cardSideLen,
                    cardSideLen * 13 / 12);
            ImageView icon = (ImageView) this.view.findViewById(R.id.iv_photo);
            icon.setLayoutParams(params);
        }

        public final void bind(Discovery discovery) {
            Context context = App.instance;
            Glide.with(context).load(discovery.getImage())
                    .placeholder(R.mipmap.icon_default_12x13)
                    .into((ImageView) view.findViewById(R.id.iv_photo));

            TextView title = (TextView) view.findViewById(R.id.tv_title);
            title.setText(discovery.getPlayName());

            TextView src = (TextView) view.findViewById(R.id.tv_summary);
            src.setText(discovery.getSummary());

            TextView info = (TextView) view.findViewById(R.id.tv_info);
            // The vote count is put into the fixed label as text.
            info.setText(" 喜欢(" + discovery.getVotes() + ")");

            View newTag = view.findViewById(R.id.v_new);
            // The tag is shown when the entry's time is at most 2592000 seconds (30 × 86400)
            // before now. A time later than now gives a negative difference, so it also shows the
            // tag.
            newTag.setVisibility(RelativeTime.instance.currentTimeSeconds()
                    - discovery.getTime() <= 2592000 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 监听discovery点击事件
     */
    static final class DiscoveryClickListener implements View.OnClickListener {
        final Discovery discovery;

        DiscoveryClickListener(Discovery discovery) {
            this.discovery = discovery;
        }

        @Override
        public final void onClick(View view) {
            // The detail screen is not opened here; the post hands the fragment to whatever
            // handles NavigateEvent on the bus.
            EventBus.INSTANCE.post(
                    new NavigateEvent(DetailFragment.Companion.newInstance(
                            discovery.getType(),
                            discovery.getId(),
                            discovery.getHref(),
                            true), null, 2, null));
        }
    }
}
