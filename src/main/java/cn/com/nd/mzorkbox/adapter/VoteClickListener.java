/*
 * Likes a comment when its thumb count is tapped. A comment already marked voted only gets a
 * toast. Otherwise the listener sends likeComment with the comment id and category. On success it
 * adds one to the local vote count and rewrites the row's tv_thumb text. Errors go to
 * StackTracePrinter and leave the count unchanged.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.loader.ToastKt;
import cn.com.nd.mzorkbox.pojo.Comment;

import io.reactivex.functions.Consumer;

final class VoteClickListener implements View.OnClickListener {
    final View itemView;
    final Comment comment;
    final int category;
    final boolean showReply;
    final String articleId;

    VoteClickListener(View itemView, Comment comment, int category, boolean showReply, String articleId) {
        this.itemView = itemView;
        this.comment = comment;
        this.category = category;
        this.showReply = showReply;
        this.articleId = articleId;
    }

    public final void onClick(View it) {
        if (comment.getVoted()) {
            ToastKt.showToast(itemView.getContext(), (CharSequence) "已经点过赞了", 0, 2, null);
        } else {
            ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().likeComment(comment.getId(), category))
                    .subscribe((Consumer) (new Consumer<Object>() {
                        public final void accept(Object o) {
                            comment.setVotes(comment.getVotes() + 1);
                            TextView thumbView = (TextView) itemView.findViewById(R.id.tv_thumb);
                            // itemView is the row captured at bind time, and the lookup is
                            // null-checked before the new count is written.
                            if (thumbView != null) {
                                thumbView.setText((CharSequence) (" " + comment.getVotes()));
                            }

                        }
                    }), (Consumer) StackTracePrinter.INSTANCE);
        }
    }
}
