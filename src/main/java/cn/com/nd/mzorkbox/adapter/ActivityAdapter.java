/*
 * Shows a list of activity entries in a RecyclerView, where each row is inflated from
 * item_activities and filled by ActivityViewHolder.bindEntity. The adapter holds the entity list
 * and a server time in seconds, and onBindViewHolder hands both to the holder for the row's
 * position. bindEntity fills in the text, icon, swipe buttons, a row of prize icons and a
 * countdown line. setServerTime swaps in a new time and rebinds every row, so all countdowns are
 * recomputed. A tap on join either posts a navigation event on the app EventBus or shows a toast,
 * and each prize icon toasts its own text.
 */
package cn.com.nd.mzorkbox.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.WebFragment;
import cn.com.nd.mzorkbox.loader.ToastKt;
import cn.com.nd.mzorkbox.pojo.ActivityEntity;
import cn.com.nd.mzorkbox.pojo.ActivityPrize;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;

import java.text.SimpleDateFormat;
import java.util.List;

public final class ActivityAdapter extends RecyclerView.Adapter {
    /**
     * Current time in epoch seconds. bindEntity subtracts it from the start or end time of each
     * entity to get the remaining seconds shown in tv_time.
     */
    private long serverTime;
    private List<ActivityEntity> entities;

    public ActivityAdapter(long serverTime, List<ActivityEntity> list) {
        this.serverTime = serverTime;
        this.entities = list;
    }

    @Override
    public int getItemCount() {
        return this.entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each countdown text is rebuilt from the
     * new time rather than keeping the value from its last bind.
     */
    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ActivityViewHolder) holder, i);
    }

    public void bindViewHolder(ActivityViewHolder activityViewHolder, int i) {
        if (activityViewHolder != null) {
            // The adapter passes its serverTime field as bindEntity's now argument, which is
            // subtracted from times in seconds.
            activityViewHolder.bindEntity(this.entities.get(i), this.serverTime);
        }
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches the row itself;
     * attaching it here would add it to the parent twice.
     */
    public ActivityViewHolder createHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_activities, viewGroup, false);
        return new ActivityViewHolder(inflate);
    }

    public static final class ActivityViewHolder extends RecyclerView.ViewHolder {
        public ActivityViewHolder(View view) {
            super(view);
        }

        /**
         * Parses the pattern in the device's default time zone and divides milliseconds by 1000,
         * so the result can be compared with serverTime. A parse failure is rethrown unchanged
         * through sneakyThrow.
         */
        private final long parseTimeToSeconds(String str) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str).getTime() / 1000;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Splits a duration into whole days, hours and minutes, and drops the leftover seconds.
         * For example, 93784 s gives 93784/86400 = 1 day, (93784/3600)%24 = 26%24 = 2 hours and
         * (93784/60)%60 = 1563%60 = 3 minutes, so the text reads "剩余1天2小时3分" (1 day 2 hours 3
         * minutes remaining).
         */
        private final String formatRemaining(long seconds) {
            return "剩余" + (seconds / 86400) + "天" + ((seconds / 3600) % 24) + "小时" + ((seconds / 60) % 60) + "分";
        }

        /**
         * Holders are recycled, so every view, listener and child list is set again on each bind.
         * A value left unset here would still show the previous entity's data.
         */
        public final void bindEntity(final ActivityEntity activityEntity, long now) {
            ((TextView) this.itemView.findViewById(R.id.tv_title_1)).setText(activityEntity.getName());
            ((TextView) this.itemView.findViewById(R.id.tv_title_2)).setText(activityEntity.getName());
            ((TextView) this.itemView.findViewById(R.id.tv_detail)).setText(activityEntity.getContent());
            ((TextView) this.itemView.findViewById(R.id.tv_getType)).setText(activityEntity.getGetType());
            ((TextView) this.itemView.findViewById(R.id.tv_server)).setText(activityEntity.getServer());
            Glide.with(this.itemView.getContext()).load(activityEntity.getIcon()).into((ImageView) this.itemView.findViewById(R.id.iv_icon));
            ((AppCompatImageView) this.itemView.findViewById(R.id.iv_right)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((SwipeLayout) ActivityViewHolder.this.itemView.findViewById(R.id.sl_activities)).open();
                }
            });
            ((AppCompatImageView) this.itemView.findViewById(R.id.iv_left)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((SwipeLayout) ActivityViewHolder.this.itemView.findViewById(R.id.sl_activities)).close();
                }
            });
            ((TextView) this.itemView.findViewById(R.id.tv_join)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The match is case-sensitive and can occur anywhere in the URL. Only a match
                    // opens a WebFragment through a NavigateEvent; any other value, including text
                    // that is not a link, is shown as a toast.
                    if (kotlin.text.StringsKt.contains((CharSequence) activityEntity.getUrl(), (CharSequence) "http", false)) {
                        EventBus.INSTANCE.post((AppEvent) new NavigateEvent(WebFragment.FACTORY.create(activityEntity.getName(), activityEntity.getUrl()), null, 2, null));
                        return;
                    }
                    ToastKt.showToast(ActivityViewHolder.this.itemView.getContext(), (CharSequence) activityEntity.getUrl(), 0, 2, null);
                }
            });
            ((LinearLayout) this.itemView.findViewById(R.id.ll_prize)).removeAllViews();
            // The prize row was emptied just above, because a reused holder would otherwise keep
            // the icons of the entity it showed before. A null or empty list leaves the row empty.
            List<ActivityPrize> list = activityEntity.getList();
            if (list != null && (list.isEmpty() ^ true)) {
                for (ActivityPrize activityPrize : list) {
                    ImageView imageView = new ImageView(this.itemView.getContext());
                    // Each prize icon is a 40dp square with an 8dp right margin, added left to
                    // right in list order. A tap shows the prize name and content on two lines.
                    int dimensionPixelSize = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.const_40dp);
                    int dimensionPixelSize2 = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.const_8dp);
                    String str = activityPrize.getName() + "\n" + activityPrize.getContent();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
                    layoutParams.rightMargin = dimensionPixelSize2;
                    imageView.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                    Glide.with(this.itemView.getContext()).load(activityPrize.getIcon()).into(imageView);
                    imageView.setOnClickListener(new PrizeClickListener(imageView, str));
                    ((LinearLayout) this.itemView.findViewById(R.id.ll_prize)).addView((View) imageView);
                }
            }
            // Status 0 counts down to getEndTime, which is already in seconds. Status 1 counts
            // down to the start time, which is parsed from its string form. Any other status shows
            // the fixed text "已结束" with no countdown.
            switch (activityEntity.getStatus()) {
                case 0:
                    ((TextView) this.itemView.findViewById(R.id.tv_time))
                            .setText("结束" + formatRemaining(activityEntity.getEndTime() - now));
                    break;
                case 1:
                    ((TextView) this.itemView.findViewById(R.id.tv_time))
                            .setText("开始" + formatRemaining(parseTimeToSeconds(activityEntity.getStartTimeString()) - now));
                    break;
                default:
                    ((TextView) this.itemView.findViewById(R.id.tv_time)).setText("已结束");
                    break;
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable propagates as it is.
            // The RuntimeException return type exists only so callers can write throw and end the
            // path for the compiler.
            throw (T) thrown;
        }
    }
}
