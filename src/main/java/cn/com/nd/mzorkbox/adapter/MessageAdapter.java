/*
 * Shows Message records from live RealmResults. When there are no results, it shows a single
 * placeholder row with the text "您当前还没有相关的消息" (no messages yet). Otherwise it shows one
 * item_message row per record, bound by MessageViewHolder. Tapping a row passes the message to
 * PushRouter through MessageDetailClickListener, and the appeal button, when shown, sends an
 * appeal through AppealClickListener.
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
import cn.com.nd.mzorkbox.data.RelativeTime;
import cn.com.nd.mzorkbox.entity.Message;

import io.realm.RealmResults;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion companion = new Companion();
    private final RealmResults<Message> results;

    public static final class Companion {
        private Companion() {
        }
    }

    public MessageAdapter(RealmResults<Message> results) {
        this.results = results;
    }

    @Override
    public int getItemCount() {
        // For example, 0 results give 1 row of type 0, and 3 results give 3 rows of type 1.
        return this.results.isEmpty() ? 1 : this.results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the results are empty, never on position, so a list
        // never mixes the placeholder with message rows.
        return this.results.isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false);
            holder = new MessageViewHolder(inflate);
        } else {
            Context context = viewGroup.getContext();
            TextView textView = new TextView(context);
            // -1 is MATCH_PARENT, and the height is 400 raw pixels. The gravity value 17 is
            // Gravity.CENTER, and unit 1 below is TypedValue.COMPLEX_UNIT_DIP, so the size is
            // 15dp.
            textView.setLayoutParams(new ViewGroup.LayoutParams(-1, 400));
            textView.setGravity(17);
            textView.setTextSize(1, 15.0f);
            textView.setText((CharSequence) "您当前还没有相关的消息");
            holder = new EmptyViewHolder(textView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row's text is fixed when it is created, so only message rows need
        // binding.
        if (holder instanceof MessageViewHolder) {
            Message message = this.results.get(position);
            ((MessageViewHolder) holder).bind(message);
        }
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {

        public MessageViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(Message message) {
            Context context = this.itemView.getContext();
            ((AppCompatTextView) this.itemView.findViewById(R.id.tv_title)).setText((CharSequence) message.getSubject());
            ((AppCompatTextView) this.itemView.findViewById(R.id.tv_content)).setText((CharSequence) message.getMessage());
            ((AppCompatTextView) this.itemView.findViewById(R.id.tv_time)).setText((CharSequence) RelativeTime.instance.timeAgo(message.getTime()));
            // The appeal button is shown, with a new listener for this message, only when
            // getAppeal is true; otherwise it is hidden.
            if (message.getAppeal()) {
                ((AppCompatTextView) this.itemView.findViewById(R.id.btn_appeal)).setOnClickListener(new AppealClickListener(message, context));
                ((AppCompatTextView) this.itemView.findViewById(R.id.btn_appeal)).setVisibility(View.VISIBLE);
            } else {
                ((AppCompatTextView) this.itemView.findViewById(R.id.btn_appeal)).setVisibility(View.GONE);
            }
            // tv_message is visible only for event type 0 and hidden for every other type.
            if (message.getEventType() == 0) {
                ((AppCompatTextView) this.itemView.findViewById(R.id.tv_message)).setVisibility(View.VISIBLE);
            } else {
                ((AppCompatTextView) this.itemView.findViewById(R.id.tv_message)).setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a tap on a recycled row always routes the
            // message it currently shows.
            this.itemView.setOnClickListener(new MessageDetailClickListener(context, message));
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
