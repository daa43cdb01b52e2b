/*
 * Mixes two sources in one RecyclerView by position arithmetic. The Realm request rows come first,
 * then one divider row, then the recommendation list fills the rest. Every answer goes out through
 * an AnswerListener or the EventBus, so the adapter never changes its own data after an answer.
 * New data arrives only through setRecommendFriends or the live Realm results.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.api.ApiResponse;
import cn.com.nd.mzorkbox.entity.NewFriendInfo;
import cn.com.nd.mzorkbox.event.FriendDeletedEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.PlayerInfoFragment;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.RecommendFriendInfo;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * New friends: the friend requests (live Realm results) first, then, when there are any, a
 * "推荐好友" divider and the recommended players. A tap on a request asks to agree or reject, a
 * tap on a recommendation opens the player, a long press on it stops recommending him. Each
 * answer posts FriendDeletedEvent, on which NewFriendListFragment reloads the lists.
 */
public final class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * There are only two view types. Recommendation rows reuse TYPE_FRIEND and the item_friend
     * layout, and onBindViewHolder tells them apart from requests by position.
     */
    private static final int TYPE_FRIEND = 0;
    private static final int TYPE_DIVIDER = 1;
    /**
     * Read on every count and bind, so its current size decides where the divider and the
     * recommendations start.
     */
    private final RealmResults<NewFriendInfo> newFriends;
    /**
     * Starts empty, so there is no divider until setRecommendFriends supplies a non-empty list.
     */
    private List<RecommendFriendInfo> recommendFriends = new ArrayList<>();

    public FriendListAdapter(RealmResults<NewFriendInfo> newFriends) {
        this.newFriends = newFriends;
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds every row, since the divider appears or
     * vanishes with it.
     */
    public final void setRecommendFriends(List<RecommendFriendInfo> list) {
        this.recommendFriends = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 3 requests and 2 recommendations give 3 + 2 + 1 = 6 rows. With no
        // recommendations the divider is dropped and the count is just 3.
        return newFriends.size() + (recommendFriends.isEmpty() ? 0 : recommendFriends.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The divider sits exactly at index newFriends.size(). With no recommendations that index
        // is past the end, so it is never asked for. In the 3-and-2 example, position 3 is the
        // divider.
        return position == newFriends.size() ? TYPE_DIVIDER : TYPE_FRIEND;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_DIVIDER) {
            View divider = inflater.inflate(R.layout.widget_text_divider, parent, false);
            ((TextView) divider.findViewById(R.id.tv_tip)).setText("推荐好友");
            // An anonymous subclass, because ViewHolder is abstract and these rows need no fields
            // of their own.
            return new RecyclerView.ViewHolder(divider) { };
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_friend, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_DIVIDER) {
            // The divider text was set once at creation, so there is nothing to bind.
            return;
        }
        final View row = holder.itemView;
        final Context context = row.getContext();
        // Positions below the request count are requests. The rest are recommendations, offset
        // past the divider.
        if (position < newFriends.size()) {
            final NewFriendInfo info = newFriends.get(position);
            bindPerson(row, info.getIcon(), info.getName(), info.getMood());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both request Observables are created when the dialog opens, but only the
                    // listener of the pressed button subscribes its own.
                    new AlertDialog.Builder(context)
                            .setMessage(info.getName() + "请求添加你为好友")
                            .setPositiveButton("同意", new AnswerListener(context, ApiHolder.service.agreeAddFriend(info.getId())))
                            .setNegativeButton("拒绝", new AnswerListener(context, ApiHolder.service.rejectAddFriend(info.getId())))
                            .create().show();
                }
            });
            // Clears any long-press listener left from a recommendation row this holder showed
            // before, since both kinds of row share one holder type.
            row.setOnLongClickListener(null);
        } else {
            // Skips the requests and the divider. In the 3-and-2 example, position 5 maps to 5 - 3
            // - 1 = 1, the second recommendation.
            final RecommendFriendInfo info = recommendFriends.get(position - newFriends.size() - 1);
            bindPerson(row, info.getIcon(), info.getName(), info.getMood());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the player goes through NavigateEvent, so the adapter needs no
                    // fragment manager.
                    EventBus.INSTANCE.post(new NavigateEvent(PlayerInfoFragment.Factory.newInstance(info.getId())));
                }
            });
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Cancel has a null listener, so it only closes the dialog; only OK subscribes
                    // the deny request.
                    new AlertDialog.Builder(context)
                            .setMessage("不再推荐" + info.getName() + "?")
                            .setPositiveButton(R.string.ok, new AnswerListener(context, ApiHolder.service.denyRecommend(info.getId())))
                            .setNegativeButton(R.string.cancel, null)
                            .create().show();
                    // Returning true consumes the long press, so the click listener does not also
                    // open the player.
                    return true;
                }
            });
        }
    }

    /**
     * Head, name and mood as FriendAdapter shows them.
     */
    private static void bindPerson(View row, String icon, String name, String mood) {
        Context context = row.getContext();
        // Glide shows the default head while loading and crops the picture to a circle. Both mood
        // branches write the view, so a reused row never keeps an earlier mood.
        Glide.with(context).load(icon).placeholder(R.mipmap.icon_default_head)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(context)})
                .into((ImageView) row.findViewById(R.id.iv_icon));
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_mood)).setText(TextUtils.isEmpty(mood) ? "这个家伙很懒什么也没留下！" : mood);
    }

    /**
     * Sends the answer when its dialog button is pressed; success shows a toast and posts
     * FriendDeletedEvent.
     */
    private static final class AnswerListener implements DialogInterface.OnClickListener {
        private final Context context;
        /**
         * Subscribed anew each time the button is pressed, so pressing again sends the request
         * again.
         */
        private final Observable<ApiResponse<Object>> request;

        AnswerListener(Context context, Observable<ApiResponse<Object>> request) {
            this.context = context;
            this.request = request;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ObservableExtensionsKt.subscribeResult(request, null, new Function1<Object, Unit>() {
                @Override
                public Unit invoke(Object it) {
                    Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                    EventBus.INSTANCE.post(new FriendDeletedEvent());
                    // Returns Unit.INSTANCE because it implements Kotlin's Function1 from Java.
                    return Unit.INSTANCE;
                }
            }, 1, null);
        }
    }
}
