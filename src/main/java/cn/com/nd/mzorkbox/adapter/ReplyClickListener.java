/*
 * Opens the reply thread for a comment by posting a NavigateEvent. The event holds a
 * CommentFragment built from the article id, category and that comment. CommentViewHolder attaches
 * this listener to the whole row only when showReply is true.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.CommentFragment;
import cn.com.nd.mzorkbox.pojo.Comment;
import cn.com.nd.mzorkbox.rx.EventBus;

final class ReplyClickListener implements View.OnClickListener {
    final Comment comment;
    final int category;
    final boolean showReply;
    final String articleId;

    ReplyClickListener(Comment comment, int category, boolean showReply, String articleId) {
        this.comment = comment;
        this.category = category;
        this.showReply = showReply;
        this.articleId = articleId;
    }

    public final void onClick(View it) {
        EventBus.INSTANCE.post((AppEvent) (new NavigateEvent(CommentFragment.newInstance(
                this.articleId, this.category, this.comment),
                null, 2, null)));
    }
}
