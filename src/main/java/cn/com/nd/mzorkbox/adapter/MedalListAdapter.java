/*
 * Shows a user's medals in a RecyclerView as a header tip, the unfinished medals, a divider and
 * then the completed ones. setMedals2 stores the list, and sortMedals orders it by status and
 * records in completedIndex where the completed medals start. getItemCount, getItemViewType and
 * onBindViewHolder all derive row positions from that index, so it must be recomputed whenever the
 * list changes. Status-1 rows hand off to MedalActionListener. Status-2 rows claim a reward
 * through ApiClient, then refetch the medal list and feed it back through setMedals2. Until a list
 * is set, only the header row is shown.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.pojo.MedalRewardResponse;
import cn.com.nd.mzorkbox.pojo.MyMedal;
import cn.com.nd.mzorkbox.repository.MemberRepository;
import cn.com.nd.mzorkbox.rx.ErrorHandler;
import cn.com.nd.mzorkbox.rx.ResponseMapper;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MedalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setMedals2 is first called; the list is kept by reference, so sorting it also
     * reorders the caller's list.
     */
    private List<MyMedal> medals;
    /**
     * Index in the sorted list of the first medal with status 3, or the list size when none is
     * complete; the divider row sits at adapter position completedIndex + 1.
     */
    private int completedIndex;
    /**
     * View type ids, set to 1, 2 and 3 in the static block and read through the static getters and
     * Companion.
     */
    private static int TYPE_HEADER;
    private static int TYPE_ITEM;
    private static int TYPE_DIVIDER;
    /**
     * Stateless accessor whose header, item and divider methods return the three view type ids.
     */
    public static final MedalListAdapter.ViewTypes Companion;

    public static final int getTypeHeader() {
        return TYPE_HEADER;
    }

    public static final int getTypeItem() {
        return TYPE_ITEM;
    }

    public static final int getTypeDivider() {
        return TYPE_DIVIDER;
    }

    /**
     * The sort is ascending by status, so statuses 1 and 2 come before 3; the loop then stops at
     * the first status-3 entry. For statuses [2, 1, 3, 1], the sorted list is [1, 1, 2, 3] and
     * completedIndex ends at 3. With no completed medal, it ends at the list size.
     */
    private final void sortMedals() {
        List<MyMedal> list = this.medals;
        if (this.medals == null) {
            Intrinsics.throwNpe();
        }

        Collections.sort(list, (Comparator)MedalStatusComparator.INSTANCE);

        // Advance to the first completed medal (status 3); the divider goes before it
        for(this.completedIndex = 0; this.completedIndex < this.medals.size() && ((MyMedal)this.medals.get(this.completedIndex)).getStatus() != 3; ++this.completedIndex) {
            ;
        }

        // Every row is redrawn, because a new completedIndex can shift the divider and every item
        // position.
        this.notifyDataSetChanged();
    }

    /**
     * One header plus every medal, plus one divider only when at least one medal is complete. For
     * 5 medals with completedIndex 3, that gives 7 rows: the header at 0, medals 0 to 2 at
     * positions 1 to 3, the divider at 4, and medals 3 and 4 at 5 and 6. With nothing complete,
     * completedIndex equals the size, so no divider is counted.
     */
    @Override
    public int getItemCount() {
        int count;
        if (this.medals == null) {
            count = 1;
        } else if (this.completedIndex == this.medals.size()) {
            count = 1;
            if (this.medals == null) {
                Intrinsics.throwNpe();
            }

            count += this.medals.size();
        } else {
            count = 2;
            if (this.medals == null) {
                Intrinsics.throwNpe();
            }

            count += this.medals.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. When nothing is complete, completedIndex + 1 equals
        // size + 1, one past the last row, so no row becomes a divider.
        return position == 0 ? Companion.header() : (position == this.completedIndex + 1 ? Companion.divider() : Companion.item());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context;
        // The header type falls through to the tip-label code after the if. The divider type
        // leaves through the break to the divider inflation, the item type gets its own holder,
        // and any other type returns null.
        createDivider: {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            context = parent.getContext();
            if (viewType == Companion.header()) {
            } else {
                if (viewType != Companion.divider()) {
                    if (viewType == Companion.item()) {
                        View itemView = LayoutInflater.from(context).inflate(R.layout.item_medal, parent, false);
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        MedalListAdapter.MedalViewHolder medalHolder = new MedalListAdapter.MedalViewHolder(itemView);
                        return (RecyclerView.ViewHolder)medalHolder;
                    }

                    return (RecyclerView.ViewHolder)null;
                }
                break createDivider;
            }

            // The header is built in code rather than inflated: a TextView styled by tipLabel
            // through a ContextThemeWrapper.
            TextView tipView = new TextView((Context)(new ContextThemeWrapper(context, R.style.tipLabel)), (AttributeSet)null, 0);
            // Match-parent width and wrap-content height are copied into margin params, so a
            // bottom margin of const_8dp can be added below the tip.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginParams.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.const_8dp));
            layoutParams = (ViewGroup.LayoutParams)marginParams;
            tipView.setLayoutParams(layoutParams);
            tipView.setBackgroundColor(-5796764);
            tipView.setText(R.string.medal_page_description);
            View headerView = (View)tipView;
            MedalListAdapter.HeaderViewHolder headerHolder = new MedalListAdapter.HeaderViewHolder(headerView);
            return (RecyclerView.ViewHolder)headerHolder;
        }

        // The divider inflates the shared text-divider layout and writes its label into tv_tip.
        View splitterView = LayoutInflater.from(context).inflate(R.layout.widget_text_divider, parent, false);
        ((TextView)splitterView.findViewById(R.id.tv_tip)).setText((CharSequence)"已完成");
        Intrinsics.checkExpressionValueIsNotNull(splitterView, "splitterView");
        MedalListAdapter.DividerViewHolder dividerHolder = new MedalListAdapter.DividerViewHolder(splitterView);
        return (RecyclerView.ViewHolder)dividerHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Header and divider holders carry no data, so only medal rows are bound.
        if (holder instanceof MedalListAdapter.MedalViewHolder) {
            final Context context = holder.itemView.getContext();
            // Maps the adapter position to a list index by skipping the header and, past
            // completedIndex, the divider as well. With completedIndex 3, position 2 reads medal 1
            // and position 5 reads medal 3.
            int delta = position > this.completedIndex ? 2 : 1;
            if (this.medals == null) {
                Intrinsics.throwNpe();
            }

            final MyMedal m = (MyMedal)this.medals.get(position - delta);
            Glide.with(context).load(m.getIconUrl()).into(((MedalListAdapter.MedalViewHolder)holder).getIconView());
            ((MedalListAdapter.MedalViewHolder)holder).getNameView().setText((CharSequence)m.getName());
            ((MedalListAdapter.MedalViewHolder)holder).getBonusView().setText((CharSequence)("获得" + m.getScore() + "积分"));
            ((MedalListAdapter.MedalViewHolder)holder).getDescriptionView().setText((CharSequence)m.getDescription());
            ((MedalListAdapter.MedalViewHolder)holder).getActionView().setEnabled(true);
            // The action was re-enabled just above because a reused row may still be disabled from
            // an earlier claim. Status 1 routes to the task, 2 claims the reward, and 3 is done
            // and clears the listener.
            switch(m.getStatus()) {
                case 1:
                    holder.itemView.setBackgroundColor(-1);
                    ((MedalListAdapter.MedalViewHolder)holder).getActionView().setText((CharSequence)"前往");
                    ((MedalListAdapter.MedalViewHolder)holder).getActionView().setBackgroundColor(-14440203);
                    ((MedalListAdapter.MedalViewHolder)holder).getActionView().setOnClickListener((android.view.View.OnClickListener)(new MedalActionListener(context, m)));
                    break;
                case 2:
                    holder.itemView.setBackgroundColor(-1);
                    ((MedalListAdapter.MedalViewHolder)holder).getActionView().setText((CharSequence)"领奖");
                    ((MedalListAdapter.MedalViewHolder)holder).getActionView().setBackgroundResource(R.color.red);
                    ((MedalListAdapter.MedalViewHolder)holder).getActionView().setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ((MedalListAdapter.MedalViewHolder)holder).getActionView().setEnabled(false);
                            // ResponseMapper turns the API response into the MedalRewardResponse
                            // given to the success consumer; failures go to the ErrorHandler built
                            // around the consumer that re-enables the button.
                            ApiClient.instance.getService().getMedalReward(m.getId()).map((Function)ResponseMapper.create()).subscribe((Consumer)(new Consumer<MedalRewardResponse>() {
                                @Override
                                public final void accept(MedalRewardResponse response) {
                                    Toast.makeText(context, (CharSequence)"领取成功", 0).show();
                                    // Marks the medal done on the object in hand. The row is only
                                    // redrawn once the refetched list reaches setMedals2.
                                    m.setStatus(3);
                                    // Keeps the cached member info's medals in step with the
                                    // reward response.
                                    MemberRepository.INSTANCE.getMemberInfo().setMedals(response.medals);
                                    // The whole list is reloaded so that setMedals2 recomputes the
                                    // order and the divider position.
                                    ApiClient.instance.getService().getMedals().map((Function)ResponseMapper.create()).subscribe((Consumer)(new Consumer() {
                                        @Override
                                        public void accept(Object o) {
                                            // The raw Consumer receives an Object, so it is passed
                                            // on to the typed overload below.
                                            this.accept((List)o);
                                        }

                                        public final void accept(List<MyMedal> it) {
                                            MedalListAdapter adapter = MedalListAdapter.this;
                                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                            adapter.setMedals2(it);
                                        }
                                    }), (Consumer)ErrorHandler.create());
                                }
                            }), (Consumer)ErrorHandler.create((Consumer)(new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable e) {
                                    ((MedalListAdapter.MedalViewHolder)holder).getActionView().setEnabled(true);
                                }
                            })));
                        }
                    }));
                    break;
                case 3:
                    // A background of 0 is fully transparent; clearing the listener below leaves
                    // finished medals inert.
                    holder.itemView.setBackgroundColor(0);
                    ((MedalListAdapter.MedalViewHolder)holder).getActionView().setText((CharSequence)"完成");
                    ((MedalListAdapter.MedalViewHolder)holder).getActionView().setBackgroundColor(-4276546);
                    ((MedalListAdapter.MedalViewHolder)holder).getActionView().setOnClickListener((android.view.View.OnClickListener)null);
            }
        }

    }

    /**
     * Entry point for new data, used both by outside callers and by the reward flow. The list must
     * not be null, and it is sorted before every row is redrawn.
     */
    public final void setMedals2(List<MyMedal> medals) {
        Intrinsics.checkParameterIsNotNull(medals, "medals");
        this.medals = medals;
        this.sortMedals();
    }

    static {
        TYPE_HEADER = 1;
        TYPE_ITEM = 2;
        TYPE_DIVIDER = 3;
        Companion = new MedalListAdapter.ViewTypes((DefaultConstructorMarker)null);
        TYPE_HEADER = 1;
        TYPE_ITEM = 2;
        TYPE_DIVIDER = 3;
    }

    /**
     * Exposes the view type ids through instance methods on the single Companion object; the
     * marker constructor only delegates to the private one.
     */
    public static final class ViewTypes {
        public final int header() {
            return MedalListAdapter.getTypeHeader();
        }

        public final int item() {
            return MedalListAdapter.getTypeItem();
        }

        public final int divider() {
            return MedalListAdapter.getTypeDivider();
        }

        private ViewTypes() {
        }

        public ViewTypes(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Looks up and caches the five child views of item_medal once per holder, so binding never
     * searches the view tree; a missing id fails in the constructor.
     */
    public static final class MedalViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView actionView;
        private final TextView nameView;
        private final TextView bonusView;
        private final TextView descriptionView;

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getActionView() {
            return this.actionView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getBonusView() {
            return this.bonusView;
        }

        public final TextView getDescriptionView() {
            return this.descriptionView;
        }

        public MedalViewHolder(View v) {
            super(v);
            Intrinsics.checkParameterIsNotNull(v, "v");
            ImageView icon = (ImageView)v.findViewById(R.id.iv_icon);
            Intrinsics.checkExpressionValueIsNotNull(icon, "v.iv_icon");
            this.iconView = icon;
            TextView text = (TextView)v.findViewById(R.id.tv_action);
            Intrinsics.checkExpressionValueIsNotNull(text, "v.tv_action");
            this.actionView = text;
            text = (TextView)v.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(text, "v.tv_name");
            this.nameView = text;
            text = (TextView)v.findViewById(R.id.tv_bonus);
            Intrinsics.checkExpressionValueIsNotNull(text, "v.tv_bonus");
            this.bonusView = text;
            text = (TextView)v.findViewById(R.id.tv_description);
            Intrinsics.checkExpressionValueIsNotNull(text, "v.tv_description");
            this.descriptionView = text;
        }
    }

    /**
     * Divider and header rows keep no child references because nothing is bound into them.
     */
    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
