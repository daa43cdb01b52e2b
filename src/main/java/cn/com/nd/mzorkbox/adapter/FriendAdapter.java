/*
 * Lists friends from Realm results, one item_friend row each, with a round avatar, a name and a
 * mood line. A tap posts a NavigateEvent for that friend's PlayerInfoFragment. A long press opens
 * a yes/no dialog, and its yes button calls the deleteFriend API with the friend's id. Listeners
 * are created on each bind and capture that row's FriendInfo, so a recycled row acts on the friend
 * it now shows.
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
import cn.com.nd.mzorkbox.entity.FriendInfo;
import cn.com.nd.mzorkbox.event.FriendDeletedEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.PlayerInfoFragment;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.rx.EventBus;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FriendAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; each row is read from it at bind time.
     */
    private final RealmResults<FriendInfo> friends;

    public FriendAdapter(RealmResults<FriendInfo> realmResults) {
        super();

        this.friends = realmResults;
    }

    @Override
    public int getItemCount() {
        return this.friends.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFriendHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createFriendHolder is the only source of holders here, so the cast holds.
        bindFriend((FriendHolder) holder, position);
    }

    public void bindFriend(FriendHolder holder, int position) {
        FriendInfo friendInfo = this.friends.get(position);
        holder.bindInfo(friendInfo);
    }

    public FriendHolder createFriendHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_friend, parent, false);

        return new FriendHolder(layout);
    }

    public static final class FriendHolder extends RecyclerView.ViewHolder {
        public FriendHolder(View itemView) {
            super(itemView);
        }

        public final void bindInfo(FriendInfo info) {
            Context context = this.itemView.getContext();
            Glide.with(context).load(info.getIcon())
                    .placeholder(R.mipmap.icon_default_head)
                    .bitmapTransform(new Transformation[] {
                            new CropCircleTransformation(context)
                    })
                    .into((ImageView) this.itemView.findViewById(R.id.iv_icon));

            TextView name = (TextView) this.itemView.findViewById(R.id.tv_name);
            name.setText(info.getName());

            // TextUtils.isEmpty is true for a null or empty mood, and in that case a fixed
            // fallback line is shown. Setting the text in both branches stops a recycled row from
            // showing the previous friend's mood.
            if (!TextUtils.isEmpty(info.getMood())) {
                TextView mood = (TextView) this.itemView.findViewById(R.id.tv_mood);
                mood.setText(info.getMood());
            } else {
                TextView mood = (TextView) this.itemView.findViewById(R.id.tv_mood);
                mood.setText("这个家伙很懒什么也没留下！");
            }

            this.itemView.setOnClickListener(new FriendClickListener(info));
            // The dialog is later built with the row view's context, captured here.
            this.itemView.setOnLongClickListener(new FriendLongClickListener(context, info));
        }

        static final class FriendLongClickListener implements View.OnLongClickListener {
            final Context context;
            final FriendInfo info;

            FriendLongClickListener(Context context, FriendInfo info) {
                this.context = context;
                this.info = info;
            }

            @Override
            public final boolean onLongClick(View view) {
                // The dialog opens on every long press, and nothing is deleted unless the yes
                // button is pressed.
                new AlertDialog.Builder(this.context)
                        .setMessage("是否删除好友")
                        .setNegativeButton("否", DeleteCancelListener.INSTANCE)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface di, int which) {
                                // Only the success result is handled: it shows a toast and posts a
                                // FriendDeletedEvent. This adapter's data is not changed here, so the
                                // row stays until the results change.
                                ObservableExtensionsKt.subscribeAll(
                                        ApiHolder.service.deleteFriend(info.getId()),
                                        new Function1<Object, Unit>() {
                                            @Override
                                            public Unit invoke(Object value) {
                                                // Kotlin's Function1 must return a value, so
                                                // Unit.INSTANCE is returned after the success work.
                                                onDeleted(value);
                                                return Unit.INSTANCE;
                                            }

                                            public final void onDeleted(Object it2) {
                                                Toast.makeText(context, "好友删除成功", Toast.LENGTH_SHORT).show();
                                                EventBus.INSTANCE.post(new FriendDeletedEvent());
                                            }
                                        }, null, null, 6, null
                                );
                            }
                        }).create().show();
                // Returning true marks the long press as handled, so no ordinary click follows it
                // and the row does not also navigate.
                return true;
            }

            static final class DeleteCancelListener implements DialogInterface.OnClickListener {
                /**
                 * A single shared instance serves every dialog, since it holds no state.
                 */
                public static final DeleteCancelListener INSTANCE =
                        new DeleteCancelListener();

                @Override
                public final void onClick(DialogInterface di, int which) {
                    // Cancelling only closes the dialog; no request is sent.
                    di.cancel();
                }
            }
        }

        static final class FriendClickListener implements View.OnClickListener {
            final FriendInfo info;

            FriendClickListener(FriendInfo info) {
                this.info = info;
            }

            @Override
            public final void onClick(View view) {
                // Only the friend's id is passed on. The fragment is created here and shown by
                // whatever handles the event.
                EventBus.INSTANCE.post(new NavigateEvent(
                        PlayerInfoFragment.Factory.newInstance(info.getId()),
                        null, 2, null));
            }
        }
    }
}
