/*
 * Lays out a mixed feed in one RecyclerView by position arithmetic over three Realm lists. Index 0
 * is always the banner, the next buttons.size() indexes are buttons, and the rest are contents.
 * getItemViewType picks the type, onCreateViewHolder builds a holder per type, and
 * onBindViewHolder recovers each list index by subtracting the rows before it. Taps either post a
 * NavigateEvent with a DetailFragment or go through PushRouter.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.data.PushRouter;
import cn.com.nd.mzorkbox.data.RelativeTime;
import cn.com.nd.mzorkbox.data.ScreenUtils;
import cn.com.nd.mzorkbox.entity.RecommendButton;
import cn.com.nd.mzorkbox.entity.RecommendContent;
import cn.com.nd.mzorkbox.entity.RecommendHead;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.DetailFragment;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.bumptech.glide.Glide;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended feed: position 0 pages through the head banners, then one grid cell per button
 * (RecommendFragment gives them one of three spans), then one item_common row per content. All
 * three lists are live Realm results read at bind time.
 */
public final class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These ids are returned by getItemViewType. onBindViewHolder checks the holder class instead,
     * which onCreateViewHolder matches to these ids.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_BUTTON = 1;
    private static final int TYPE_CONTENT = 2;
    /**
     * Held, not copied. Their sizes are read on every count and type query, so the row layout
     * follows the Realm data.
     */
    private final RealmResults<RecommendHead> heads;
    private final RealmResults<RecommendContent> contents;
    private final RealmResults<RecommendButton> buttons;

    public RecommendAdapter(RealmResults<RecommendHead> heads, RealmResults<RecommendContent> contents,
                            RealmResults<RecommendButton> buttons) {
        this.heads = heads;
        this.contents = contents;
        this.buttons = buttons;
    }

    @Override
    public int getItemCount() {
        // The banner row is always counted, even when heads is empty. Example: 4 buttons and 3
        // contents give 1 + 4 + 3 = 8 rows.
        return 1 + buttons.size() + contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // In that example, position 0 is the head, positions 1 to 4 are buttons and positions 5 to
        // 7 are contents.
        return position == 0 ? TYPE_HEAD : (position <= buttons.size() ? TYPE_BUTTON : TYPE_CONTENT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == TYPE_HEAD) {
            // The banner is half as high as the screen is wide.
            ViewPager pager = new ViewPager(context);
            pager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.instance.getScreenWidth(context) / 2));
            // Each holder gets its own ViewPager; HeadHolder.bind fills in its pages.
            return new HeadHolder(pager);
        } else if (viewType == TYPE_BUTTON) {
            // const_8dp and const_40dp are read as pixel sizes for this screen's density.
            int padding = context.getResources().getDimensionPixelSize(R.dimen.const_8dp);
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.const_40dp);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding, padding, padding, padding);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The icon must be child 0 and the label child 1, because ButtonHolder.bind finds them
            // by index.
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
            return new ButtonHolder(cell);
        }
        // Any other type gets the inflated item_common row.
        return new RecommendContentHolder(LayoutInflater.from(context).inflate(R.layout.item_common, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. Example with 4 buttons: position 2 binds
        // buttons.get(1), and position 6 binds contents.get(6 - 1 - 4), which is contents.get(1).
        if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).bind(heads);
        } else if (holder instanceof ButtonHolder) {
            ((ButtonHolder) holder).bind(buttons.get(position - 1));
        } else {
            ((RecommendContentHolder) holder).bind(contents.get(position - 1 - buttons.size()));
        }
    }

    /**
     * One image page per head; a tap opens the head's detail page.
     */
    static final class HeadHolder extends RecyclerView.ViewHolder {
        HeadHolder(View view) {
            super(view);
        }

        /**
         * Builds a new page for every head on each bind and hands them to a new ViewPagerAdapter,
         * so the banner shows the heads as they are at bind time.
         */
        final void bind(List<RecommendHead> heads) {
            Context context = itemView.getContext();
            List<View> pages = new ArrayList<>();
            for (final RecommendHead head : heads) {
                ImageView page = new ImageView(context);
                // CENTER_CROP fills the banner's 2:1 box and cuts off whatever overflows.
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(head.getImg()).placeholder(R.mipmap.icon_default_3x2).into(page);
                // head is final per loop pass, so each page opens the head it was built for.
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.INSTANCE.post(new NavigateEvent(DetailFragment.Companion.newInstance(
                                head.getType(), head.getId(), head.getHref(), true)));
                    }
                });
                pages.add(page);
            }
            ((ViewPager) itemView).setAdapter(new ViewPagerAdapter(pages));
        }
    }

    /**
     * Icon over subject; a tap goes through PushRouter, which reads the button's target.
     */
    static final class ButtonHolder extends RecyclerView.ViewHolder {
        ButtonHolder(View view) {
            super(view);
        }

        final void bind(final RecommendButton button) {
            // This is the LinearLayout from onCreateViewHolder, with the icon at child 0 and the
            // label at child 1.
            ViewGroup cell = (ViewGroup) itemView;
            Glide.with(cell.getContext()).load(button.getIcon()).placeholder(R.mipmap.icon_default_1x1)
                    .into((ImageView) cell.getChildAt(0));
            ((TextView) cell.getChildAt(1)).setText(button.getSubject());
            // Replaced on each bind, so a reused cell routes the button it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushRouter.instance.route(v.getContext(), button);
                }
            });
        }
    }

    /**
     * A content row of item_common, bound like a news row. RecommendAdapter2 uses it too.
     */
    public static final class RecommendContentHolder extends RecyclerView.ViewHolder {
        public RecommendContentHolder(View v) {
            super(v);
        }

        public final void bind(final RecommendContent content) {
            // Each child view is looked up again on every bind rather than kept in the holder.
            AppCompatImageView imageView = (AppCompatImageView) itemView.findViewById(R.id.image_view);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_title)).setText(content.getSubject());
            ((AppCompatTextView) itemView.findViewById(R.id.tv_votes)).setText(String.valueOf(content.getVotes()));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_visit)).setText(String.valueOf(content.getVisit()));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_time)).setText(RelativeTime.instance.timeAgoShort(content.getTime()));
            // The summary is always hidden in this row.
            itemView.findViewById(R.id.tv_summary).setVisibility(View.GONE);
            // Without an image, both the picture and the hot mark are hidden. With one, the hot
            // mark follows getHot. Both branches set visibility, so a reused row never keeps the
            // previous content's state.
            if (TextUtils.isEmpty(content.getImg())) {
                imageView.setVisibility(View.GONE);
                itemView.findViewById(R.id.iv_hot).setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(content.getImg()).placeholder(R.mipmap.icon_default_3x2).into(imageView);
                itemView.findViewById(R.id.iv_hot).setVisibility(content.getHot() ? View.VISIBLE : View.GONE);
            }
            // Replaced on each bind, so a reused row opens the content it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.INSTANCE.post(new NavigateEvent(DetailFragment.Companion.newInstance(
                            content.getType(), content.getId(), content.getHref(), true)));
                }
            });
        }
    }
}
