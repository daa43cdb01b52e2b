/*
 * Shows broadcast messages from live Realm results, or a single placeholder row when there are
 * none. getItemCount and getItemViewType both check only whether the results are empty. With no
 * results they give one row of type 0, built in code as a centered TextView; otherwise each row is
 * type 1, inflated from item_broadcast. Tapping a broadcast row passes that broadcast to
 * PushRouter together with the row's context.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.data.PushRouter;
import cn.com.nd.mzorkbox.data.RelativeTime;
import cn.com.nd.mzorkbox.entity.Broadcast;

import io.realm.RealmResults;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final BroadcastAdapter.Companion Companion = new BroadcastAdapter.Companion((DefaultConstructorMarker)null);

    private final RealmResults<Broadcast> broadcasts;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    // An empty list still shows one placeholder row
    @Override
    public int getItemCount() {
        return this.broadcasts.isEmpty() ? 1 : this.broadcasts.size();
    }

    // 0 = empty placeholder, 1 = broadcast item
    @Override
    public int getItemViewType(int position) {
        // The type depends only on emptiness, not on position, so all rows shown at one time share
        // a single type.
        return this.broadcasts.isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v;
        Context context;
        // Type 1 rows use the inflated broadcast layout; every other type gets the placeholder.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broadcast, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(v, "LayoutInflater.from(pare…broadcast, parent, false)");
            return (RecyclerView.ViewHolder)(new BroadcastAdapter.BroadcastViewHolder(v));
        } else {
            context = parent.getContext();
            TextView view = new TextView(context);
            // -1 is MATCH_PARENT width and 400 is a pixel height. Gravity 17 is CENTER, and unit 1
            // in setTextSize is TypedValue.COMPLEX_UNIT_DIP, so the text is 15dp.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, 400));
            view.setGravity(17);
            view.setTextSize(1, 15.0F);
            view.setText((CharSequence)"您当前还没有相关的消息");
            v = (View)view;
            return (RecyclerView.ViewHolder)(new BroadcastAdapter.EmptyViewHolder(v));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Only broadcast holders are bound. In the empty case the placeholder sits at position 0
        // and must not index the empty results.
        if (holder instanceof BroadcastAdapter.BroadcastViewHolder) {
            ((BroadcastViewHolder)holder).bind(this.broadcasts.get(position));
        }

    }

    public BroadcastAdapter(RealmResults<Broadcast> mResults) {
        super();
        Intrinsics.checkParameterIsNotNull(mResults, "mResults");
        this.broadcasts = mResults;
    }

    public static final class BroadcastViewHolder extends RecyclerView.ViewHolder {
        public final void bind(final Broadcast broadcast) {
            Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
            ((AppCompatTextView)this.itemView.findViewById(R.id.tv_title)).setText((CharSequence)broadcast.getSubject());
            ((AppCompatTextView)this.itemView.findViewById(R.id.tv_content)).setText((CharSequence)broadcast.getMessage());
            ((AppCompatTextView)this.itemView.findViewById(R.id.tv_time)).setText((CharSequence)RelativeTime.instance.timeAgo(broadcast.getTime()));
            // Event type 0 shows tv_message and any other type hides it. Both branches set
            // visibility so that recycled rows are reset.
            if (broadcast.getEventType() == 0) {
                ((AppCompatTextView)this.itemView.findViewById(R.id.tv_message)).setVisibility(View.VISIBLE);
            } else {
                ((AppCompatTextView)this.itemView.findViewById(R.id.tv_message)).setVisibility(View.GONE);
            }

            this.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The context is taken from the row when it is tapped, and the whole broadcast
                    // is passed to the router.
                    PushRouter.instance.route(itemView.getContext(), broadcast);
                }
            }));
        }

        public BroadcastViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
